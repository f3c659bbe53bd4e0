package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/** Request of an ad slot built with bind calls. */
public class AdContainer2 extends AdRequestBuilder {
    public void bindActivity(Activity activity) {
        setActivity(activity);
    }

    public void bindPositionId(String positionId) {
        setPositionId(positionId);
    }

    public void bindContainer(ViewGroup container) {
        setContainer(container);
    }
}
