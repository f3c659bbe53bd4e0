/*
 * Fans download events out to two listeners: the callback taken from the request, and a second
 * listener built when the download starts. setRequest must run before any event, because it stores
 * the request and takes the primary listener from it, and createDelegate and postSuccess read that
 * request. setConfig supplies the update info that is passed to the provider factory and to the
 * dialog provider. onStart notifies the primary listener, then builds the secondary one if the
 * request's config is enabled and a live activity exists. Progress, completion and failure go to
 * whichever listeners exist, and an exception thrown by a listener is rerouted to onFailed.
 * postSuccess moves to the main thread and either shows a dialog or reports the download.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

public final class DownloadTaskManager implements DownloadCallback3 {
    private UpdateInfo config;
    private DownloadCallback3 primaryListener;
    private DownloadCallback3 secondaryListener;
    private AdConfigInfo request;

    /**
     * Builds the secondary listener only while none exists and the request's config is enabled,
     * and only if the current activity is alive; otherwise it returns the existing value, which
     * may be null. A dead activity leaves the field null, so a later onStart tries again.
     */
    private DownloadCallback3 createDelegate() {
        if (this.secondaryListener == null && this.request.getConfig().isEnabled()) {
            final Activity currentActivity = AppContextHolder3.getInstance().getCurrentActivity();
            if (MainHandlerUtil.isActivityAlive(currentActivity)) {
                this.secondaryListener = this.request.getProviderFactory().init(this.request, this.config).createAd(this.config, currentActivity);
            }
            return this.secondaryListener;
        }
        return this.secondaryListener;
    }

    /**
     * Static accessors let the anonymous Runnable in postSuccess read the current field values
     * when it runs.
     */
    public static UpdateInfo getConfig(final DownloadTaskManager manager) {
        return manager.config;
    }

    public static AdConfigInfo getRequest(final DownloadTaskManager manager) {
        return manager.request;
    }

    @Override
    public void onDownloaded(final File file) {
        try {
            // Each listener is copied to a local, so the reference checked for null is the same
            // one that gets called.
            final DownloadCallback3 primaryListener = this.primaryListener;
            if (primaryListener != null) {
                primaryListener.onDownloaded(file);
            }
            final DownloadCallback3 secondaryListener = this.secondaryListener;
            if (secondaryListener != null) {
                secondaryListener.onDownloaded(file);
            }
        } catch (Throwable t) {
            // A throwing listener turns the event into a failure sent to both listeners; if the
            // primary one threw, the secondary one never sees the original event.
            onFailed(t);
        }
    }

    @Override
    public void onDownloadProgress(final long downloaded, final long total) {
        try {
            final DownloadCallback3 primaryListener = this.primaryListener;
            if (primaryListener != null) {
                primaryListener.onDownloadProgress(downloaded, total);
            }
            final DownloadCallback3 secondaryListener = this.secondaryListener;
            if (secondaryListener != null) {
                secondaryListener.onDownloadProgress(downloaded, total);
            }
        } catch (Throwable t) {
            this.onFailed(t);
        }
    }

    @Override
    public void onFailed(final Throwable t) {
        try {
            final DownloadCallback3 primaryListener = this.primaryListener;
            if (primaryListener != null) {
                primaryListener.onFailed(t);
            }
            final DownloadCallback3 secondaryListener = this.secondaryListener;
            if (secondaryListener != null) {
                secondaryListener.onFailed(t);
            }
        } catch (Throwable t2) {
            // onFailed is the end of the chain, so its own exceptions are only printed; rerouting
            // them would call onFailed again.
            t2.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        try {
            final DownloadCallback3 primaryListener = this.primaryListener;
            if (primaryListener != null) {
                primaryListener.onStart();
            }
            // The primary listener is told first, so it has already started even if building the
            // secondary listener throws and the start becomes a failure.
            final DownloadCallback3 delegate = this.createDelegate();
            this.secondaryListener = delegate;
            if (delegate != null) {
                delegate.onStart();
            }
        } catch (Throwable t) {
            this.onFailed(t);
        }
    }

    public void postSuccess(final File file) {
        // The request is captured when postSuccess is called, so the dialog provider comes from
        // that request; the check below reads the request field when the task runs, which can
        // differ if setRequest is called in between.
        final AdConfigInfo currentRequest = request;
        MainHandlerUtil.getMainHandler().post(new Runnable() {
            @Override
            public final void run() {
                final BaseDialogProvider dialogProvider = currentRequest.getDialogProvider();
                dialogProvider.setController(currentRequest);
                dialogProvider.setAdConfig(DownloadTaskManager.getConfig(DownloadTaskManager.this));
                dialogProvider.setCacheFile(file);
                final Activity currentActivity = AppContextHolder3.getInstance().getCurrentActivity();
                // A dialog is shown only when a live activity exists and the request's config is
                // not ready; in every other case the provider reports the download instead.
                if (MainHandlerUtil.isActivityAlive(currentActivity) && !DownloadTaskManager.getRequest(DownloadTaskManager.this).getConfig().isReady()) {
                    DialogUtils.show(dialogProvider.createDialog(currentActivity));
                } else {
                    dialogProvider.reportDownload();
                }
            }
        });
    }

    public void setConfig(final UpdateInfo config) {
        this.config = config;
    }

    public void setRequest(final AdConfigInfo request) {
        this.request = request;
        // Replacing the request also replaces the primary listener; any secondary listener already
        // built is kept.
        this.primaryListener = request.getDownloadCallback();
    }
}
