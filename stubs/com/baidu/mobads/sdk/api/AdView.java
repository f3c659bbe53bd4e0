// Stand-in for the Baidu Mobads SDK: the banner view.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Context context) { super(context); }
}
