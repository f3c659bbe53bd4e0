// Stand-in for the Pangle content SDK: its news article page (nothing opens it in the stand-in).
package com.bytedance.sdk.dp.core.act;

import android.app.Activity;

public class DPNewsDetailActivity extends Activity {}
