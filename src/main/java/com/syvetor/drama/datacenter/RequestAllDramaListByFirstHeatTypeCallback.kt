/*
 * Turns a fetched drama list into a heat-drama list on a background executor and hands the result
 * to the callback on the UI thread. Only the first drama type config of the center's current
 * config is used. Its type, name, exclude ids and special index configs, together with cacheTime
 * and the incoming items, go through center.fetchDramas.
 */
package com.syvetor.drama.datacenter

import unnamed.BackgroundExecutor
import unnamed.DramaItem
import unnamed.HeatDrama
import unnamed.ThreadUtils2

class RequestAllDramaListByFirstHeatTypeCallback(private val startElapsedRealtime:Long,private val center:DataCenter,private val cacheTime:Long,private val callback: (List<HeatDrama>) -> Unit) : (List<DramaItem>) -> Unit {
    override fun invoke(dramaItems: List<DramaItem>) {
        // builds the list for the first configured type off the main thread
        BackgroundExecutor.getInstance().execute {
            val heatDramaList: MutableList<HeatDrama> = ArrayList<HeatDrama>()
            // If there is no current config, or its type configs are null or empty, the list stays
            // empty. The empty list is still delivered below.
            if (center.getCurrentConfig() != null) {
                if (center.getCurrentConfig().dramaTypeConfigs != null && center.getCurrentConfig().dramaTypeConfigs.isNotEmpty()) {
                    val dramaTypeConfig = center.getCurrentConfig().dramaTypeConfigs[0]
                    val heatDrama = HeatDrama()
                    heatDrama.type = dramaTypeConfig.type
                    heatDrama.typeName = dramaTypeConfig.typeName
                    val excludeIds = dramaTypeConfig.excludeIds
                    // The result of fetchDramas becomes this entry's dramaList. The list ends up
                    // holding at most this one entry.
                    heatDrama.dramaList = center.fetchDramas(
                        cacheTime, excludeIds,
                        dramaTypeConfig.type,
                        dramaTypeConfig.typeName, dramaTypeConfig.specialIdxConfigs, dramaItems
                    )
                    heatDramaList.add(heatDrama)
                }
            }
            // The callback always runs, with one entry or with none.
            ThreadUtils2.runInUiThread {
                callback.invoke(heatDramaList)
            }
        }
    }

}
