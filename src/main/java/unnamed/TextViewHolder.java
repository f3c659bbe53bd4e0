/*
 * Holds a TextView only weakly, so keeping the holder does not keep the view alive. Subclasses
 * implement IndexCallback and read the view through getTextView, which returns null if none was
 * given or it was collected.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class TextViewHolder implements IndexCallback {

    private WeakReference<TextView> viewRef;

    public TextViewHolder(TextView text) {
        // A null text leaves viewRef null, which getTextView treats as no view.
        if (null != text) {
            viewRef = new WeakReference<>(text);
        }
    }

    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        WeakReference<TextView> viewRef = this.viewRef;
        TextView textView = viewRef == null ? null : viewRef.get();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612426L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

}
