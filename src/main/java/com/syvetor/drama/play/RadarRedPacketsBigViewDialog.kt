/*
 * Shows a dialog that pops a balance card in from zero scale and pulses its go button, then passes
 * the red-packet image's on-screen location back to the caller when closed. The caller sets
 * addBalance, the two callbacks and optionally xy before showing. onStart then fills the balance
 * text, sets the pop-in pivot from xy and starts both animator sets. The close and go handlers
 * record the location into ivRedPocketPosition before invoking their callback, and onStop cancels
 * the animators.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import unnamed.StringDecoder
import unnamed.ViewLocationUtil
import kotlin.math.abs

/**
 * desc : 雷达红包弹窗-提现成功
 */
class RadarRedPacketsBigViewDialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog) {
    /**
     * Resolved on first access, so only after the layout from getLayoutResource is inflated; all
     * later uses go through safe calls.
     */
    private val clRoot by lazy {
        findViewById<View>(R.id.cl_root)
    }

    private val ivGo by lazy {
        findViewById<View>(R.id.iv_go)
    }

    private val ivRedPocket by lazy {
        findViewById<View>(R.id.iv_red_pocket)
    }

    //  左-余额
    private val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }

    //  右-总余额
    private val tvTotalBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_total_balance_num)
    }

    //  右-总余额描述
    private val tvTotalBalanceDesc by lazy {
        findViewById<TextView>(R.id.tv_total_balance_desc)
    }

    //  余额右侧单位
    private val tvBalanceNumUnitRight by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit_right)
    }

    //  余额描述
    private val tvBalanceNumDesc by lazy {
        findViewById<TextView>(R.id.tv_balance_num_desc)
    }

    //  底部描述
    private val tvBalanceBottomDesc by lazy {
        findViewById<TextView>(R.id.tv_balance_bottom_desc)
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_radar_red_packets_big_success_dialog
    }

    //余额（数字）
    var addBalance: String? = null

    //关闭回调
    var closeRunnable: Function1<IntArray?, Unit?>? = null

    //前往回调
    var goRunnable: Function1<IntArray?, Unit?>? = null

    private var clRootAni: AnimatorSet? = null
    private var ivGoAni: AnimatorSet? = null
    override fun init() {
        super.init()
        // With back and outside taps disabled, only the close and go buttons end the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceBottomDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            ivRedPocket?.let {
                // Taken before the shrink starts, so the callback receives the image's location at
                // full size.
                ivRedPocketPosition = ViewLocationUtil.getLocation(it)
            }
            clRoot?.let { root ->
                root.animate().setDuration(300).scaleX(0.0f).scaleY(0.0f)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            callDismiss()
                            // Clears the listener so a later animate() on the same root view does
                            // not fire this dismiss callback again.
                            root.animate().setListener(null)
                            closeRunnable?.invoke(ivRedPocketPosition)
                        }
                    }).start()
            }
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            ivRedPocket?.let {
                ivRedPocketPosition = ViewLocationUtil.getLocation(it)
            }
            // Unlike close, go dismisses at once with no shrink animation.
            callDismiss()
            goRunnable?.invoke(ivRedPocketPosition)
        }
    }

    /**
     * Written by both click handlers; stays null if ivRedPocket is not found.
     */
    private var ivRedPocketPosition: IntArray? = null

    override fun onStart() {
        super.onStart()
        addBalance?.let {
            // Applied on every start, so addBalance must be set before the dialog is shown.
            tvBalanceNum?.text=it
        }
        clRoot?.let { root ->
            root.scaleX = 0f
            root.scaleY = 0f
            xy?.let { pos ->
                root.pivotX = pos[0].toFloat() + abs(pos[2].toFloat()) / 2
                root.pivotY = pos[1].toFloat() + abs(pos[3].toFloat()) / 2
            }
            // Cancelling the previous set stops a second show from stacking a competing scale
            // animation.
            clRootAni?.cancel()
            val set = AnimatorSet()
            // Keyframes are evenly spaced with a linear interpolator, so the scale reaches 1.2 at
            // 150 ms and settles at 1.0 at 300 ms.
            set.playTogether(ValueAnimator.ofFloat(0f, 1.2f, 1.0f).apply {
                interpolator = LinearInterpolator()
                duration = 300
                addUpdateListener {
                    val value = it.animatedValue as Float
                    clRoot?.scaleX = value
                    clRoot?.scaleY = value
                }
            })
            set.start()
            clRootAni = set
        }
        ivGoAni?.cancel()
        val set = AnimatorSet()
        set.playTogether(ValueAnimator.ofFloat(0f, 1.2f, 1.0f).apply {
            interpolator = LinearInterpolator()
            duration = 300
            addUpdateListener {
                val value = it.animatedValue as Float
                ivGo?.scaleX = value
                ivGo?.scaleY = value
            }
        }, ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f).apply {
            interpolator = LinearInterpolator()
            duration = 880
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val value = it.animatedValue as Float
                ivGo?.scaleX = value
                ivGo?.scaleY = value
            }
        })
        set.start()
        ivGoAni = set
    }

    //坐标
    private var xy: IntArray? = null

    //设置坐标
    fun xy(it: IntArray) {
        xy = it
    }

    override fun onStop() {
        super.onStop()
        // The infinite pulse would otherwise keep running after the dialog stops.
        clRootAni?.cancel()
        ivGoAni?.cancel()
    }

    /**
     * Returning null supplies no AnimationSet; the pop-in and shrink come from this class's own
     * animators.
     */
    override fun getInAnimation(): AnimationSet? {
        return null
    }

    override fun getOutAnimation(): AnimationSet? {
        return null
    }
}
