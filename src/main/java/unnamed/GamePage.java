package unnamed;

import android.app.Activity;

/** A page that PageComponent's parts hang on: the activity that shows it. */
public interface GamePage {
    Activity getActivity();
}
