/*
 * Backs a list with its own copy of the content items and picks one of two row views per item:
 * Holder items become ad rows, and all other items become info rows. getItemViewType and getView
 * use the same instanceof Holder test, so the list recycles a row only into a row of the matching
 * kind. The remove listener is handed to each ad row when it is bound.
 */
package com.talratra.guang.content.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentMeta;
import unnamed.Holder;
import unnamed.TimedContentInfo;

/**
 * 资讯列表适配器: 资讯条目用 {@link ContentBaiduInfoItemBaiduView}, 广告位用 {@link ContentBaiduInfoItemXmView}
 */
public final class ContentBaiduInfoAdapter extends BaseAdapter {
    private static final int TYPE_INFO = 0;
    private static final int TYPE_AD = 1;

    /**
     * Owned copy: setData clears it first, so later changes to the caller's list do not show here,
     * and a null list leaves it empty.
     */
    private final List<ContentMeta> data = new ArrayList<>();
    private ContentBaiduInfoItemXmView.ItemRemoveListener itemRemoveListener;

    public void setData(List<ContentMeta> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    public void setItemRemoveListener(ContentBaiduInfoItemXmView.ItemRemoveListener listener) {
        itemRemoveListener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ContentMeta getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Must stay within 0..getViewTypeCount()-1, because the list uses it to recycle only rows
        // of the same kind.
        return getItem(position) instanceof Holder ? TYPE_AD : TYPE_INFO;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentMeta item = getItem(position);
        if (item instanceof Holder) {
            ContentBaiduInfoItemXmView view = convertView instanceof ContentBaiduInfoItemXmView
                    ? (ContentBaiduInfoItemXmView) convertView : new ContentBaiduInfoItemXmView(parent.getContext());
            // Set on every bind so a recycled ad row picks up the current listener, including
            // null.
            view.setItemListener(itemRemoveListener);
            view.showAd((Holder) item);
            return view;
        }
        ContentBaiduInfoItemBaiduView view = convertView instanceof ContentBaiduInfoItemBaiduView
                ? (ContentBaiduInfoItemBaiduView) convertView : new ContentBaiduInfoItemBaiduView(parent.getContext());
        if (item instanceof TimedContentInfo) {
            view.bindData((TimedContentInfo) item);
        }
        return view;
    }
}
