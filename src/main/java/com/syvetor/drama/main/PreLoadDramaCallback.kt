/*
 * Maps an operate-mode id to the preloading work for that mode, all of it tied to the stored
 * activity. MODE_WEAK_NET_EARN hands the withdraw guide result to PreLoadDramaResultHandler.
 * MODE_LOTTERY_LEVEL_WITHDRAW checks a version result and then the new-user state to choose
 * between a ProgressHolder start, an ACompareLoadCenter preload followed by CPOnSPage, and delayed
 * tab-switch ad preloads. MODE_BIG_CASHBACK_TRYOUT only schedules a tab-switch preload for one
 * withdraw guide version. Ids that match no branch do nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.ConfigLabels
import unnamed.ProgressHolder
import unnamed.StringDecoder
import unnamed.ThreadUtils2

//预加载微剧能力
class PreLoadDramaCallback constructor(private val activity: Activity) : Function1<Int, Unit> {

    override fun invoke(id: Int) {
        when (id) {
            OperateModeUtil.MODE_WEAK_NET_EARN -> {
                DataCenter.getInstance().getWithdrawGuide(PreLoadDramaResultHandler(activity))
            }
            OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW -> {
                DataCenter.getInstance().isLotteryAndLevelWithdrawVersion { s, i ->
                    if (i == 2) {
                        UserUtil.needShowNewUserRedPocket { needShow, needShowCode ->
                            if (ProgressHolder.getInstance().canPlay(needShowCode)) {
                                if (needShow) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    ProgressHolder.getInstance().start(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                }
                            } else {

                                // Eight codes share this path. Code 7 only gets the 3 s tab
                                // preload, and any other code gets nothing.
                                if (UserUtil.isCode5(needShowCode) || UserUtil.isCode9(needShowCode) || UserUtil.isCode4(needShowCode)
                                    || UserUtil.isCode12(needShowCode) || UserUtil.isCode13(needShowCode) || UserUtil.isCode14(needShowCode)
                                    || UserUtil.isCode6(needShowCode) || UserUtil.isCode8(needShowCode)) {
                                    if (needShow) {
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        val label =
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ConfigLabels.fallbackLabel()

                                        ACompareLoadCenter.getInstance().preload(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)

                                        // The order is the preload request, then the page start,
                                        // then the tab-switch preload 30000 ms later, compared
                                        // with 3000 ms when needShow is false.
                                        CPOnSPage.start(activity, ConfigLabels.fallbackLabel(), null)
                                        ///间隔30s再加载Tab开屏
                                        ThreadUtils2.runDelayed({
                                            TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                                        }, 30 * 1000);


                                    } else {
                                        ///3s后进行Tab开屏预加载
                                        ThreadUtils2.runDelayed({
                                            TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                                        }, 3 * 1000);
                                    }

                                } else if (UserUtil.isCode7(needShowCode)) {
                                    ///3s后进行Tab开屏预加载
                                    ThreadUtils2.runDelayed({
                                        TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                                    }, 3 * 1000);
                                }
                            }
                        }
                    } else {
                        // The Boolean from checkNewUser decides here; a user who is not new gets
                        // no preload in this mode.
                        UserUtil.checkNewUser {
                            if (it) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                ACompareLoadCenter.getInstance().preload(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                            }
                        }
                    }
                }
            }
            OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT -> {
                // This is read directly from DataCenter with no callback, so it reflects the
                // version held at this moment; only code 2001 schedules the preload.
                val withdrawVersion = DataCenter.getInstance().withdrawGuideVersion
                if (UserUtil.isCode2001(withdrawVersion)) {
                    // 加载tab开屏
                    ///3s后进行Tab开屏预加载
                    ThreadUtils2.runDelayed({
                        TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                    }, 3 * 1000)
                }
            }
        }
    }
}
