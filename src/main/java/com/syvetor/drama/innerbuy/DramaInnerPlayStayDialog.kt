/*
 * Builds a stay-and-buy dialog shown during playback. It shows an expiry time, a title description
 * and an open-now price, and it reports user choices through four optional Runnable callbacks.
 * expireTime and openNowPrice write into their views as soon as they are set, and init applies
 * them again after the views are found, so they can be set before or after the layout exists.
 * buttonDesc reaches the confirm button only in onStart. The close and cancel buttons dismiss the
 * dialog before running their callbacks, while the confirm button leaves dismissing to
 * onPayCallback.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class DramaInnerPlayStayDialog(activity: Activity): NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    var activity: Activity = activity
    private var expireTimeTv: TextView? = null
    private var titleDescTv: TextView? = null
    private var openNowPriceTv: TextView? = null

    private var sureTv: TextView? = null

    var onPayCallback: Runnable? = null
    var onCloseCallback: Runnable? = null
    var onShowCallback: Runnable? = null
    var onLookGGUseCallback: Runnable? = null

    /**
     * Before init runs, the views are still null, so this setter only stores the value. When the
     * value equals the decoded constant, the title description is cleared; otherwise it gets a
     * different decoded text.
     */
    var expireTime: String = ""
        set(value) {
            field = value
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == value) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            expireTimeTv?.text = value
        }

    var buttonDesc: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    var openNowPrice: String = ""
        set(value) {
            field = value
            openNowPriceTv?.text = value
        }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_inner_play_stay_dialog
    }

    override fun init() {
        super.init()
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        expireTimeTv = findViewById(R.id.expire_time_tv)
        // This placeholder stays in place when expireTime is empty, because the block below is
        // then skipped.
        expireTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        titleDescTv = findViewById(R.id.title_desc_tv)
        openNowPriceTv = findViewById(R.id.open_now_price_tv)
        sureTv = findViewById(R.id.sure_tv)

        // This repeats the setter's logic for any value stored before the views existed. An empty
        // expireTime leaves titleDescTv at its layout default.
        if (!TextUtils.isEmpty(expireTime)) {
            expireTimeTv?.text = expireTime
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        openNowPriceTv?.text = openNowPrice

        val title_tv: TextView? = findViewById(R.id.title_tv)
        title_tv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val free_drama_num_tv: TextView? = findViewById(R.id.free_drama_num_tv)
        free_drama_num_tv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val free_drama_num_tv_desc: TextView? = findViewById(R.id.free_drama_num_tv_desc)
        free_drama_num_tv_desc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val open_now_text_tv: TextView? = findViewById(R.id.open_now_text_tv)
        open_now_text_tv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val open_now_price_tv_unit: TextView? = findViewById(R.id.open_now_price_tv_unit)
        open_now_price_tv_unit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())


        sureTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val cancel_tv: TextView? = findViewById(R.id.cancel_tv)
        cancel_tv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())


        // Calling dismiss first means onCloseCallback sees the dialog already dismissed.
        findViewById<View>(R.id.close_iv)?.setOnClickListener {
            dismiss()
            onCloseCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // This handler does not dismiss, so the dialog stays open unless onPayCallback closes it.
        findViewById<View>(R.id.sure_tv)?.setOnClickListener {
            onPayCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<View>(R.id.cancel_tv)?.setOnClickListener {
            dismiss()
            onLookGGUseCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

    }

    override fun callDismiss() {
        super.callDismiss()

    }

    /**
     * This runs on every start, so a buttonDesc changed between showings takes effect the next
     * time the dialog is shown. The window can be null, so the navigation bar colour is set only
     * when a window exists.
     */
    override fun onStart() {
        super.onStart()
        val window = window
        if(window!=null){
            BarUtils.setNavBarColor(window, ContextCompat.getColor(window.context,R.color.color_000000))
        }
        sureTv?.text = buttonDesc
    }

    /**
     * onShowCallback runs only after super.show() has returned.
     */
    override fun show() {
        super.show()
        onShowCallback?.run()
    }
}
