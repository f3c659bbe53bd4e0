/*
 * Connects the component-provider interface for news, draw, short-drama and Ks content to the
 * shared PangleContentADHelper instance, and most calls are passed on unchanged. The two
 * news-widget builders do more. Each rewrites the channel list of the caller's ContentParam, turns
 * it into a ContentConfig and sends a report through AdReportHub. Only then does it ask the helper
 * for the fragment. SDK start-up in initSdk depends on an AppSettings agreement check, and the
 * personal-recommendation switch is read and written straight through DPUpdate, with no field kept
 * here.
 */
package com.hh.pangle.provider

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.dp.DPUpdate
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.center.PangleContentADHelper
import com.talratra.guang.content.base.model.ContentConfig
import unnamed.AdReportHub
import unnamed.AdSdk
import unnamed.AppActionHelper
import unnamed.AppSettings
import unnamed.ConfigConstants
import unnamed.ContentParam
import unnamed.DramaListener
import unnamed.DramaWidget
import unnamed.DramaInfo
import unnamed.DrawWidgetHandler
import unnamed.FeatureConfig
import unnamed.FeatureFlags
import unnamed.StringDecoder
import unnamed.RecyclerSpaceHelper
import unnamed.TubeInfo

/**
 * Callers look this provider up by this ARouter path, so renaming it breaks every lookup that uses
 * the old string.
 */
@Route(path = "/thridAd/provider/thridAdSdk")
class ThirdGGSdkService : IThirdGGSdkService, IThirdGGSdkService.NewsService, IThirdGGSdkService.DrawService, IThirdGGSdkService.DramaKSService, IThirdGGSdkService.DramaService {

    override fun init(context: Context?) {
    }

    override fun resumeKsLoader() {
        PangleContentADHelper.instance.resumeKsLoader()
    }

    // 构建内容配置（简单构建器）
    private fun buildContentConfig(param: ContentParam?): ContentConfig {
        // Every read from param is null-safe, so a null param gives a config whose position, name
        // and channel fields are assigned null and whose session id is set from null.
        return ContentConfig().apply {
            this.contentPosId = param?.contentPosId
            this.contentPosName = param?.contentPosName
            // prdId always comes from ConfigConstants and never from the caller.
            this.prdId = ConfigConstants.PRD_ID
            this.channelIds = param?.channelIds
            setSessionId(param?.sessionId)
        }
    }

    companion object {
        private const val AD_POS_ID = 1000006
    }

    override fun dispatchAdEvent() {
        // The dispatched position is always the fixed AD_POS_ID, so no argument changes which
        // position the SYH service receives.
        ComponentManager.getInstance().getSyhService().dispatch(AD_POS_ID)
    }

    override fun getPlatformTag(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun releaseKsLoader() {
        PangleContentADHelper.instance.releaseKsLoader()
    }


    override fun buildNewsTabsWidget(context: Context?, param: ContentParam?, call: ((Fragment) -> Unit)?) {
        // Nothing happens unless both context and call are non-null, and in that case call is
        // never invoked.
        if (context != null && call != null) {
            // apply changes the caller's own ContentParam, so a reused param loses its channels
            // here because channelIds becomes an empty list.
            val updated = param?.apply { this.channelIds = arrayListOf() }
            val contentCfg = buildContentConfig(updated)
            // The report goes out before the helper is asked for the widget, so it is sent
            // whatever the helper then does.
            AdReportHub.newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withContentConfig(contentCfg).send()
            PangleContentADHelper.instance.buildNewsTabsWidget(context, contentCfg, call)
        }
    }

    override fun releaseRecyclerSpace(fragment: Fragment, isVideo: Boolean, style: Int) {
        RecyclerSpaceHelper.create(fragment, isVideo, style).release()
    }

    override fun buildDrawWidget(
        context: Context?, vert: Boolean, landscape: Int, param: DrawWidgetHandler,
        call: Function2<in Fragment, in DrawWidgetHandler.Callback, Unit>?
    ) {
        // An early return here also leaves call uninvoked.
        if (context == null || call == null) return
        PangleContentADHelper.instance.buildDrawWidget(context, vert, landscape, param, call)
    }


    override fun buildNewsOneTabWidget(
        context: Context?, taskId: String?, param: ContentParam?, call: ((Fragment) -> Unit)?
    ) {
        var updated = param
        // Unlike the tabs variant, this one also needs taskId, and it checks before any change to
        // param is made.
        if (context == null || taskId == null || call == null) return
        // apply returns the same object, so updated is still the caller's param with taskId as its
        // only channel (taskId "42" gives channelIds ["42"]). A null param stays null, and the
        // config then carries only prdId.
        updated = updated?.apply {
            channelIds = mutableListOf(taskId)
        }
        val contentCfg = buildContentConfig(updated)
        AdReportHub.newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withContentConfig(contentCfg).send()
        PangleContentADHelper.instance.buildNewsOneTabWidget(context, taskId, contentCfg, call)
    }




    override fun initSdk(context: Context?) {
        // Initialization is skipped entirely unless isAgreedAndNotCustom() is true and a context
        // is given.
        if (!AppSettings.getInstance().isAgreedAndNotCustom() || context == null) return
        with(PangleContentADHelper.instance) {
            // Pangle content is initialized first. AdSdk is then given the application from
            // AppActionHelper, not the context passed in.
            initPangleContent(context)

            // FeatureFlags.deviceInfoEnabled is read when initSdk runs, so later changes to it do
            // not reach an SDK that is already initialized.
            val builder = FeatureConfig.builder()
                .setEnabled(FeatureFlags.deviceInfoEnabled)
            AdSdk.initialize(AppActionHelper.getApplication(), builder.build())
        }
    }

    override fun setPersonalRec(personalrec: Boolean) {
       DPUpdate.setPersonalRec(personalrec)
    }

    override fun getPersonRec(): Boolean {
        return DPUpdate.getPersonRec()
    }

    override fun requestKsDramaList(context: Context, id: Long, call: ((List<TubeInfo>) -> Unit)?) {
        // The names cross over. requestKsDramaList calls the helper's loadKsDramaPage, while
        // loadKsTubePage below calls the helper's requestKsDramaList, so keep this mapping when
        // editing either one.
        PangleContentADHelper.instance.loadKsDramaPage(context, id, call)
    }

    override fun loadKsTubePage(
        context: Context,
        id: Long,
        index: Int,
        count: Int,
        call: (List<TubeInfo>) -> Unit
    ) {
        PangleContentADHelper.instance.requestKsDramaList(context, id, index, count, call)
    }

    override fun loadKsDramaList(
        context: Context,
        id: Long,
        list: List<Long>,
        call: ((List<TubeInfo>) -> Unit)?
    ) {
        PangleContentADHelper.instance.loadKsDramaList(context, id, list, call)
    }

    override fun createKsContentPage(
        context: Context?,
        pageSize: Long,
        num: Int,
        pageIndex: Int,
        callback: GZKsContentPage.InteractListener
    ): GZKsContentPage.ContentPage {
        return PangleContentADHelper.instance.createKsContentPage(
            context,
            pageSize,
            num,
            pageIndex,
            callback
        )
    }

    override fun createKsDramaView(
        tubePage: TubeInfo?,
        playOptions: GZKsContentPage.PageListener?,
        cfg: GZKsContentPage.VideoListener?,
        listener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        // This uses the helper's loadKsDramaList overload that takes a tube page and listeners and
        // returns a page. It is not the list-loading overload used by loadKsDramaList above.
        return PangleContentADHelper.instance.loadKsDramaList(tubePage, playOptions, cfg, listener)
    }

    override fun requestAllDramas(
        context: Context,
        call: (List<DramaInfo>) -> Unit
    ) {
        PangleContentADHelper.instance.requestAllDrama(context, call)
    }

    override fun requestDramaById(
        context: Context,
        id: Long,
        call: (DramaInfo) -> Unit
    ) {
        PangleContentADHelper.instance.requestDrama(context, id, call)
    }

    override fun requestDramaPage(
        context: Context,
        dramaId: Int,
        episodeId: Int,
        call: (List<DramaInfo>) -> Unit
    ) {
        // Paging goes through the requestAllDrama overload that takes drama and episode ids. The
        // plain requestAllDramas uses the overload with only a context.
        PangleContentADHelper.instance.requestAllDrama(context, dramaId, episodeId, call)
    }

    override fun requestDramasByIds(
        context: Context,
        list1: List<Long>,
        call: (List<DramaInfo>) -> Unit
    ) {
        // requestDrama is overloaded too. The single-id form is used by requestDramaById and the
        // id-list form is used here.
        PangleContentADHelper.instance.requestDrama(context, list1, call)
    }

    override fun loadDramaRange(
        context: Context,
        time: Long,
        dramaId: Long,
        call: ((TubeInfo) -> Unit)?
    ) {
        PangleContentADHelper.instance.loadDramaRange(context, time, dramaId, call)
    }

    override fun createDramaDetail(
        context: Context,
        tubeInfo: DramaInfo,
        i: Int,
        dataIdx: Int,
        listener: View.OnClickListener?,
        cfg: DramaListener?,
        call: (DramaWidget) -> Unit
    ) {
        PangleContentADHelper.instance.createDramaDetail(
            context,
            tubeInfo,
            i,
            dataIdx,
            listener,
            cfg,
            call
        )
    }

    override fun getVersionCode(): Int {
         // The version code is a hard-coded literal and is not read from any SDK at runtime.
         return 3010003
    }

    override fun pauseKsLoader() {
       PangleContentADHelper.instance.pauseKsLoader()
    }

    override fun preloadDrama(context: Context?, id: Long) {

    }

    override fun getVersionName(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
