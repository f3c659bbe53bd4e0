/*
 * Sets the height of the content view's first child from the visible window height, and recomputes
 * it from a global layout listener whenever that height changes. The constructor needs the
 * activity's content view to already have a child. Calling release detaches the listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 用于处理软键盘打开时导致布局变化的情况,
 * 通过监听全局布局变化,
 * 动态调整内容布局的高度,以适应键盘的显示。
 * 具体来说,这个类通过以下几个步骤来实现:
 * 1. 构造函数接收一个Activity参数,用于在其中获取根布局,并获取根布局中的第一个子View(即contentChild)
 * 2. 创建一个全局布局监听器,在子View的全局布局发生变化时调用resizeContent()方法
 * 3. 获取子View的布局参数,并保存在childLayoutParams中
 * 4. 在resizeContent()方法中，当可见高度与上次不同时，计算根布局测量高度与当前可见高度之间的差值，
 * 如果差值大于根布局高度的四分之一，表示软键盘可能被打开了，此时根据差值调整内容布局的高度。
 */
public class SoftKeyboardResizer {

    public SoftKeyboardResizer(Activity activity) {
        //根布局
        content = activity.findViewById(android.R.id.content);
        //获取根布局中的第一个子View
        contentChild = content.getChildAt(0);
        // The listener is stored in a field so that release can later remove this exact instance.
        layoutListener = () -> SoftKeyboardResizer.onLayoutChanged(this);
        //注册一个全局布局监听器
        contentChild.getViewTreeObserver()
                .addOnGlobalLayoutListener(layoutListener);
        //获取子View的布局参数
        childLayoutParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }

    //根View
    private final FrameLayout content;

    //根View的第一个子View
    private View contentChild;

    /**
     * Starts at zero, so the first layout callback recomputes the height unless the visible height
     * is also zero.
     */
    private int lastVisibleHeight;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private FrameLayout.LayoutParams childLayoutParams;


    /**
     * 计算当前内容布局的可见高度
     *
     * @return 当前内容布局的可见高度
     */
    private int computeVisibleHeight() {
        Rect r = new Rect();
        contentChild.getWindowVisibleDisplayFrame(r);
        // The window's visible display frame excludes areas covered by system UI such as the soft
        // keyboard.
        return r.bottom - r.top;
    }

    //调整内容布局的高度
    private void resizeContent() {

        int visibleHeight = computeVisibleHeight();

        if (visibleHeight != lastVisibleHeight) {
            int usableHeightSansKeyboard = content.getMeasuredHeight();
            int heightDifference = usableHeightSansKeyboard - visibleHeight;
            // Example: with a root height of 2000 and a visible height of 1200, the difference is
            // 800, which is more than 500, so the child is set to 1200, plus the status bar height
            // on KitKat and later. A difference of 100 restores the child to 2000.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    childLayoutParams.height = usableHeightSansKeyboard - heightDifference
                            + StatusBarUtils3.resolveStatusBarHeight(content.getResources());
                } else {
                    childLayoutParams.height = usableHeightSansKeyboard - heightDifference;
                }
            } else {
                childLayoutParams.height = usableHeightSansKeyboard;
            }

            // Recording the height after requestLayout means the layout pass this triggers finds
            // no change and does nothing.
            contentChild.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }

    public static void onLayoutChanged(SoftKeyboardResizer resizer) {
        resizer.resizeContent();
    }

    /**
     * 移除全局布局监听器
     */
    public void release() {
        // Setting the listener to null afterwards makes any later release call a no-op.
        if (layoutListener != null && contentChild != null) {
            contentChild.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
    }
}
