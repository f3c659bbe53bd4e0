/*
 * Builds the enter and exit animations of dialogs that slide in from the bottom. Each set moves
 * the view vertically by its own height while it fades, runs for 250 ms, and keeps its end state.
 */
package unnamed;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/** Enter and exit animations of the bottom dialogs: slide up and fade in, slide down and fade out. */
public final class DialogAnimationUtil {

    private static final long DURATION_MS = 250L;

    private static AnimationSet create(float fromY, float toY, float fromAlpha, float toAlpha) {
        AnimationSet set = new AnimationSet(true);
        // Y values are fractions of the view's own height: 1f places it a full height below its
        // laid-out place, and 0f places it in position.
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.setDuration(DURATION_MS);
        // fillAfter holds the exit animation's hidden, lowered state, so the view does not jump
        // back before it is removed.
        set.setFillAfter(true);
        return set;
    }

    public static AnimationSet createInAnimation(Context context) { return create(1f, 0f, 0f, 1f); }

    public static AnimationSet createOutAnimation(Context context) { return create(0f, 1f, 1f, 0f); }
}
