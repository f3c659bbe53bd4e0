/*
 * Installs the CrashReporter singleton when a boolean preference is enabled and removes it when
 * the preference turns off. init stores the context, loads the default shared preferences,
 * registers itself as a change listener and reads the flag. A missing flag counts as enabled, and
 * a failed read counts as disabled. initReporter sets the report URI, NOTIFICATION interaction
 * mode and empty extras, then installs the reporter and starts its send thread. init must run
 * before any other call, because the context and preferences stay null until then.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class NotificationReporter implements SharedPreferences.OnSharedPreferenceChangeListener {
	public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

	public static final String REPORT_PATH_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String REPORT_SCHEME = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String REPORT_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String REPORT_QUERY = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String REPORT_APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String REPORT_ACTION = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String REPORT_CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String REPORT_EXTRA_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String REPORT_EXTRA_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String REPORT_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});

	private static final String PREF_KEY_ENABLED = StringDecoder.decode(new byte[]{}, new byte[]{});
	
	/**
	 * Null until init runs; initReporter dereferences it, so calling it earlier throws.
	 */
	private Context appContext = null;

	public SharedPreferences preferences = null;

	public NotificationReporter() {
		super();
	}
	
	private void initReporter() {
		AppLog2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + appContext.getPackageName() +	StringDecoder.decode(new byte[]{}, new byte[]{}));

		CrashReporter reporter = CrashReporter.getInstance();
		// URI, mode and extras are all set before install and startSendThread, so the reporter
		// starts with the complete configuration.
		reporter.setReportUri(getReportUri());
		reporter.setReportingMode(getInteractionMode());
		reporter.setExtras(getExtras());
		reporter.install(appContext.getApplicationContext());
		reporter.startSendThread();
	}
	
	/**
	 * The suffix is spliced between a fixed prefix and a fixed trailing part in getReportUri;
	 * subclasses can override it to change the path.
	 */
	public String getReportPathSuffix() {
		return StringDecoder.decode(new byte[]{}, new byte[]{});
	}
	
	public void init(Context activity) {
		appContext = activity;
		// The default preferences of the application context are used, not those of the passed
		// activity.
		preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
		preferences.registerOnSharedPreferenceChangeListener(this);
		boolean enabled;
		// A missing key gives true; a read that throws, such as a stored value that is not a
		// boolean, disables reporting.
		try {
			enabled = preferences.getBoolean(PREF_KEY_ENABLED, true);
		} catch(Exception e) { enabled = false; }
		
		if(enabled) {
			initReporter()	;}
		else {
			AppLog2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + appContext.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * The mode is fixed to NOTIFICATION here; subclasses can override this method.
	 */
	public ReportingInteractionMode getInteractionMode() { return ReportingInteractionMode.NOTIFICATION; }

	public Uri getReportUri() {
		return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) +
				getReportPathSuffix() +
				StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	/**
	 * Each call builds a new empty Bundle.
	 */
	public Bundle getExtras() { return new Bundle(); }
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Other preference keys are ignored.
		if(PREF_KEY_ENABLED.equals(key)) {
			Boolean enabled = false;
			try { enabled = preferences.getBoolean(PREF_KEY_ENABLED, true);}
			catch (Exception e) {
			}
			
			// Turning the flag on calls initReporter again, reconfiguring and reinstalling the
			// singleton; turning it off restores the default handler.
			if(enabled) {
				initReporter();}
			else {
				CrashReporter.getInstance().restoreDefaultHandler();}
		}
	}
}
