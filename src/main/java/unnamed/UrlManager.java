package unnamed;

import android.content.Context;
import android.util.Patterns;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;

/** Links found in the clipboard text: the first one is the selected link, all of them the valid links. */
public final class UrlManager {

    public interface UrlCallback {
        void onUrl(String url);
    }

    private static final UrlManager INSTANCE = new UrlManager();

    private final Set<String> validUrls = new LinkedHashSet<>();
    private String selectedUrl;

    public static UrlManager getInstance() { return INSTANCE; }

    public synchronized String getSelectedUrl() { return selectedUrl; }

    public synchronized Set<String> getValidUrls() { return new LinkedHashSet<>(validUrls); }

    /** Reads the clipboard on the main thread and answers the selected link ("" when there is none). */
    public void fetchUrl(Context context, UrlCallback callback) {
        ThreadUtils3.postToMainThread(() -> {
            CharSequence text = DeviceInfoUtil.getClipboardText(context);
            String url;
            synchronized (UrlManager.this) {
                validUrls.clear();
                selectedUrl = null;
                if (text != null) {
                    Matcher matcher = Patterns.WEB_URL.matcher(text);
                    while (matcher.find()) {
                        validUrls.add(matcher.group());
                        if (selectedUrl == null) selectedUrl = matcher.group();
                    }
                }
                url = selectedUrl == null ? "" : selectedUrl;
            }
            if (callback != null) callback.onUrl(url);
        }, false);
    }
}
