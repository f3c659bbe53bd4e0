/*
 * Builds news-feed fragments from the DPSdk widget factory and hooks reporting into the SDK
 * callbacks. Both factory methods wrap a no-op news listener in ForwardingNewsListener and send
 * one AdReportHub report once the fragment exists. The single-tab variant also wraps its ad
 * listener in ForwardingAdListener, while the multi-tab variant uses PassThroughAdListener. The
 * forwarding listeners pass most events to their delegate and add reports at item click, first
 * refresh finish and ad show. One ContentConfig object is shared by both forwarders and every
 * report, so sourceId changes made in onDPAdShow carry into later reports.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPNativeData
import com.bytedance.sdk.dp.IDPNewsListener
import com.talratra.guang.content.base.model.ContentConfig

/**
 * Holds no state; each call builds a new fragment with fresh listener instances, so the
 * first-refresh flag in ForwardingNewsListener is tracked per fragment.
 */
class NewsFragmentFactory {
    /**
     * Creates the multi-tab news widget; ad events go to PassThroughAdListener, so ad shows from
     * this fragment are not reported and never change config.sourceId.
     */
    fun createNewsTabs2(config: ContentConfig): Fragment {
        val fragment: Fragment = DPSdk.factory().createNewsTabs(
            DPWidgetNewsParams.obtain()
                .listener(ForwardingNewsListener(config, NoOpNewsListener()))
                .adListener(PassThroughAdListener())
        ).fragment
        // The report is sent before the fragment is returned, so it goes out whether or not the
        // caller ever attaches the fragment.
        AdReportHub.newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withContentConfig(config)
            .send()
        return fragment
    }

    /**
     * category picks the one channel to show, and showRefreshAnim(true) turns on the refresh
     * animation; ad events pass through ForwardingAdListener, so ad shows here are reported and
     * can overwrite config.sourceId.
     */
    fun createSingleTabNews(
        category: String,
        config: ContentConfig
    ): Fragment {
        val fragment: Fragment = DPSdk.factory().createNewsOneTab(
            DPWidgetNewsParams.obtain()
                .channelCategory(category)
                .showRefreshAnim(true)
                .listener(
                    ForwardingNewsListener(
                        config,
                        NoOpOneTabNewsListener()
                    )
                )
                .adListener(
                    ForwardingAdListener(
                        config,
                        NoOpAdListener()
                    )
                )
        ).fragment
        AdReportHub.newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withContentConfig(config)
            .send()
        return fragment
    }

    /**
     * Decorator over an IDPAdListener: callbacks run the base implementation first, then the
     * delegate, then any extra work, so the delegate sees events in SDK order.
     */
    class ForwardingAdListener constructor(
        var contentConfig: ContentConfig,
        var delegate: IDPAdListener
    ) : IDPAdListener() {
        override fun onDPAdClicked(param: Map<String, Any>?) {
            super.onDPAdClicked(param)
            delegate.onDPAdClicked(param)
        }

        override fun onDPAdFillFail(param: Map<String, Any>?) {
            super.onDPAdFillFail(param)
            delegate.onDPAdFillFail(param)
            param?.let {
                // the message is built but not written anywhere
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + param
            }
        }

        override fun onDPAdPlayComplete(param: Map<String, Any>?) {
            super.onDPAdPlayComplete(param)
            delegate.onDPAdPlayComplete(param)
        }

        override fun onDPAdPlayContinue(param: Map<String, Any>?) {
            super.onDPAdPlayContinue(param)
            delegate.onDPAdPlayContinue(param)
        }

        override fun onDPAdPlayPause(param: Map<String, Any>?) {
            super.onDPAdPlayPause(param)
            delegate.onDPAdPlayPause(param)
        }

        override fun onDPAdPlayStart(param: Map<String, Any>?) {
            super.onDPAdPlayStart(param)
            delegate.onDPAdPlayStart(param)
        }

        override fun onDPAdRequest(param: Map<String, Any>?) {
            super.onDPAdRequest(param)
            param?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + param
            }
        }

        override fun onDPAdRequestFail(code: Int, msg: String?, param: Map<String, Any>?) {
            super.onDPAdRequestFail(code, msg, param)
            delegate.onDPAdRequestFail(code, msg, param)
            // Kotlin string concatenation turns a null msg into the text null instead of throwing.
            param?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + param +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            }
        }

        override fun onDPAdRequestSuccess(param: Map<String, Any>?) {
            super.onDPAdRequestSuccess(param)
            delegate.onDPAdRequestSuccess(param)
            param?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + param
            }
        }

        /**
         * apply changes the shared contentConfig in place and returns that same object, so a new
         * sourceId stays for every later report using it, including those sent by the news
         * listener built alongside in createSingleTabNews.
         */
        override fun onDPAdShow(param: Map<String, Any>?) {
            super.onDPAdShow(param)
            delegate.onDPAdShow(param)
            AdReportHub.newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withContentConfig(contentConfig.apply {
                    // sourceId is replaced only when the value under the decoded key is a String;
                    // a null param, a missing key or a non-String value such as an Int keeps the
                    // previous sourceId.
                    param?.get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let {
                        if (it is String) {
                            sourceId = it
                        }
                    }
                })
                .send()
        }
    }

    /**
     * Decorator over an IDPNewsListener that passes callbacks to delegate without calling super,
     * except share clicks, which it handles itself.
     */
    class ForwardingNewsListener constructor(
        var contentConfig: ContentConfig,
        var delegate: IDPNewsListener
    ) : IDPNewsListener() {
        /**
         * True until the first onDPRefreshFinish clears it, so only one refresh report is sent per
         * listener instance.
         */
        private var isFristRefresh = true

        override fun onDPNewsDetailEnter(param: Map<String, Any>?) {
            delegate.onDPNewsDetailEnter(param)
        }

        override fun onDPNewsDetailExit(param: Map<String, Any>?) {
            delegate.onDPNewsDetailExit(param)
        }

        override fun onDPNewsDetailExitOnce(param: Map<String, Any>?) {
            delegate.onDPNewsDetailExitOnce(param)
        }

        override fun onDPNewsDetailLoad() {
            delegate.onDPNewsDetailLoad()
        }

        override fun onDPNewsFavor(param: Map<String, Any>?, data: IDPNativeData?) {
            delegate.onDPNewsFavor(param, data)
        }

        /**
         * The delegate's list is returned unchanged, so filtering is decided by the delegate
         * alone.
         */
        override fun onDPNewsFilter(items: List<Map<String, Any>>?): MutableList<Long>? {
            return delegate.onDPNewsFilter(items)
        }

        /**
         * The click is reported and the config stored with ActivityDurationTracker before the
         * delegate runs.
         */
        override fun onDPNewsItemClick(param: Map<String, Any>?) {
            AdReportHub.newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withContentConfig(contentConfig)
                .send()
            ActivityDurationTracker.setConfig(contentConfig)
            delegate.onDPNewsItemClick(param)
        }

        override fun onDPNewsLike(param: Map<String, Any>?, data: IDPNativeData?) {
            delegate.onDPNewsLike(param, data)
        }

        override fun onDPNewsOtherA(param: Map<String, Any>?) {
            delegate.onDPNewsOtherA(param)
        }

        override fun onDPNewsOtherB(param: Map<String, Any>?) {
            delegate.onDPNewsOtherB(param)
        }

        override fun onDPNewsOtherC(param: Map<String, Any>?) {
            delegate.onDPNewsOtherC(param)
        }

        override fun onDPNewsOtherD(param: Map<String, Any>?) {
            delegate.onDPNewsOtherD(param)
        }

        override fun onDPNewsOtherE(param: Map<String, Any>?) {
            delegate.onDPNewsOtherE(param)
        }

        override fun onDPNewsScrollTop(param: Map<String, Any>?) {
            delegate.onDPNewsScrollTop(param)
        }

        override fun onDPNewsVideoDetailOrientation(param: Map<String, Any>?) {
            delegate.onDPNewsVideoDetailOrientation(param)
        }

        override fun onDPRefreshFinish() {
            if (isFristRefresh) {
                isFristRefresh = false
                // This report is sent before the delegate learns the refresh finished.
                AdReportHub.newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withContentConfig(contentConfig)
                    .send()
            }
            delegate.onDPRefreshFinish()
        }

        override fun onDPRefreshStart() {
            delegate.onDPRefreshStart()
        }

        override fun onDPRelatedNewsClick(param: Map<String, Any>?) {
            delegate.onDPRelatedNewsClick(param)
        }

        override fun onDPStickView(context: Context, parent: ViewGroup?): View? {
            return delegate.onDPStickView(context, parent)
        }

        override fun onDPVideoContinue(param: Map<String, Any>?) {
            delegate.onDPVideoContinue(param)
        }

        override fun onDPVideoOver(param: Map<String, Any>?) {
            delegate.onDPVideoOver(param)
        }

        override fun onDPVideoPause(param: Map<String, Any>?) {
            delegate.onDPVideoPause(param)
        }

        override fun onDPVideoPlay(param: Map<String, Any>?) {
            delegate.onDPVideoPlay(param)
        }

        /**
         * Reads two values by decoded keys and passes them to AppActionHelper.shareText with
         * channelKey second; a non-String value makes the as String? cast throw
         * ClassCastException, which is swallowed like any exception from shareText, and a null
         * param skips sharing.
         */
        override fun onDPNewsClickShare(param: MutableMap<String, Any>?): Boolean {
            try {
                param?.let {
                    val channelKey = param.get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    AppActionHelper.shareText((param[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as String?), (channelKey as String?))
                }
            } catch (_: Exception) {
            }
            // Returns true in every case, including a null param or a failed share, and the
            // delegate is never asked.
            return true
        }

    }

    /**
     * Every override only calls super, so this behaves like the base IDPAdListener, with no
     * reports and no delegate.
     */
    class PassThroughAdListener : IDPAdListener() {
        override fun onDPAdClicked(map: Map<String, Any>?) {
            super.onDPAdClicked(map)
        }

        override fun onDPAdFillFail(map: Map<String, Any>?) {
            super.onDPAdFillFail(map)
        }

        override fun onDPAdPlayComplete(map: Map<String, Any>?) {
            super.onDPAdPlayComplete(map)
        }

        override fun onDPAdPlayContinue(map: Map<String, Any>?) {
            super.onDPAdPlayContinue(map)
        }

        override fun onDPAdPlayPause(map: Map<String, Any>?) {
            super.onDPAdPlayPause(map)
        }

        override fun onDPAdPlayStart(map: Map<String, Any>?) {
            super.onDPAdPlayStart(map)
        }

        override fun onDPAdRequest(map: Map<String, Any>?) {
            super.onDPAdRequest(map)
        }

        override fun onDPAdRequestFail(i: Int, s: String?, map: Map<String, Any>?) {
            super.onDPAdRequestFail(i, s, map)
        }

        override fun onDPAdRequestSuccess(map: Map<String, Any>?) {
            super.onDPAdRequestSuccess(map)
        }

        override fun onDPAdShow(map: Map<String, Any>?) {
            super.onDPAdShow(map)
        }
    }

    /**
     * Empty subclasses keeping every base behavior; they serve as delegates so the forwarding
     * listeners always have a non-null target.
     */
    private class NoOpAdListener : IDPAdListener()
    private class NoOpNewsListener : IDPNewsListener()
    private class NoOpOneTabNewsListener() : IDPNewsListener()
}
