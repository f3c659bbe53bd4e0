package com.syvetor.basis.componentprovider.syh.bean;

import androidx.annotation.NonNull;

/**
 * A loaded ad waiting in the ad cache: its id, cache key, price (priority / ecpm) and value. Caches sort by
 * priority, highest first.
 */
public class ValidCache implements Comparable<ValidCache> {
    public int id;
    public String key;
    public double priority;
    public double ecpm;
    public String value;

    @Override
    public int compareTo(@NonNull ValidCache other) {
        int byPriority = Double.compare(other.priority, priority);
        if (byPriority != 0) {
            return byPriority;
        }
        String a = key == null ? "" : key;
        String b = other.key == null ? "" : other.key;
        return a.compareTo(b) != 0 ? a.compareTo(b) : Integer.compare(id, other.id);
    }
}
