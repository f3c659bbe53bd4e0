/*
 * Shows a cancellable dialog that offers a purchase at a price, shows expiry text and passes
 * button taps to optional callbacks. Callers may set the price and expiry before or after the
 * views exist. The setters store each value in a field and also write any view that is already
 * bound. init() binds the views, fills fixed labels and then reapplies the stored values. The
 * close and cancel controls dismiss before running their callbacks, and show() runs onShowCallback
 * after the base show.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R

import unnamed.StringDecoder

class DramaInnerBuyStayDialog(var activity: Activity) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

    private var titleDescTv: TextView?=null

    private var openNowPriceTv: TextView?=null

    /**
     * Kept so that a price set before init() can still be shown, because init() copies it into
     * openNowPriceTv.
     */
    private var openNowPrice: String = ""

    /**
     * Kept for the same reason, but init() reapplies it only when it is non-empty.
     */
    private var expireTime: String = ""

    private var expireTimeTv: TextView?=null

    private var freeDramaNumTv: TextView?=null

    /**
     * Each callback is optional, and a null one is simply skipped.
     */
    var onCloseCallback: Runnable?=null
    var onPayCallback: Runnable?=null
    var onShowCallback: Runnable?=null
    var onLeaveCallback: Runnable?=null

    /**
     * Callable before init(): the view is still null then, so only the field is set and init()
     * shows it later.
     */
    fun setOpenNowPrice(price: String) {
        openNowPrice = price
        openNowPriceTv?.text = price
    }

    fun setExpireTime(expireTime: String) {
        this.expireTime = expireTime
        // The title description is cleared when the expiry equals one decoded value and is
        // otherwise set to another; init() repeats this same check.
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
            titleDescTv?.text = ""
        } else {
            titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        expireTimeTv?.text = expireTime
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_inner_buy_stay_dialog
    }

    override fun init() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val title_tv = findViewById<TextView>(R.id.title_tv)
            title_tv?.let {
                it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        val sure_tv = findViewById<TextView>(R.id.sure_tv)
            sure_tv?.let {
                it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        val open_now_text_tv = findViewById<TextView>(R.id.open_now_text_tv)
            open_now_text_tv?.let {
                it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        val free_drama_num_desc = findViewById<TextView>(R.id.free_drama_num_desc)
            free_drama_num_desc?.let {
                it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        val open_now_price_tv_unit = findViewById<TextView>(R.id.open_now_price_tv_unit)
            open_now_price_tv_unit?.let {
                it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            expireTimeTv = findViewById<TextView>(R.id.expire_time_tv)
            expireTimeTv?.let {
                it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            freeDramaNumTv = findViewById<TextView>(R.id.free_drama_num_tv)
            freeDramaNumTv?.let {
                it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

        titleDescTv = findViewById<TextView>(R.id.title_desc_tv)
        openNowPriceTv = findViewById<TextView>(R.id.open_now_price_tv)

        // An empty expiry keeps the label text that init() just gave expireTimeTv and leaves the
        // title description as laid out.
        if (!TextUtils.isEmpty(expireTime)) {
            expireTimeTv?.text = expireTime
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        openNowPriceTv?.text = openNowPrice

        // dismiss() runs before the callback, so the dialog is already closing when the callback
        // runs.
        findViewById<View>(R.id.close_iv)?.let {
            it.setOnClickListener {
                dismiss()
                onCloseCallback?.run()
            }
        }

        // Unlike close and cancel, this does not dismiss, so the dialog stays open unless the
        // callback closes it.
        findViewById<View>(R.id.sure_tv)?.let {
            it.setOnClickListener {
               onPayCallback?.run()
            }
        }

        findViewById<TextView>(R.id.cancel_tv)?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            it.setOnClickListener {
                dismiss()
                onLeaveCallback?.run()
            }
        }
    }

    override fun callDismiss() {
        super.callDismiss()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * onShowCallback runs only after the base show() has returned.
     */
    override fun show() {
        super.show()
        onShowCallback?.run()
    }
}
