/*
 * Shows a success dialog for the data in the inherited callback, then reports where its pocket and
 * exp images sit in the window when it closes. applyNavBarColor binds the views and buttons,
 * onStart fills in the amounts and texts, and init measures the images and starts balanceView's
 * drag animation inside the fl_ani container. Each button picks grantCallback or denyCallback
 * before dismissing, and callDismiss measures the images again and passes both rects to that
 * choice. expEnabled, descText and buttonText must be set before the dialog starts if they are to
 * take effect.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.play.DramaBalanceView

class RedPocketSuccessDialog(activity: Activity) : AnimationDialogBase(activity) {

    private var titleView: ImageView? = null
    private var pocketView: ImageView? = null
    private var balanceNumView: TextView? = null
    private var balanceUnitView: TextView? = null
    private var balanceDescView: TextView? = null
    private var expView: ImageView? = null
    private var expNumView: TextView? = null
    private var expUnitView: TextView? = null
    private var goButton: TextView? = null
    private var containerView: ViewGroup? = null
    private var aniContainer: ViewGroup? = null
    private var balanceView: DramaBalanceView? = null

    var descText  = ""
    var buttonText  = ""
    private var pocketRect: IntArray? = null
    var expEnabled: Boolean = false
    private var expRect: IntArray? = null
    /**
     * Set by the go or close button just before dismiss; if the dialog is dismissed any other way,
     * it stays null and no rects are reported.
     */
    private var resultCallback: ((pocketPos: IntArray?, expPos: IntArray?) -> Unit)? = null

    private fun dismissOnClose() {
        resultCallback = denyCallback
        dismiss()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog
    }

    // Returns x, y, width and height in the window, or null if the view has no size yet
    private fun getViewRect(v: View): IntArray? {
        // For example, a 200×120 view whose top-left corner sits at (40, 300) in the window yields
        // [40, 300, 200, 120], and an unmeasured view yields null.
        val result = IntArray(2)
        if (v.width > 0 && v.height > 0) {
            v.getLocationInWindow(result)
            return intArrayOf(result[0], result[1], v.width, v.height)
        }
        return null
    }

    override fun init() {
        super.init()

        // With expEnabled false, expRect stays null, so startDrag and the result callback receive
        // no exp position.
        if( expEnabled ) {
            expView?.let { expRect = getViewRect(it) }
        }
        pocketView?.let { pocketRect = getViewRect(it) }
        val data = callback
        val group = aniContainer
        if( null != data && null != group) {
            balanceView?.startDrag(group, expRect, pocketRect, data)
        }
    }

    override fun applyNavBarColor() {
        super.applyNavBarColor()

        // Back presses and outside taps cannot close the dialog, which leaves the two buttons as
        // the ways that set resultCallback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        containerView = findViewById(R.id.container)
        titleView = findViewById(R.id.iv_title)
        pocketView = findViewById(R.id.iv_red_pocket)
        balanceNumView = findViewById(R.id.tv_balance_num)
        balanceUnitView = findViewById(R.id.tv_balance_unit)
        expView = findViewById(R.id.iv_exp)
        expNumView = findViewById(R.id.tv_exp_num)
        expUnitView = findViewById(R.id.tv_exp_unit)
        balanceDescView = findViewById(R.id.tv_balance_desc)
        goButton = findViewById(R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        balanceUnitView?.text =  StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceDescView?.text =  StringDecoder.decode(byteArrayOf(), byteArrayOf())

        goButton?.setOnClickListener {
            resultCallback = grantCallback
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            dismissOnClose()
        }

        
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.onVisibilityChanged(false)

        aniContainer  = findViewById(R.id.fl_ani)
    }

    /**
     * Has no effect before applyNavBarColor has bound goButton.
     */
    fun setEnable(enable: Boolean) {
        goButton?.isEnabled = enable
    }

    /**
     * The rects are read again here so the callback gets positions taken after layout, even if
     * init ran before the views had a size.
     */
    override fun callDismiss() {

        pocketView?.let { pocketRect = getViewRect(it) }
        if( expEnabled ) {
            expView?.let { expRect = getViewRect(it) }
        }
        
        resultCallback?.invoke(pocketRect, expRect)
        super.callDismiss()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        callback?.let {
            // Amounts get a plus sign: a nickname of 5 shows as "+5", and an awardExp of 20 shows
            // as "+20".
            balanceNumView?.text = "+" + it.nickname
            balanceUnitView?.text =  StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if( expEnabled) {
                expView?.visibility = View.VISIBLE
                expNumView?.visibility = View.VISIBLE
                expUnitView?.visibility = View.VISIBLE
                expNumView?.text = "+" + it.awardExp
                expUnitView?.text =  StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }else{
                expView?.visibility = View.GONE
                expNumView?.visibility = View.GONE
                expUnitView?.visibility = View.GONE
            }
        }

        // An empty descText or buttonText falls back to the decoded default text.
        if( descText.isNotEmpty() ){
            balanceDescView?.text = descText
        }else {
            balanceDescView?.text =  StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        if( buttonText.isNotEmpty() ) {
            goButton?.text = buttonText
        }else {
            goButton?.text =  StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }


}
