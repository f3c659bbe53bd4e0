package unnamed;

import android.view.View;

/** EventBus event: a drama item view of the home list is laid out (the guide over it points at it). */
public class MainFragmentSubscriber {
    public final View itemView;
    public final int offset;

    public MainFragmentSubscriber(View itemView, int offset) {
        this.itemView = itemView;
        this.offset = offset;
    }
}
