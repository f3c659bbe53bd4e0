/*
 * Sets up the SQLite side of StatDatabase. It creates the event table, records a schema hash,
 * checks on open that the stored table still matches the entity, and hands out one lazily built
 * DAO. createOpenHelper wires these steps into an open helper built from the caller's
 * configuration. clearAllTables empties the queue and shrinks the file.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import unnamed.StatDao;
import unnamed.StatDaoImpl;

/**
 * {@link StatDatabase} 的实现, 即 Room 注解处理器会为它生成的代码 ({@code Room.databaseBuilder} 按名找到本类);
 * 数据访问由 {@link StatDaoImpl} 完成.
 */
public final class StatDatabase_Impl extends StatDatabase {
    private static final String TABLE = "table_stat_event";
    /**
     * The column types and NOT NULL marks here must match both the Stat fields and
     * onValidateSchema, or opening an existing file fails validation.
     */
    private static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `table_stat_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "`session_id` TEXT, `event_name` TEXT, `content` TEXT, `stat_cache_time` INTEGER NOT NULL, "
            + "`is_upload` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL)";
    /** 上面建表语句的 MD5, 表结构变了它就变 */
    private static final String IDENTITY_HASH = "31dc58c0d78725be940b0e1799c823de";

    /**
     * volatile so that the double-checked creation in statDao publishes a fully built DAO to other
     * threads.
     */
    private volatile StatDao statDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version 1 matches the @Database version. A file on disk with a different
        // version takes Room's migration path instead.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(CREATE_TABLE);
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the hash into row 42, the row Room reads back on later opens. INSERT OR
                // REPLACE keeps a single row there.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the event table is dropped. Registered callbacks are then told that a
                // destructive migration happened.
                db.execSQL("DROP TABLE IF EXISTS `table_stat_event`");
                if (mCallbacks != null) {
                    for (Callback c : mCallbacks) {
                        c.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (Callback c : mCallbacks) {
                        c.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the open database on RoomDatabase before starting the invalidation
                // tracker, which works on that database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (Callback c : mCallbacks) {
                        c.onOpen(db);
                    }
                }
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                Map<String, TableInfo.Column> columns = new HashMap<>();
                // The third argument marks NOT NULL and the fourth is the primary-key position: 1
                // for id and 0 for every other column, matching CREATE_TABLE.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("session_id", new TableInfo.Column("session_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("event_name", new TableInfo.Column("event_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("stat_cache_time", new TableInfo.Column("stat_cache_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("is_upload", new TableInfo.Column("is_upload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo expected = new TableInfo(TABLE, columns, new HashSet<>(), new HashSet<>());
                TableInfo found = TableInfo.read(db, TABLE);
                // Any difference in columns, types, nullability or key makes the open fail, with
                // both table descriptions in the message.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, TABLE + "(" + Stat.class.getName()
                            + ").\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The database file name and the SQLite factory both come from the configuration that
        // Room.databaseBuilder produced.
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(callback).build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only table_stat_event is observed, with no shadow tables or views mapped.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLE);
    }

    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread unless main-thread queries were allowed.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `table_stat_event`");
            super.setTransactionSuccessful();
        } finally {
            // After the delete, a full WAL checkpoint and VACUUM shrink the file. VACUUM cannot
            // run inside a transaction, so it is skipped while an outer transaction is still open.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // The DAO needs no type converters, so its list is empty.
        converters.put(StatDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public StatDao statDao() {
        // The unlocked read skips the lock once the DAO exists. The locked re-check stops two
        // threads from both creating one.
        if (statDao == null) {
            synchronized (this) {
                if (statDao == null) {
                    statDao = new StatDaoImpl(this);
                }
            }
        }
        return statDao;
    }
}
