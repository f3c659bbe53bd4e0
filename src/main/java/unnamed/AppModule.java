/*
 * Abstract module holding the Application; subclasses implement init() for their setup.
 */
package unnamed;

import android.app.Application;

public abstract class AppModule {
    public Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    public abstract void init();
}
