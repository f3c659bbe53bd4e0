/*
 * Startup module whose init step fetches the provider from the ComponentManager singleton and
 * initializes it.
 */
package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

public class InitTask extends AppModule {
    public InitTask(Application application) {
        super(application);
    }

    @Override
    public void init() {
        ComponentManager.Companion.getInstance().getProvider().init();
    }
}
