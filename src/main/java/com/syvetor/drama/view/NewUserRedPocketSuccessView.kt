/*
 * Shows a new-user red pocket success overlay: it inflates its layout, fills its labels with
 * decoded text and loops a Lottie animation once attached to a window. After it is attached and
 * the main service is ready, it fetches an ad config. If that config gives a positive open time in
 * seconds, the view runs a once-per-second countdown that ends by calling the detail listener.
 * Callers register close and detail lambdas, which the close and go buttons call, and hide() stops
 * the timer and animation before detaching the view.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.textview.RegularTextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.DecimalMath
import unnamed.StringDecoder

class NewUserRedPocketSuccessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleRes) {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Set in init by inflating with this view as parent and attachToRoot true, so the returned
     * root is this view itself; the lazy lookups below read from it and must not run before init
     * assigns it.
     */
    private lateinit var rootView: View

    private var onCloseListener: (() -> Unit)? = null

    private var onDetailClickListener: (() -> Unit)? = null
    private val animationView by lazy {
        rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
    }

    private val ivGo by lazy {
        rootView.findViewById<RegularTextView>(R.id.iv_go)
    }

    private val ivClose by lazy {
        rootView.findViewById<ImageView>(R.id.iv_close)
    }
    private val tvBalanceNumDesc by lazy {
        rootView.findViewById<TextView>(R.id.tv_balance_num_desc)
    }

    private val tvBalanceNumUnitRight by lazy {
        rootView.findViewById<TextView>(R.id.tv_balance_num_unit_right)
    }
    private val tvBalanceNumUnitLeft by lazy {
        rootView.findViewById<TextView>(R.id.tv_balance_num_unit_left)
    }
    private val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val autoCloseTimeTv by lazy {
        findViewById<TextView>(R.id.auto_close_time_tv)
    }

    init {
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.gz_drama_new_user_red_pocket_success_dialog_v2, this, true)

        val tvBalanceNumDesc = tvBalanceNumDesc
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val ivGo = ivGo
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())


        val tvBalanceNumUnitRight = tvBalanceNumUnitRight
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val tvBalanceNumUnitLeft = tvBalanceNumUnitLeft
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val autoCloseTimeTv = autoCloseTimeTv
        autoCloseTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Consume clicks on the root so they do not reach views underneath
        rootView.setOnClickListener {

        }
        // The go button fires the same detail listener as the end of the countdown, so a tap and
        // the timeout lead to one callback.
        ivGo?.setOnClickListener {
            onDetailClickListener?.invoke()
        }
        ivClose?.setOnClickListener {
            onCloseListener?.invoke()
        }
    }

    /**
     * Loops the decoded animation asset without end, restarting from the first frame each time,
     * until stopTimerAndAnimation cancels it.
     */
    fun playLottieAnimation() {
        animationView?.run {
            setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            repeatCount = LottieDrawable.INFINITE
            repeatMode = LottieDrawable.RESTART
        }

        animationView?.playAnimation()
    }

    /**
     * Holds the running countdown subscription so a later countdown or hide() can dispose it; it
     * is null until the first countdown starts.
     */
    private var timerDisposable: Disposable? = null
    fun stopTimerAndAnimation() {
        timerDisposable?.dispose()
        animationView?.cancelAnimation()
    }

    /**
     * Returns the context itself when it is an Activity; otherwise it asks ActivityUtils to
     * resolve one from the context.
     */
    private fun getActivity(): Activity? {
        var activity: Activity? = null
        if (context is Activity) {
            activity = context as Activity
        }
        return activity ?: ActivityUtils.getActivityByContext(context)
    }

    fun setOnCloseListener(onClose: (() -> Unit)?) {
        onCloseListener = onClose
    }

    fun getOnCloseListener(): (() -> Unit)? {
        return onCloseListener
    }

    fun setOnDetailClickListener(onClick: (() -> Unit)?) {
        onDetailClickListener = onClick
    }

    fun getOnDetailClickListener(): (() -> Unit)? {
        return onDetailClickListener
    }

    fun setBalanceNum(num: String) {
        tvBalanceNum?.text = num
    }

    /**
     * Stops the timer before removal so no later tick can call the detail listener once the view
     * has left its parent.
     */
    fun hide() {
        //重制timer， 动画
        stopTimerAndAnimation()

        visibility = GONE
        (parent as? ViewGroup)?.removeView(this)
    }

    /**
     * Each attach restarts the animation and asks for a fresh countdown; startCloseTimber disposes
     * any earlier subscription first, so repeated attaches do not stack timers.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        playLottieAnimation()


        ComponentManager.getInstance().getMainService()
            .runWhenReady {
                startCloseTimber()
            }
    }

    /**
     * The countdown starts only when the config callback gives a non-null bean whose
     * redPacketAutoOpenSec is above zero; otherwise the view waits for a tap.
     */
    private fun startCloseTimber() {
        //延迟自动关闭配置
        DataCenter.getInstance().getFastAdConfig {
            it?.let { billingConfigBean ->
                val autoOpenSec = billingConfigBean.redPacketAutoOpenSec
                if (autoOpenSec > 0) {
                    timerDisposable?.dispose()
                    // interval(0, 1 second) emits 0 at once and then 1, 2 and so on each second,
                    // scheduled on io and delivered on the main thread so the label can be
                    // changed.
                    timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // With autoOpenSec = 3 the label shows 3, 2, 1 and then 0; the tick
                            // with value 3 arrives about three seconds in and ends the countdown.
                            val remainder = autoOpenSec - it
                            this.autoCloseTimeTv?.text =
                                DecimalMath.formatWithPattern(remainder) +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                            // The subscription disposes itself before calling the detail listener,
                            // so the listener runs once per countdown.
                            if (it >= autoOpenSec) {
                                timerDisposable?.dispose()
                                onDetailClickListener?.invoke()
                            }
                        }
                }
            }
        }
    }
}
