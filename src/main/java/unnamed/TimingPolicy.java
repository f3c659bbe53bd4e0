package unnamed;

import android.content.Context;

/** Adapter that stands in when a loader has none: it belongs to no ad platform and loads nothing. */
public class TimingPolicy extends AdLoadController {
    @Override
    public String getAdCode() {
        return "";
    }

    @Override
    public void doLoad(Context context, AdConfig config) {
    }
}
