/*
 * Shows a progress integer formatted into the bound TextView and hides the view when the value is
 * negative. The text is set before the hide check, so a negative value is still written.
 */
package unnamed;

import android.widget.TextView;

/**
 * Binder that displays progress text and hides the view for negative values.
 */
public class TextProgressBinder extends TextViewHolder {
    public TextProgressBinder(TextView view) {
        super(view);
    }

    @Override
    public void onResult(int progress) {
        long tCl = System.currentTimeMillis();
        TextView view = getTextView();
        if (view != null) {
            view.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), progress));
        }
        if (progress < 0) {
            // Reached even when the view is null, in which case null is passed to ViewUtils.hide.
            ViewUtils.hide(view);
        }
        long tCh = System.currentTimeMillis();
        if (tCh - tCl > 1711434612426L) {
            System.out.println(tCh - tCl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
