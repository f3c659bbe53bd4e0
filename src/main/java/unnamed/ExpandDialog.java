/*
 * A Dialog subclass that holds one ExpandItemListener for reporting a chosen ExpandItem. The
 * constructor passes only the context to Dialog and keeps neither the title nor the items.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class ExpandDialog extends Dialog {
    private ExpandItemListener listener;

    public ExpandDialog(Context context, String title, List<ExpandItem> items) {
        super(context);
    }

    public void setListener(ExpandItemListener listener) {
        long start = System.currentTimeMillis();
        // Replaces any listener set earlier, and a null argument is stored as given.
        this.listener = listener;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612999L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface ExpandItemListener { void onItemSelected(ExpandItem item); }
}
