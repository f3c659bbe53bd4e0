package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hears the draw (short video feed) widget: quiz views, page changes, refreshes and video progress. */
public interface DrawCallback {
    View createQuizView(ViewGroup parent);

    /** Binds a quiz; the answer the user picks goes to {@code onAnswer}. */
    void bindQuizData(View view, List<String> options, int answer, int lastAnswer, Function1<Integer, Unit> onAnswer,
                      Map<String, Object> data);

    void onPageChange(int index, Map<String, Object> data);

    void onRefreshFinish();

    void onVideoPlay(Map<String, Object> data);

    void onVideoContinue(Map<String, Object> data);

    void onVideoCompletion(Map<String, Object> data);

    /** Drives the widget's pages and playback. */
    interface PageController {
        void resume();

        void pause();

        void nextPage();

        void previousPage();
    }
}
