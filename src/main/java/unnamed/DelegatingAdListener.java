/*
 * Forwards ad events to the listener held by an AdConfigInfo and keeps exceptions from escaping to
 * the caller. setConfig must run first: it stores both the config and its listener, and onRendered
 * uses the config without a null check. Failures in a forwarded callback are rerouted to onError,
 * and failures inside onError are only printed.
 */
package unnamed;

import android.app.Activity;

public final class DelegatingAdListener implements AdEventListener3 {

	private AdConfigInfo config;

	private AdEventListener3 delegate;

	public void setConfig(AdConfigInfo adConfig) {
		this.config = adConfig;
		this.delegate = adConfig.getListener();
	}

	@Override
	public void onError(Throwable throwable) {
		try {
			if (this.delegate != null) {
				this.delegate.onError(throwable);
			}
		} catch (Throwable e) {
			// Printing here, rather than calling onError again, stops a failing delegate from
			// causing endless recursion.
			e.printStackTrace();
		}
	}

	@Override
	public void onLoaded(UpdateInfo updateInfo) {
		try {
			if (this.delegate != null) {
				this.delegate.onLoaded(updateInfo);
			}
		} catch (Throwable e) {
			onError(e);
		}
	}

	@Override
	public void onRendered(UpdateInfo updateInfo) {
		try {
			if (this.delegate != null) {
				this.delegate.onRendered(updateInfo);
			}
			// The controller is given the config and the update info before either the dialog or
			// the direct download uses them.
			BaseUpdateDialog manager = this.config.getUpdateController();
			manager.setTask(this.config);
			manager.setInfo(updateInfo);
			Activity activity = AppContextHolder3.getInstance().getCurrentActivity();
			// Prompt with a dialog when an activity is available and the rule asks for it, otherwise proceed directly
			if (MainHandlerUtil.isActivityAlive(activity) && this.config.getRule().shouldPrompt(updateInfo)) {
				DialogUtils.show(manager.createDialog(activity));
			} else {
				manager.startDownload();
			}
		} catch (Throwable e) {
			onError(e);
		}
	}

	@Override
	public void onShow() {
		try {
			if (this.delegate != null) {
				this.delegate.onShow();
			}
		} catch (Throwable e) {
			onError(e);
		}
	}

	@Override
	public void onClick() {
		try {
			if (this.delegate != null) {
				this.delegate.onClick();
			}
		} catch (Throwable e) {
			onError(e);
		}
	}

	@Override
	public void onClose() {
		try {
			if (this.delegate != null) {
				this.delegate.onClose();
			}
		} catch (Throwable e) {
			onError(e);
		}
	}
}
