// Stand-in for BaseRecyclerViewAdapterHelper: an item that says which item layout type it is.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
