/*
 * Wraps a DebugOverlayView, passing it to NativeAdWrapper2's constructor and also keeping it in
 * delegate3. The two overridden methods call straight through to it and return its values
 * unchanged.
 */
package unnamed;

import android.widget.TextView;

/**
 * 将调用转发给内部视图的封装
 */
public class TextViewWrapper extends NativeAdWrapper2 implements DebugOverlayView {

    /**
     * The same instance that was handed to the superclass; being final, it cannot be replaced
     * after construction.
     */
    public final DebugOverlayView delegate3;

    public TextViewWrapper(DebugOverlayView delegate3) {
        super(delegate3);
        this.delegate3 = delegate3;
    }

    @Override
    public void setIndex(int index) {
        long startTime = System.currentTimeMillis();
        delegate3.setIndex(index);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public TextView getTitleView2() {
        long startTime = System.currentTimeMillis();
        TextView titleView = delegate3.getTitleView2();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }
}
