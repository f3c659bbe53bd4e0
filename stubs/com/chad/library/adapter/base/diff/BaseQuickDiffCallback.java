// Stand-in for BaseRecyclerViewAdapterHelper: a DiffUtil callback comparing the adapter's list with a new one by item.
package com.chad.library.adapter.base.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickDiffCallback<T> extends DiffUtil.Callback {
    private final List<T> newList;
    private List<T> oldList = new ArrayList<>();

    public BaseQuickDiffCallback(List<T> newList) { this.newList = newList == null ? new ArrayList<>() : newList; }

    public List<T> getNewList() { return newList; }

    public void setOldList(List<T> oldList) { this.oldList = oldList == null ? new ArrayList<>() : oldList; }

    protected abstract boolean areItemsTheSame(T oldItem, T newItem);

    protected abstract boolean areContentsTheSame(T oldItem, T newItem);

    @Override
    public int getOldListSize() { return oldList.size(); }

    @Override
    public int getNewListSize() { return newList.size(); }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) { return areItemsTheSame(oldList.get(oldPosition), newList.get(newPosition)); }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) { return areContentsTheSame(oldList.get(oldPosition), newList.get(newPosition)); }
}
