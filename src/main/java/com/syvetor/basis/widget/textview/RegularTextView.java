/*
 * Forces a text view to the default typeface at normal weight.
 */
package com.syvetor.basis.widget.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view in the regular (non-bold) weight of the default font.
 */
public class RegularTextView extends AppCompatTextView {

    public RegularTextView(Context context) {
        this(context, null);
    }

    public RegularTextView(Context context, @Nullable AttributeSet attrs) {
        // textViewStyle is the default style attribute, so the theme's text view style applies as
        // it would to a plain TextView.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RegularTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the superclass has applied XML attributes, so any bold textStyle from layout
        // or style is replaced.
        setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
    }
}
