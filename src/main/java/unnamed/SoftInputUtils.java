/*
 * Finds the soft keyboard height by comparing a cached full window height with the bottom of the
 * window's visible display frame, and reports changes through a global layout listener.
 * attachSoftInputListener seeds the last height, installs the listener on the content view and
 * keeps it in a view tag that removeSoftInputListener reads back. fullHeight and lastOffset are
 * static, so every measured window shares them; fullHeight is set on the first measurement and
 * never reset.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

public final class SoftInputUtils {

    private SoftInputUtils() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * View.setTag(int, Object) rejects keys whose top byte is below 2; -8 is 0xFFFFFFF8, top byte
     * 0xFF, so it is accepted.
     */
    private static final int LISTENER_TAG_KEY = -8;

    //========================【键盘布局变化相关】========================

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    public static void registerSoftInputListener(@NonNull Activity activity, @NonNull OnSoftInputChangedListener listener) {
        attachSoftInputListener(activity.getWindow(), listener);
    }

    /**
     * 返回资源尺寸像素值, 资源不存在时返回 0
     */
    private static int getOptionalDimensionSize() {
        Resources res = Utils.getApp().getResources();
        int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier gives 0 when no resource matches; checking it keeps getDimensionPixelSize
        // from throwing Resources.NotFoundException.
        if (resourceId != 0) {
            return res.getDimensionPixelSize(resourceId);
        } else return 0;
    }

    public static void attachSoftInputListener(@NonNull final Window window, @NonNull final OnSoftInputChangedListener listener) {
        int flags = window.getAttributes().flags;
        // This flag lets the window extend outside the screen; it is cleared before any height is
        // read.
        if ((flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        final FrameLayout contentView = (FrameLayout) window.findViewById(android.R.id.content);
        // One-element array so the anonymous listener can update it; seeding with the current
        // height keeps an unchanged keyboard from being reported on the first layout pass.
        final int[] lastSoftInputHeight = {getSoftInputHeight(window)};
        final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int softInputHeight = getSoftInputHeight(window);
                // Only changes are reported, e.g. 0 then 800 calls back with 800, and a following
                // pass still at 800 stays silent.
                if (lastSoftInputHeight[0] != softInputHeight) {
                    listener.onSoftInputChanged(softInputHeight);
                    lastSoftInputHeight[0] = softInputHeight;
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        // One tag slot per content view: attaching twice replaces the tag, and only the most
        // recent listener can then be removed.
        contentView.setTag(LISTENER_TAG_KEY, onGlobalLayoutListener);
    }

    public static boolean isSoftInputVisible(@NonNull Activity activity) {
        return getSoftInputHeight(activity.getWindow()) > 0;
    }

    /**
     * 返回资源尺寸像素值
     */
    private static int getDimensionSize() {
        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}));
        // No zero check here, so a missing resource makes getDimensionPixelSize throw
        // Resources.NotFoundException.
        return resources.getDimensionPixelSize(resourceId);
    }

    private static int lastOffset;
    private static int fullHeight;

    public static int getSoftInputHeight(@NonNull final Window window) {
		final View contentView = window.getDecorView();
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        int windowHeight;
        // The first call caches the larger of the decor view bottom and the visible frame bottom
        // as the full height.
        if (fullHeight != 0) {
            windowHeight = fullHeight;
        } else {
            windowHeight = Math.max(contentView.getBottom(), rect.bottom);
            fullHeight = windowHeight;
        }
        int softInputHeight = windowHeight - rect.bottom;
        // 不超过两个资源尺寸之和的差值视为固定偏移, 记录后从键盘高度中扣除
		if (softInputHeight <= (getOptionalDimensionSize() + getDimensionSize())) {
			lastOffset = softInputHeight;
			return 0;
		} else {
			// E.g. full height 2000 and frame bottom 1900 give 100; if the two dimensions sum to
			// 150, 100 is stored and 0 returned, and a later bottom of 1100 gives 900, returned as
			// 800.
			return softInputHeight - lastOffset;
		}
	}


	public static void removeSoftInputListener(@NonNull final Window window) {
        View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        Object tag = contentView.getTag(LISTENER_TAG_KEY);
        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            // removeOnGlobalLayoutListener exists from API level 16, so on older versions the
            // listener stays attached.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(((ViewTreeObserver.OnGlobalLayoutListener) tag));
            }
        }
    }
}
