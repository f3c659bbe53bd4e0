/*
 * Mutable holder of settings for one app update, with public fields and no defaults beyond Java's
 * zero, false and null.
 */
package unnamed;

import android.content.Context;

public class UpdateConfig{
        public Context context;
        public String packageName;
        public String downloadUrl;
        public String title;
        public int versionCode;
        public int priority;
        public boolean cancelable;
        public int retryCount;
        public boolean showDialog;
        public boolean silent;
        public boolean forceUpdate;
        public boolean wifiOnly;
        public int notificationId;
    }
