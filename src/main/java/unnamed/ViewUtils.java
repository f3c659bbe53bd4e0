/*
 * Static helpers that detach a view from its parent, convert dp to pixels and toggle visibility.
 * Each helper times itself and prints the elapsed milliseconds only past a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils {

    /**
     * A null view, or one whose parent is missing or is not a ViewGroup, is left untouched.
     */
    public static void removeFromParent(View view) {
        long ti = System.currentTimeMillis();
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        long offset = System.currentTimeMillis() - ti;
        if (offset > 1711434612074L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int dpToPx(Context context, float dps) {
        long ti = System.currentTimeMillis();

        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28. Negative values truncate toward zero, so -10 dp gives -27.
        int ret = (int) (dps * context.getResources().getDisplayMetrics().density + 0.5f);

        long offset = System.currentTimeMillis() - ti;
        if (offset > 1711434612074L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

	/**
	 * 显示
	 */
	public static void show(View view) {
		long startTime = System.currentTimeMillis();
		// A null view or one already VISIBLE returns early, so setVisibility is called only for
		// INVISIBLE or GONE views.
		if(view == null || view.getVisibility() == View.VISIBLE) {
			long time = System.currentTimeMillis() - startTime;
			if (time > 1711434612366L) {
				System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			return;
		}
		view.setVisibility(View.VISIBLE);
		long time = System.currentTimeMillis() - startTime;
		if (time > 1711434612366L) {
			System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	/**
	 * 隐藏
	 */
	public static void hide(View view) {
		long startTime = System.currentTimeMillis();
		// GONE also removes the view from layout; an INVISIBLE view is switched to GONE as well.
		if(view == null || view.getVisibility() == View.GONE) {
			long time = System.currentTimeMillis() - startTime;
			if (time > 1711434612366L) {
				System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			return;
		}
		view.setVisibility(View.GONE);
		long time = System.currentTimeMillis() - startTime;
		if (time > 1711434612366L) {
			System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}
}
