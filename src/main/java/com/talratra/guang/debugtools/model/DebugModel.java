/*
 * Holds one debug page: a title, an optional action that open runs, and an ordered list of items
 * filled by chained appendItem calls.
 */
package com.talratra.guang.debugtools.model;

import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试工具里的一页: 标题, 列表项, 或点开时执行的动作
 */
public class DebugModel {
    private final Context context;
    private final String title;
    private final Runnable onOpen;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(Context context, String title, Runnable onOpen) {
        this.context = context;
        this.title = title;
        this.onOpen = onOpen;
    }

    /**
     * Creates a page without an open action, so open does nothing for it.
     */
    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(context, title, null);
    }

    public static DebugModel newDebugModel(Context context, String title, Runnable onOpen) {
        return new DebugModel(context, title, onOpen);
    }

    public String getTitle() {
        return title;
    }

    /** Runs what the page opens, if it has such an action. */
    public void open() {
        if (onOpen != null) {
            onOpen.run();
        }
    }

    public List<DebugModelItem> getItems() {
        // Returns the live list, not a copy, so changes made through it change the page.
        return items;
    }

    public DebugModel appendItem(DebugModelItem item) {
        // Null items are skipped; the method returns this so calls can be chained.
        if (item != null) {
            items.add(item);
        }
        return this;
    }
}
