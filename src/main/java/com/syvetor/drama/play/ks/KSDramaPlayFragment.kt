/*
 * Embeds a short-drama content page from the drama KS service and connects its callbacks to
 * DataCenter, DramaEventTracker and the host's DramaPlayListener. lazyFetchData builds the page
 * with page, video and interaction listeners. Most callbacks first pass through refreshDramaItem,
 * which keeps one cached dramaItem in sync with the page's current KsDramaInfo. On each play start
 * a countdown runnable is armed that sends a request once the viewed share of the episode is
 * reached; pause shrinks the remaining time and resume re-arms it. Locked episodes park the page's
 * reward callback until the host calls dramaRewardArrived or dramaRewardArrivedFail.
 */
package com.syvetor.drama.play.ks

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.EmptyLifecycle
import unnamed.KsDramaInfo
import unnamed.Marker3
import unnamed.StatusHolder
import unnamed.ThreadUtils2
import unnamed.UserData

@Route(path = "/Drama/KSDramaPlayFragment")
class KSDramaPlayFragment: BasePresenterFragment2<EmptyLifecycle>(), Marker3 {
    /**
     * Tracking context that every DramaEventTracker call below sends along with moduleOrder and
     * searchKeywords; the initializer values stay when the arguments do not supply one.
     */
    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName = ""
    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder = 0
    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords = ""
    var sessionId = ""
    /**
     * When non-empty, the first resume sends trackEvent3 once; each play start also copies it into
     * dramaItem.localTag.
     */
    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance = ""

    /**
     * Set by the host; every notification to the host goes through it and is skipped while it is
     * null.
     */
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayListener? = null

    /**
     * Page whose fragment is placed into fl_container; it stays null if DataCenter has no drama
     * info when data is fetched.
     */
    private var loadTubeContentPage: GZKsContentPage.ContentPage? = null

    /**
     * 距离本集看完还剩的毫秒数
     * null代表不需要打点
     */
    private var currentViewFinishEpisode: Long? = null

    //开始播放时间
    private var startPlayTime: Long = 0

    //播放剧集结束时间
    private var endPlayTime: Long = 0

    /**
     * Posted to the UI thread with the remaining milliseconds as delay; pause and onDestroyView
     * remove it so it cannot fire on a paused or destroyed view.
     */
    private var viewDramaFinishRunnable: Runnable? = null


    /**
     * Guards the trackEvent3 call in onVideoPlayResume so it runs at most once, and play start
     * also sets it, so a resume after any play start never sends it.
     */
    private var callContinueEntrance = false

    private var dramaItem : DramaItem? = null

    //关于解锁的回调
    private var rewardCallback: GZKsContentPage.InteractListener.RewardCallback? = null

    /**
     * Completes an unlock that showAdIfNeeded parked. It tracks the ticket balance, moves
     * localIndex to the page's episode, and requests that episode from DataCenter. On success it
     * tells the page the reward arrived and selects the episode; on failure it only selects the
     * episode. A detached fragment does nothing, and with no parked callback only the reset runs.
     */
    fun dramaRewardArrived(i: DramaItem.Episode, il: UserData?) {
        //数据打点!!!
        if(!isDetached){
            rewardCallback?.let { callback ->
                if (il != null) {
                    // With user data, its userStatus is the tracking context; without it, the
                    // cached dramaItem is used.
                    DramaEventTracker.trackMovieTicketBalance(il.userStatus/*上下文*/, moduleName, moduleOrder, searchKeywords, il)
                }else{
                    //il为空---》注入dramaInfo
                    DramaEventTracker.trackMovieTicketBalance(dramaItem/*上下文*/, moduleName, moduleOrder, searchKeywords, null)
                }

                dramaItem?.gzKSDrama?.let { gzKSDrama ->
                    gzKSDrama.episodeInfo?.also { episodeInfo ->
                        dramaItem?.run {
                            localIndex = episodeInfo.index
                        }
                        DataCenter.getDataCenterHolder().requestDrama(dramaItem!!, episodeInfo.contentId, episodeInfo.index, 1, episodeInfo.episodeName, "",  2, {
                            callback.onRewardArrived()
                            dramaPlayCallBack?.onEpisodeSelected(gzKSDrama.episodeInfo.index)
                        }, {
                            dramaPlayCallBack?.onEpisodeSelected(gzKSDrama.episodeInfo.index)
                        })
                    }
                }
            }
            // Cleared before the request answers; the success lambda keeps its own captured
            // callback, so the page is still notified later.
            rewardCallback = null
        }
    }

    /**
     * Reports failure code 2 to the parked callback but leaves rewardCallback set, so a later
     * dramaRewardArrived can still resolve it.
     */
    fun dramaRewardArrivedFail(i: DramaItem.Episode) {
        rewardCallback?.onRewardFail(2)
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_ks_fragment
    }

    /**
     * Without drama info from DataCenter no page is created and the container stays empty.
     */
    override fun lazyFetchData() {
        val mTubeInfo = DataCenter.getDataCenterHolder().getDramaInfo()
        mTubeInfo?.also {
            loadTubeContentPage =
            ComponentManager.Companion.getInstance().getDramaKSService()
                .createKsDramaView(it,
                    object : GZKsContentPage.PageListener {
                        // Syncs the cached item, makes it the current drama in DataCenter, then
                        // subscribes to sound changes.
                        override fun onPageEnter(ksDrama: KsDramaInfo?) {
                            //同步drama
                            refreshDramaItem(ksDrama){
                                DataCenter.getDataCenterHolder().updateCurrentDrama(dramaItem)
                                DramaNotificationManagement.getInstance().subscribeSoundChange()
                            }
                        }
                        override fun onPagePause(ksDrama: KsDramaInfo?) {}
                        override fun onPageResume(ksDrama: KsDramaInfo?) {}
                        override fun onPageLeave(ksDrama: KsDramaInfo?) {}
                    },
                    object: GZKsContentPage.VideoListener {

                        override fun onVideoPlayError(ksDrama: KsDramaInfo?, i: Int, i1: Int) {
                        }

                        // Re-arms the countdown that onVideoPlayPaused cut short, restarting
                        // startPlayTime so the next pause measures from here.
                        override fun onVideoPlayResume(ksDrama: KsDramaInfo?) {
                            viewDramaFinishRunnable?.let {
                                currentViewFinishEpisode?.let { currentViewFinishEpisode ->
                                    if(currentViewFinishEpisode < 0){
                                        it.run()
                                        return
                                    }
                                    startPlayTime = SystemClock.elapsedRealtime()
                                    ThreadUtils2.runInUiThreadDelayed(it, currentViewFinishEpisode)



                                }
                            }

                            //直接打一个播放点
                            if(!TextUtils.isEmpty(continueEntrance)){
                                if (!callContinueEntrance) {

                                    DramaEventTracker.trackEvent3(dramaItem/*上下文*/, moduleName, moduleOrder, searchKeywords)
                                    callContinueEntrance = true
                                }
                            }

                        }


                        // Stops the countdown and subtracts the time played since startPlayTime.
                        // Example: 48000 ms left, 10000 ms played before pause, leaves 38000 ms
                        // for the next resume.
                        override fun onVideoPlayPaused(ksDrama: KsDramaInfo?) {
                            //暂停播放

                            viewDramaFinishRunnable?.let {
                                ThreadUtils2.removeFromUiThread(it)
                            }
                            currentViewFinishEpisode?.let { currentViewFinishEpisode ->
                                this@KSDramaPlayFragment.currentViewFinishEpisode = currentViewFinishEpisode - (SystemClock.elapsedRealtime() - startPlayTime)

                            }

                        }
                        // Runs after the cached item is synced. It cancels the previous countdown,
                        // tracks play start, asks DataCenter for the episode if it changed, and
                        // arms a new countdown.
                        override fun onVideoPlayStart(ksDrama: KsDramaInfo?) {
                            refreshDramaItem(ksDrama){
                                dramaItem?.apply {
                                    localIndex?.apply {
                                        DramaEventTracker.trackEvent57(this@KSDramaPlayFragment.dramaItem, moduleName, moduleOrder, searchKeywords)
                                    }
                                }
                                DramaNotificationManagement.getInstance().subscribeVibrateChange()
                                // 取消看剧到指定时长
                                // 第n集看完事件
                                if (viewDramaFinishRunnable != null) {
                                    // Cancels the previous episode's countdown so it cannot fire
                                    // for a new episode.
                                    ThreadUtils2.removeFromUiThread(viewDramaFinishRunnable)
                                }

                                callContinueEntrance = true
                                this@KSDramaPlayFragment.dramaItem?.run {
                                    localTag = continueEntrance
                                }

                                this@KSDramaPlayFragment.dramaItem?.also { item ->
                                    item.gzKSDrama?.also { gzKSDrama ->
                                        gzKSDrama.episodeInfo?.also { ksEpisode ->
                                            this@KSDramaPlayFragment.dramaPlayCallBack?.onPlayProgress(gzKSDrama.episodeInfo.index)
                                            //集变换
                                            val localIndex = item.localIndex
                                            val index = ksEpisode.index


                                            // DataCenter is asked only when the episode index
                                            // differs from the last one recorded; a replay of the
                                            // same episode skips the request.
                                            if (localIndex == null || localIndex != index) {
                                                DataCenter.getDataCenterHolder().requestDrama(this@KSDramaPlayFragment.dramaItem!!, ksEpisode.contentId,index, 1, ksEpisode.episodeName, "",  2, {
                                                    //数据中心请求结束 选集 页面刷新
                                                    this@KSDramaPlayFragment.dramaPlayCallBack?.onEpisodeSelected(gzKSDrama.episodeInfo.index)
                                                }, {
                                                    this@KSDramaPlayFragment.dramaPlayCallBack?.onEpisodeSelected(gzKSDrama.episodeInfo.index)
                                                })


                                            }

                                            // Recorded after the check, so the next play start
                                            // compares against this episode.
                                            item.localIndex = gzKSDrama.episodeInfo.index

                                            //剧集 数据上报
                                            DramaEventTracker.trackEvent56(this@KSDramaPlayFragment.dramaItem, moduleName, moduleOrder, searchKeywords)

                                            // The ratio times videoDuration gives the delay in ms.
                                            // Example: ratio 0.8 and duration 60000 give 48000 ms,
                                            // and time sends 48 seconds when the request succeeds.
                                            DataCenter.getDataCenterHolder().getViewFinishEpisodeRatio {v ->
                                                currentViewFinishEpisode = (v!! * gzKSDrama.videoDuration).toLong() //这边是毫秒
                                                // 第n集看完事件
                                                //上报
                                                val time = (currentViewFinishEpisode!! / 1000).toLong()

                                                if (viewDramaFinishRunnable != null) {
                                                    ThreadUtils2.removeFromUiThread(viewDramaFinishRunnable)
                                                }
                                                currentViewFinishEpisode?.let { delay ->
                                                    viewDramaFinishRunnable = Runnable {
                                                        currentViewFinishEpisode = null
                                                        val episodeInfo = gzKSDrama.episodeInfo
                                                        DataCenter.getDataCenterHolder().requestDrama(this@KSDramaPlayFragment.dramaItem!!, episodeInfo.contentId,episodeInfo.index, 2, episodeInfo.episodeName, "", 2, {
                                                            DramaEventTracker.trackViewDuration(this@KSDramaPlayFragment.dramaItem, moduleName, moduleOrder, searchKeywords, time)
                                                        }, {

                                                        })
                                                    }

                                                    startPlayTime = SystemClock.elapsedRealtime()
                                                    ThreadUtils2.runInUiThreadDelayed(viewDramaFinishRunnable, delay)
                                                }
                                            }

                                        }

                                    }
                                }
                            }
                        }
                        // Tells the host the drama changed only when localIndex equals the
                        // finished episode's number.
                        override fun onVideoPlayCompleted(ksDrama: KsDramaInfo?) {
                            dramaItem?.run {
                                if(localIndex == ksDrama?.episodeInfo?.episodeNumber){

                                    dramaPlayCallBack?.onDramaChanged(this)
                                }
                            }
                        }
                    },
                    object : GZKsContentPage.InteractListener {
                        // After syncing, an episode that the cached item shows as unlocked is
                        // granted at once. Otherwise the callback is parked and the host receives
                        // the episode's index and lock state to start unlocking. If ksDrama is
                        // null, nothing runs and the callback is never answered.
                        override fun showAdIfNeeded(
                            activity: Activity?,
                            ksDrama: KsDramaInfo?,
                            callback: GZKsContentPage.InteractListener.RewardCallback?
                        ) {
                            ksDrama?.also { gzKSDrama ->
                                refreshDramaItem(gzKSDrama) {
                                    dramaItem?.getEpisode(gzKSDrama.episodeInfo.index)?.also {
                                        if(!it.locked){
                                            callback?.onRewardArrived()
                                            return@refreshDramaItem
                                        }
                                    }
                                    //先回调一次 是否解锁
                                    rewardCallback = callback
                                    dramaPlayCallBack?.onUnlockDramaInfo( DramaItem.Episode.create(
                                        gzKSDrama.episodeInfo.index,
                                        gzKSDrama.episodeInfo.isLocked
                            ))
                        }
                            }
                        }

                        // A missing drama or episode counts as locked.
                        override fun isEpisodeLocked(ksDrama: KsDramaInfo?): Boolean {
                            //回调后端解锁选集的状态
                            return ksDrama?.episodeInfo?.isLocked?:true
                        }
                    })

            // commitAllowingStateLoss lets the replace go through even after the fragment's state
            // has been saved.
            loadTubeContentPage?.also {
                childFragmentManager.beginTransaction()
                    .replace(R.id.fl_container, it.fragment)
                    .commitAllowingStateLoss()
            }
        }
    }


    /**
     * Undoes onViewCreated's EventBus registration, removes a pending countdown and releases the
     * KS loader.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        viewDramaFinishRunnable?.  let {
            ThreadUtils2.removeFromUiThread(it)
        }
        ComponentManager.Companion.getInstance().getDramaKSService().releaseKsLoader()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun newBasePresenter(): EmptyLifecycle {
        return EmptyLifecycle()
    }

    /**
     * Status 0 pauses the loader; any other status resumes it. Each action also sends its own
     * tracking event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(holder: StatusHolder) {
        ThreadUtils2.runInUiThread {
            if (holder.status == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    private fun resumeVideo() {
        ComponentManager.Companion.getInstance().getDramaKSService().resumeKsLoader()

        DramaEventTracker.trackEvent3(dramaItem/*上下文*/, moduleName, moduleOrder, searchKeywords)
    }

    private fun pauseVideo() {
        ComponentManager.Companion.getInstance().getDramaKSService().pauseKsLoader()
        DramaEventTracker.trackEvent5(dramaItem/*上下文*/, moduleName, moduleOrder, searchKeywords)
    }

    /**
     * If an item is already cached, it takes the new drama and the host is notified before
     * callback runs synchronously. Otherwise DataCenter fetches the detail asynchronously and
     * caches the result first. With neither an item nor a drama, callback never runs.
     */
    private fun refreshDramaItem(drama: KsDramaInfo?, callback: () -> Unit) {


        dramaItem?.also { dramaItem ->
            dramaItem.gzKSDrama = drama
                run {
                    dramaPlayCallBack?.onDramaLoaded(dramaItem)
                    callback.invoke()
                }
            // Returns so that an existing item never triggers the detail fetch below.
            return
        }

        drama?.apply {
            DataCenter.getDataCenterHolder().requestDramaDetailKS(this) {
                dramaItem = it

                dramaPlayCallBack?.onDramaLoaded(dramaItem!!)

                callback.invoke()
            }
        }
    }

}
