/*
 * Keeps an ordered list of search tag strings and shows each one as a styled, clickable text view
 * inside the flow layout. setTagList replaces the whole list and rebuilds every view, while addTag
 * puts the newest tag first and keeps at most ten. The tag list changes at once, but view changes
 * are queued with post, so the child views and tagViews lag behind tagList until the queued
 * runnables run in the order they were posted. Both lists are copy-on-write, so they can be
 * iterated while they are being changed.
 */
package com.syvetor.drama.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DimenUtil;
import unnamed.StringDecoder;

/**
 * 展示搜索标签的自适应流式布局
 */
public class SearchFlowLayout extends FlowLayout {
    /**
     * 标签集合
     */
    private List<String> tagList = new CopyOnWriteArrayList<>();
    /**
     * Once the posted work has run, this list matches the order of tagList; addTag takes its
     * overflow removal from the end of it.
     */
    private List<TagTextView> tagViews = new CopyOnWriteArrayList<>();

    public SearchFlowLayout(Context context) {
        super(context);
    }

    public SearchFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Read only when a tag view is built, so changing it later has no effect on existing views
     * until the next rebuild.
     */
    private OnTagClickListener tagClickListener;


    public OnTagClickListener getTagClickListener() {
        return tagClickListener;
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it do not update the
     * views.
     */
    public List<String> getTagList() {
        return tagList;
    }

    /**
     * A null list is ignored and the current tags stay; an empty list clears all views once the
     * rebuild runs.
     */
    public void setTagList(List<String> flowLayoutTagList) {
        if (flowLayoutTagList == null) {
            return;
        }
        this.tagList.clear();
        this.tagList.addAll(flowLayoutTagList);

        post(this::rebuildTagViews);
    }

    public void setTagClickListener(OnTagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    /**
     * Returns false for an empty, whitespace-only or exact (case-sensitive) duplicate tag, and
     * true once the tag is inserted.
     */
    public boolean addTag(String flowLayoutTag) {
        if (TextUtils.isEmpty(flowLayoutTag) || flowLayoutTag.trim().length() == 0) {
            return false;
        }

        for (String tag : tagList) {
            if (flowLayoutTag.equals(tag)) {
                return false;
            }
        }

        // 最多保留10个标签，超出时移除最后一个
        int size = tagList.size();
        // Example: with ten tags a to j, adding k drops j and gives k, a … i. The removal is
        // posted before the insert, so the old view goes before the new one arrives.
        if (size >= 10) {
            tagList.remove(size - 1);

            post(() -> {
                TagTextView removeView = tagViews.remove(tagViews.size() - 1);
                if (removeView != null) {
                    removeTagView(removeView);
                }
            });
        }

        tagList.add(0, flowLayoutTag);

        post(() -> addTagView(flowLayoutTag));

        return true;
    }

    /**
     * Drops every child and creates one view per tag in list order, each using the listener that
     * is current at that moment.
     */
    private void rebuildTagViews() {
        tagViews.clear();

        removeAllViews();
        for (int i = 0; i < tagList.size(); i++) {
            TagTextView tagTextView = new TagTextView(getContext(), tagList.get(i), getTagClickListener());
            tagViews.add(tagTextView);

            addView(tagTextView);
        }
    }

    /**
     * Inserting at index 0 in both tagViews and the layout keeps the newest tag shown first,
     * matching tagList.
     */
    private void addTagView(String flowLayoutTag) {
        TagTextView tagTextView = new TagTextView(getContext(), flowLayoutTag, getTagClickListener());
        tagViews.add(0, tagTextView);
        addView(tagTextView, 0);
    }

    private void removeTagView(TagTextView tagTextView) {
        removeView(tagTextView);
    }

    public interface OnTagClickListener {
        void onTagClick(String flowLayoutTag);
    }

    /**
     * The tag text and the click listener are fixed when the view is built; the XML-style
     * constructors bind neither.
     */
    public static class TagTextView extends AppCompatTextView {
        public TagTextView(@NonNull Context context) {
            super(context);

            bindTag(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            bindTag(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            bindTag(null, null);
        }

        public TagTextView(@NonNull Context context, String flowLayoutTag, OnTagClickListener onTagClickListener) {
            super(context);
            bindTag(flowLayoutTag, onTagClickListener);
        }

        /**
         * Sets a 14sp centred text, padding taken from dimension resources and a rounded
         * background drawable.
         */
        private void applyStyle() {
            setTextColor(Color.parseColor(unnamed.StringDecoder.decode(new byte[]{},new byte[]{})));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setGravity(Gravity.CENTER);
            setPadding(DimenUtil.getDimensionPx(R.dimen.gz_dp_8), DimenUtil.getDimensionPx(R.dimen.gz_dp_4), DimenUtil.getDimensionPx(R.dimen.gz_dp_8), DimenUtil.getDimensionPx(R.dimen.gz_dp_4));
            setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.drama_corner_14_solid_ffffff));
        }

        /**
         * Style is applied before anything else; a click reports the tag to the listener and then
         * passes the view to the analytics click tracker.
         */
        private void bindTag(String flowLayoutTag, OnTagClickListener onTagClickListener) {
            applyStyle();

            // With no listener, no click handler is set at all.
            if (onTagClickListener != null) {
                setOnClickListener(v -> {
                    onTagClickListener.onTagClick(flowLayoutTag);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            // A null tag leaves the view's default text.
            if (flowLayoutTag != null) {
                setText(flowLayoutTag);
            }
        }
    }
}
