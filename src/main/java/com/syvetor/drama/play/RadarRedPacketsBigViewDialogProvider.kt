/*
 * Creates a new RadarRedPacketsBigViewDialog with the held context whenever invoked; callers
 * decide when to call it and whether to keep it.
 */
package com.syvetor.drama.play

import android.content.Context

/**
 * 用于懒加载radarBigDialog：以context创建RadarRedPacketsBigViewDialog对象。
 */
class RadarRedPacketsBigViewDialogProvider(private val context: Context): () -> RadarRedPacketsBigViewDialog {

    override fun invoke(): RadarRedPacketsBigViewDialog {
        return RadarRedPacketsBigViewDialog(context)
    }
}
