/*
 * Turns a result code into a set of ad preloads, each set gated by a user-state check that answers
 * through a callback. Code 1101 and any unlisted code wait on UserUtil.checkNewUser. Codes 1001 to
 * 1005 wait on UserUtil.needShowNewUserRedPocket. Every preload, page start and delayed task runs
 * inside those callbacks, so the held Activity is used after invoke has returned, and for code
 * 1005 it is still used when the delayed task fires, up to 30 seconds later.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.ActivityTagUtil
import unnamed.ConfigLabels
import unnamed.StringDecoder
import unnamed.ThreadUtils2

/**
 * Preloads the ads that belong to the given result code once the user state check answers.
 */
class PreLoadDramaResultHandler(private val activity: Activity) : (Int) -> Unit {

    /**
     * Nothing here remembers earlier calls, so invoking twice with the same code runs the user
     * check twice and repeats every preload it triggers.
     */
    override operator fun invoke(type: Int) {
        when (type) {
            // For 1101, only a new user gets anything: CPOnSPage is started with the fallback
            // label, and then one preload is issued; for other users the callback does nothing.
            1101 -> {
                UserUtil.checkNewUser {
                    if (it) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ConfigLabels.fallbackLabel()
                        // The third argument is passed as null, and the activity held by this
                        // handler is the launch context.
                        CPOnSPage.start(
                            activity,
                            ConfigLabels.fallbackLabel(), null
                        )
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ACompareLoadCenter.getInstance().preload(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ), activity
                        )

                    }
                }
            }
            // For 1003, a positive red-pocket answer issues two preloads; a negative answer issues
            // none.
            1003 -> {
                UserUtil.needShowNewUserRedPocket { needShow, price ->
                    if (needShow) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // Both preloads in this branch use the same activity and run one after the
                        // other in the same callback.
                        ACompareLoadCenter.getInstance().preload(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ), activity
                        )
                        ACompareLoadCenter.getInstance().preload(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ), activity
                        )

                    }
                }
            }
            // Codes 1001 and 1004 share this branch, so they always get the same three preloads.
            1001, 1004 -> {
                UserUtil.needShowNewUserRedPocket { needShow, price ->
                    if (needShow) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ACompareLoadCenter.getInstance().preload(
                            StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), activity
                        )
                        ACompareLoadCenter.getInstance().preload(
                            StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), activity
                        )
                        ACompareLoadCenter.getInstance().preload(
                            StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), activity
                        )

                    }
                }
            }

            // For 1002, a positive answer issues four preloads, the largest set of any code; a
            // negative answer issues none.
            1002 -> {
                UserUtil.needShowNewUserRedPocket { needShow, price ->
                    if (needShow) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ACompareLoadCenter.getInstance().preload(
                            StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), activity
                        )
                        ACompareLoadCenter.getInstance().preload(
                            StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), activity
                        )
                        ACompareLoadCenter.getInstance().preload(
                            StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), activity
                        )
                        ACompareLoadCenter.getInstance().preload(
                            StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), activity
                        )
                    }
                }
            }
            // Code 1005 is the only branch that acts on both answers: it starts a page and
            // preloads on a positive answer, and it schedules the tab-switch preload either way,
            // with a different delay.
            1005 -> {
                UserUtil.needShowNewUserRedPocket { needShow, price ->
                    if (needShow) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ConfigLabels.fallbackLabel()
                        ACompareLoadCenter.getInstance().preload(
                            StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), activity
                        )
                        // As in 1101, the page is started with the fallback label and a null third
                        // argument, here after the preload rather than before it.
                        CPOnSPage.start(
                            activity,
                            ConfigLabels.fallbackLabel(), null
                        )
                        // On a positive answer the delayed task waits 30000 ms, which is 30 s; the
                        // negative branch below waits 3000 ms, which is 3 s, so the tab-switch ad
                        // is prepared ten times sooner when no red pocket is shown.
                        ThreadUtils2.runDelayed({
                            // Inside the delayed task, the activity is tagged first and then the
                            // tab-switch ad is preloaded, so both steps happen together when the
                            // delay ends.
                            ActivityTagUtil.tag(
                                activity,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                        }, 30000L)

                    } else {
                        // On a negative answer nothing is preloaded right away; only this shorter
                        // delayed task runs, with the same two steps as the positive branch.
                        ThreadUtils2.runDelayed({
                            ActivityTagUtil.tag(
                                activity,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                        }, 3000L)
                    }
                }

            }
            else -> {
                // Any code not listed above, including zero or a negative value, lands here: a new
                // user gets one preload, and the page start that 1101 adds is skipped.
                UserUtil.checkNewUser {
                    if (it) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // This is the only action in the fallback branch; for a returning user the
                        // callback does nothing.
                        ACompareLoadCenter.getInstance().preload(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ), activity
                        )
                    }
                }
            }
        }
    }
}
