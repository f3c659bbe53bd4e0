/*
 * Hosts one of two balance views, chosen when it is built, and forwards the ViewCallback calls it
 * overrides to that child. Big-cashback tryout mode gives DramaBalanceView2. Otherwise,
 * DataCenter's lottery/withdraw check gives DramaBalanceView2 when it is shown with version 2, and
 * DramaBalanceView1 in every other case. While attached, the view listens on the default EventBus
 * for DramaRefreshEvent and refreshes the child.
 */
package com.syvetor.drama.play

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DramaRefreshEvent
import unnamed.UserData
import unnamed.ViewCallback

class DramaBalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ViewCallback {

    /**
     * Null until the mode callback adds a child; until then, forwarded calls do nothing and
     * onBackPressed returns false.
     */
    private var callback: ViewCallback? = null

    init {
        OperateModeUtil.getInstance().getOperateMode { mode ->
            if (mode == OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT) {
                addView(DramaBalanceView2(context).also {
                    callback = it
                })
            } else {
                DataCenter.Companion.getInstance().isLotteryAndLevelWithdrawVersion { show, version ->
                    if (show && version == 2) {
                        addView(DramaBalanceView2(context).also {
                            callback = it
                        })
                    } else {
                        addView(DramaBalanceView1(context).also {
                            callback = it
                        })
                    }
                }
            }
        }
    }

    override fun onShown() {
        callback?.onShown()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        callback?.onVisibilityChanged(visible)
    }

    override fun startDrag(
        parent: ViewGroup?,
        sourceLocation: IntArray?,
        targetLocation: IntArray?,
        saveData: UserData
    ) {
        // The wrapper is made visible first so that the child's drag can be seen.
        visibility = VISIBLE
        callback?.startDrag(parent, sourceLocation, targetLocation, saveData)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Registering here and unregistering in onDetachedFromWindow limits event delivery to the
        // time the view is attached.
        EventBus.getDefault().register(this)
    }

    override fun onBackPressed(): Boolean {
        return callback?.onBackPressed() ?: false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        EventBus.getDefault().unregister(this)
    }

    override fun refresh() {
        callback?.refresh()
    }

    /**
     * Delivered on the main thread, where the child's refresh can update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: DramaRefreshEvent) {
        refresh()
    }
}
