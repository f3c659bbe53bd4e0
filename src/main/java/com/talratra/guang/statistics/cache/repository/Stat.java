/*
 * A Room entity for one analytics event queued in table_stat_event. It holds the event's session,
 * name, content and cache time, plus two flags that track upload progress.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 待上传的一条统计事件
 */
@Entity(tableName = "table_stat_event")
public class Stat {
    /**
     * When the id is 0 on insert, Room assigns the next value.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;
    @ColumnInfo(name = "session_id")
    public String sessionId;
    @ColumnInfo(name = "event_name")
    public String eventName;
    @ColumnInfo(name = "content")
    public String content;
    @ColumnInfo(name = "stat_cache_time")
    public long statCacheTime;
    /** 已取出上传 */
    @ColumnInfo(name = "is_upload")
    public boolean uploadEnable;
    /** 已上传成功 */
    @ColumnInfo(name = "uploaded")
    public boolean uploadSuccess;
}
