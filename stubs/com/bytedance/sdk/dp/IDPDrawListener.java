// Stand-in for the Pangle content SDK: callbacks of the draw (vertical video feed) widget.
package com.bytedance.sdk.dp;

import android.view.View;
import android.view.ViewGroup;
import java.util.List;
import java.util.Map;

public abstract class IDPDrawListener {
    public View onCreateQuizView(ViewGroup parent) { return null; }
    public void onQuizBindData(View view, List<String> options, int answer, int lastAnswer, IDPQuizHandler handler, Map<String, Object> map) {}
    public void onDPPageChange(int index, Map<String, Object> map) {}
    public void onDPRefreshFinish() {}
    public void onDPVideoPlay(Map<String, Object> map) {}
    public void onDPVideoContinue(Map<String, Object> map) {}
    public void onDPVideoCompletion(Map<String, Object> map) {}
}
