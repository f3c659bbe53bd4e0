// Stand-in for the Kuaishou content SDK: the small tube (drama) catalogue the stand-in serves (cover left blank as placeholder).
package com.kwad.sdk.api;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import java.util.ArrayList;
import java.util.List;

final class KsTubeCatalogue {
    // tubeId, name, author id, author, episodes, free episodes, finished, play count, seconds per episode
    private static final Object[][] ROWS = {
        {9001L, "Snowfield Rescue", "a101", "North Studio", 40, 6, true, 1200000L, 80},
        {9002L, "My Landlord Is a Prince", "a102", "Jade Films", 60, 8, true, 3400000L, 70},
        {9003L, "Ten Years of Silence", "a103", "Lantern Works", 35, 5, true, 860000L, 90},
        {9004L, "The Tea Merchant", "a104", "River Bend", 50, 7, false, 540000L, 85},
        {9005L, "Campus Detectives", "a105", "North Studio", 30, 5, true, 2100000L, 60},
        {9006L, "Rise of the Night Market", "a106", "Jade Films", 45, 6, false, 970000L, 75},
        {9007L, "Grandma's Recipe", "a107", "Lantern Works", 24, 4, true, 430000L, 65},
        {9008L, "Hidden Master", "a108", "River Bend", 80, 10, false, 5600000L, 95},
        {9009L, "Lighthouse Keeper", "a109", "Blue Harbour", 28, 4, true, 310000L, 80},
        {9010L, "Double Life", "a110", "Blue Harbour", 55, 8, false, 1500000L, 70},
    };

    private KsTubeCatalogue() {}

    static <T extends KSTubeChannelData> T fill(T t, Object[] r) {
        t.tubeId = (Long) r[0]; t.tubeName = (String) r[1]; t.authorId = (String) r[2]; t.authorName = (String) r[3];
        t.totalEpisodeCount = (Integer) r[4]; t.freeEpisodeCount = (Integer) r[5]; t.isFinished = (Boolean) r[6];
        // unlockEpisodeCount is fixed at 1 for every tube here, where the SDK reports each tube's
        // own value.
        t.playCount = (Long) r[7]; t.coverUrl = ""; t.unlockEpisodeCount = 1;
        return t;
    }

    static Object[] row(long tubeId) {
        for (Object[] r : ROWS) if ((Long) r[0] == tubeId) return r;
        return null;
    }

    static int seconds(long tubeId) { Object[] r = row(tubeId); return r == null ? 60 : (Integer) r[8]; }

    static List<Object[]> rows() { List<Object[]> l = new ArrayList<>(); for (Object[] r : ROWS) l.add(r); return l; }

    /** Page 1 is the first. */
    static List<Object[]> page(int page, int size) {
        long from = (long) Math.max(page - 1, 0) * Math.max(size, 0);
        if (from >= ROWS.length) return new ArrayList<>();
        return rows().subList((int) from, (int) Math.min(ROWS.length, from + size));
    }
}
