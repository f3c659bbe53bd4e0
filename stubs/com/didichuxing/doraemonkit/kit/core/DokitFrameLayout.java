// Stand-in for the DoKit debug-tool library: the frame that holds a floating tool view.
package com.didichuxing.doraemonkit.kit.core;

import android.content.Context;
import android.widget.FrameLayout;

public class DokitFrameLayout extends FrameLayout {
    public DokitFrameLayout(Context context) { super(context); }
}
