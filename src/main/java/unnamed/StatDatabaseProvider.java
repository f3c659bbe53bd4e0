/*
 * Lazily creates one Room StatDatabase per process on first use and hands out that database and
 * its StatDao. The database name is a decoded prefix plus the current process name after two regex
 * replacements, so processes whose adjusted names differ use separate database files. The Context
 * comes from the AdService found in ComponentRegistry, which must be registered before the first
 * getDatabase call.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

/**
 * 数据库管理类
 */
public class StatDatabaseProvider {

    /**
     * Volatile, so that a thread reading a non-null instance outside the lock also sees its fully
     * built database field.
     */
    private static volatile StatDatabaseProvider instance;
    /**
     * Built once in the constructor and shared by every caller of getDatabase and getStatDao.
     */
    private final StatDatabase database;

    /**
     * Resolves the process name, falling back to the package name when AppUtils2 cannot determine
     * it, so the name used below is never null.
     */
    private StatDatabaseProvider() {
        AdService adService = ComponentRegistry.get(AdService.class);
        Context context = adService.getApplicationContext();

        String dbName;
        String processName = AppUtils2.getCurrentProcessName(context);
        if (processName == null) {
            processName = context.getPackageName();
        }

        // replaceAll treats its first argument as a regular expression, so special characters in
        // that pattern must be escaped.
        processName = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        processName = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        dbName = StringDecoder.decode(new byte[]{}, new byte[]{}) + processName;
        database = Room.databaseBuilder(context, StatDatabase.class, dbName)
                .build();
    }

    /**
     * The unlocked first check keeps later calls cheap once the instance exists. The second check
     * inside the lock stops two racing threads from both building a provider and a database.
     */
    public static StatDatabase getDatabase() {
        long currentTimeMillis = System.currentTimeMillis();
        // 双重检查锁定
        if (instance == null) {
            synchronized (StatDatabaseProvider.class) {
                if (instance == null) {
                    instance = new StatDatabaseProvider();
                }
            }
        }

        StatDatabase statDatabase = instance.database;
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1711434612033L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return statDatabase;
    }

    /**
     * Goes through getDatabase, so the first call from anywhere may construct the provider and its
     * database.
     */
    public static StatDao getStatDao() {
        long currentTimeMillis = System.currentTimeMillis();
        StatDao statDao = getDatabase().statDao();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1711434612033L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return statDao;
    }
}
