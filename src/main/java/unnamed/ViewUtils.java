package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils {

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

        int ret = (int) (dps * context.getResources().getDisplayMetrics().density + 0.5f);

        long offset = System.currentTimeMillis() - ti;
        if (offset > 1711434612074L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }
}
