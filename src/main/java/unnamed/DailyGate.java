package unnamed;

import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Whether this process is the app's first run of the day, from the stored day of the last run. */
public final class DailyGate {
    public static final boolean firstRun;

    static {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        MMKV store = MmkvProvider2.getMmkv("daily_gate");
        firstRun = !today.equals(store.decodeString("last_run_day"));
        store.encode("last_run_day", today);
    }
}
