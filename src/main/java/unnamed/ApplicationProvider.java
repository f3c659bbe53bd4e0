/*
 * Holds the Android Application and exposes it and its context, with a setter to supply the
 * Application.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface ApplicationProvider {

    Context getApplicationContext();

    Application getApplication();

    void setApplication(Application application);

}
