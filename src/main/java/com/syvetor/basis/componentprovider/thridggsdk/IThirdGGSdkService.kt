/*
 * Declares one ARouter module for the third-party content SDKs. It covers SDK start-up, version
 * and platform info, and a personal-recommendation flag, plus four nested service interfaces for
 * news, draw video, Kuaishou dramas and CSJ dramas. Most pages and data come back asynchronously
 * through callbacks that deliver a Fragment, a DramaWidget or lists of TubeInfo or DramaInfo. Only
 * createKsContentPage and createKsDramaView return their page directly.
 */
package com.syvetor.basis.componentprovider.thridggsdk

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import unnamed.ContentParam
import unnamed.DramaListener
import unnamed.DramaWidget
import unnamed.DramaInfo
import unnamed.DrawWidgetHandler
import unnamed.TubeInfo

/**
 * The third-party content SDKs (CSJ drama/news/draw video, Kuaishou dramas) behind one module; its parts are
 * handed out separately.
 */
interface IThirdGGSdkService : IProvider {

    fun initSdk(context: Context?)
    fun getVersionCode(): Int
    fun getVersionName(): String
    fun getPlatformTag(): String
    fun dispatchAdEvent()
    /**
     * Setter paired with getPersonRec.
     */
    fun setPersonalRec(personalrec: Boolean)
    fun getPersonRec(): Boolean

    /** CSJ news pages. */
    interface NewsService {
        /**
         * The callback is nullable, so a widget can be built without the caller receiving its
         * fragment.
         */
        fun buildNewsTabsWidget(context: Context?, param: ContentParam?, call: ((Fragment) -> Unit)?)
        fun buildNewsOneTabWidget(context: Context?, taskId: String?, param: ContentParam?, call: ((Fragment) -> Unit)?)
        /**
         * Takes the fragment made by the builders above, with a video flag and a style.
         */
        fun releaseRecyclerSpace(fragment: Fragment, isVideo: Boolean, style: Int)
    }

    /** CSJ draw (full-screen video feed) page. */
    interface DrawService {
        /**
         * The callback gets both the fragment and a DrawWidgetHandler.Callback.
         */
        fun buildDrawWidget(
            context: Context?, vert: Boolean, landscape: Int, param: DrawWidgetHandler,
            call: Function2<in Fragment, in DrawWidgetHandler.Callback, Unit>?
        )
    }

    /** Kuaishou dramas. */
    interface DramaKSService {
        /**
         * The page is returned at once; locked-episode decisions go to the InteractListener.
         */
        fun createKsContentPage(
            context: Context?, pageSize: Long, num: Int, pageIndex: Int,
            callback: GZKsContentPage.InteractListener
        ): GZKsContentPage.ContentPage

        fun createKsDramaView(
            tubePage: TubeInfo?, playOptions: GZKsContentPage.PageListener?,
            cfg: GZKsContentPage.VideoListener?, listener: GZKsContentPage.InteractListener?
        ): GZKsContentPage.ContentPage

        /**
         * Nullable callback here and in loadKsDramaList and loadDramaRange; loadKsTubePage
         * requires one.
         */
        fun requestKsDramaList(context: Context, id: Long, call: ((List<TubeInfo>) -> Unit)?)
        fun loadKsTubePage(context: Context, id: Long, index: Int, count: Int, call: (List<TubeInfo>) -> Unit)
        fun loadKsDramaList(context: Context, id: Long, list: List<Long>, call: ((List<TubeInfo>) -> Unit)?)
        fun loadDramaRange(context: Context, time: Long, dramaId: Long, call: ((TubeInfo) -> Unit)?)
        /**
         * Pause, resume and release act on the Kuaishou loader as a whole, not on a single
         * request.
         */
        fun pauseKsLoader()
        fun resumeKsLoader()
        fun releaseKsLoader()
    }

    /** CSJ dramas. */
    interface DramaService {
        fun requestAllDramas(context: Context, call: (List<DramaInfo>) -> Unit)
        fun requestDramaById(context: Context, id: Long, call: (DramaInfo) -> Unit)
        fun requestDramaPage(context: Context, dramaId: Int, episodeId: Int, call: (List<DramaInfo>) -> Unit)
        fun requestDramasByIds(context: Context, list1: List<Long>, call: (List<DramaInfo>) -> Unit)
        /**
         * Delivers the built DramaWidget through the callback; the click listener and drama
         * listener are optional.
         */
        fun createDramaDetail(
            context: Context, tubeInfo: DramaInfo, i: Int, dataIdx: Int, listener: View.OnClickListener?,
            cfg: DramaListener?, call: (DramaWidget) -> Unit
        )
        /**
         * Takes a nullable Context, unlike the request methods above.
         */
        fun preloadDrama(context: Context?, id: Long)
    }
}
