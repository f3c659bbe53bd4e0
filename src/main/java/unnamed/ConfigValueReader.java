package unnamed;

import android.text.TextUtils;

/** Reads one number of a comma-separated config value (e.g. the eCPM weights "1,0.8"). */
public class ConfigValueReader {
    /** The number at the index, or 1 (no weighting) when the value has none there. */
    public static double read(String value, int index) {
        if (TextUtils.isEmpty(value)) {
            return 1.0;
        }
        String[] parts = value.split(",");
        if (index < 0 || index >= parts.length) {
            return 1.0;
        }
        try {
            return Double.parseDouble(parts[index].trim());
        } catch (NumberFormatException e) {
            return 1.0;
        }
    }
}
