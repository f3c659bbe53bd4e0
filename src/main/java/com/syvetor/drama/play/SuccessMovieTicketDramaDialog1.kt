/*
 * Shows a reward dialog that cannot be cancelled and shows one of four panels, chosen by the
 * operate mode and by the user data from the base class's callback. init binds the views, fills
 * fixed labels and picks image art and top margins per mode. onStart sets the title and button
 * text, then fetches balance info and the mode to decide which groups are visible and what numbers
 * they show. When the go or close button is pressed, it stores a result callback and dismisses.
 * callDismiss then measures the visible ticket and red-pocket images and passes their window rects
 * to that callback before the base dismissal runs.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil

import unnamed.AnimationDialogBase
import unnamed.DecimalMath
import unnamed.DimenUtil
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog1(activity: Activity) : AnimationDialogBase(activity) {
    private var titleImage :ImageView? = null
    private var moveTicketImage :ImageView ?= null
    private var moveTicketImage2 :ImageView ?= null
    private var redPocketImage :ImageView ?= null
    private var ticketNum :TextView ?= null
    private var ticketNum2 :TextView ?= null
    private var successOverTitle :ImageView ?= null
    private var expNum :TextView ?= null
    private var expUnit :TextView ?= null
    private var expNum2 :TextView ?= null
    private var expUnit2 :TextView ?= null
    private var ticketTitle :TextView ?= null
    private var ticketTitle2 :TextView ?= null
    private var ticketDesc :TextView ?= null
    private var ticketDesc2 :TextView ?= null
    private var balanceNum :TextView ?= null
    private var balanceUnit :TextView ?= null
    private var balanceDesc :TextView ?= null
    private var goButton :TextView ?= null
    private var container : ViewGroup?=null
    /**
     * Window rects captured in callDismiss, in the [x, y, width, height] form built by
     * locationRect; each stays null if its view was unmeasured or its panel hidden.
     */
    private var ticketRect:IntArray? = null
    private var redPocketRect:IntArray? = null
    /**
     * Lazy, so each Group is looked up on first access in onStart or callDismiss rather than at
     * construction.
     */
    private val balanceInfoGroup by lazy {
        findViewById<Group>(R.id.g_tickect_balance)
    }
    private val expBalanceGroup by lazy {
        findViewById<Group>(R.id.g_exp_balance)
    }
    private val expGroup by lazy {
        findViewById<Group>(R.id.g_exp)
    }
    private val ticketGroup by lazy {
        findViewById<Group>(R.id.g_tickect)
    }

    /**
     * Null until the go or close button assigns it, so a dismissal without either press invokes
     * nothing in callDismiss.
     */
    private var resultCallback: ((ticketRect: IntArray?, redPocketRect: IntArray?) -> Unit)? = null

    // Returns [x, y, width, height] in window coordinates, or null while the view has no size yet.
    private fun locationRect(it: View): IntArray?{
        val locations = IntArray(2)
        // A view at window position (40, 300) sized 200x120 yields [40, 300, 200, 120]; a view
        // with zero width or height gives null, so callers keep a null rect instead of a zero-size
        // one.
        return if (it.width > 0 && it.height > 0) {
            it.getLocationInWindow(locations)
            return intArrayOf(locations[0], locations[1], it.width, it.height)
        } else {
            null
        }
    }
    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog
    }

    override fun init() {
        super.init()
        // Back presses and outside touches are disabled, leaving the go and close buttons as the
        // exits wired here.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
      successOverTitle =  findViewById(R.id.iv_success_over_title)
      titleImage =  findViewById(R.id.iv_title)
        moveTicketImage =findViewById(R.id.iv_move_tickect)
        moveTicketImage2 =findViewById(R.id.iv_move_tickect2)
        redPocketImage =findViewById(R.id.iv_red_pocket)
        ticketNum =  findViewById(R.id.tv_tickect_num)
        ticketNum2 =  findViewById(R.id.tv_tickect_num2)
        ticketTitle2 = findViewById(R.id.tv_tickect_title2)

        // These labels are fixed at bind time; onStart later rewrites expUnit and balanceUnit with
        // the same decoded text and changes only the go button's text.
        ticketTitle2?.setText(  StringDecoder.decode("e382bceeaebf70c97a637b776c7f39a66a64157bbc246bb48f6", "3ef8c7995123e0826a2ff030557e605f"))
        ticketDesc2 = findViewById(R.id.tv_tickect_desc2)
        ticketDesc2?.setText(  StringDecoder.decode("d840b475172bb8957cbacfdfbf4ef999690b0ac6ba20e1d024", "c3aeeb0654b2ae7871fd33d3d7062c59"))
        expNum = findViewById(R.id.tv_exp_num)
        expUnit = findViewById(R.id.tv_exp_unit)
        expUnit?.setText(  StringDecoder.decode("2f634f1cfb43b544d389eb9df", "e290298d61e9ebf2ab3ef64f8e3575bd"))
        expUnit2 = findViewById(R.id.tv_exp_unit2)
        expUnit2?.setText(  StringDecoder.decode("7acf768173b0e8d5aee3304cee", "ab0452b8992af00fece1c084dabbbf6e"))
        expNum2 =  findViewById(R.id.tv_exp_num2)
        balanceNum =  findViewById(R.id.tv_balance_num)
        balanceUnit =  findViewById(R.id.tv_balance_unit)
        balanceUnit?.setText(  StringDecoder.decode("4334870fc5338b91c11c83b040", "0108728bd7fcb534c07f9b05c43fdfbe"))
        balanceDesc =  findViewById(R.id.tv_balance_desc)
        ticketDesc = findViewById(R.id.tv_tickect_desc)
        ticketDesc?.setText(  StringDecoder.decode("0c9c988db0efb370846b0cb11738a6d798c8e686a86ebc254820", "b93a06cf7a04bba82ee9ce3ebbbe89c2"))
        ticketTitle = findViewById(R.id.tv_tickect_title)
        ticketTitle?.setText(  StringDecoder.decode("7075f2b78c28cb1c7091d846d376d9e263471ce5a7b97a770897", "1b06bcab4bef3332c496069528690477"))
        goButton =  findViewById(R.id.iv_go)
        goButton?.setText(  StringDecoder.decode("", "4479c974ce44c1c57d0cc1a346ce0109"))
        // The callback is chosen before dismiss() because callDismiss reads resultCallback; the go
        // button selects denyCallback and the close button grantCallback.
        goButton?.setOnClickListener {
            resultCallback = denyCallback
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            resultCallback = grantCallback
            dismiss()
        }
        // Both mode values checked here select the experience layout, in which the second ticket
        // image and the red-pocket image take the exp art and the first ticket image takes the
        // red-pocket art.
        OperateModeUtil.instance.getOperateMode {
            if (it == OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW || it == OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT) {
                moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_exp)
                redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
                moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                // The experience layout pushes both top images down with gz_dp_100, while the
                // other modes use gz_dp_88.
                moveTicketImage?.let {
                    (it.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                       DimenUtil.dimenToPx(R.dimen.gz_dp_100)
                }

                redPocketImage?.let {
                    (it.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                         DimenUtil.dimenToPx(R.dimen.gz_dp_100)
                }
            } else {
                moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                redPocketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                moveTicketImage?.let {
                    (it.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                        DimenUtil.dimenToPx(R.dimen.gz_dp_88)
                }

                redPocketImage?.let {
                    (it.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                        DimenUtil.dimenToPx(R.dimen.gz_dp_88)
                }
            }
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // With no callback data, nothing below runs and every view keeps its layout defaults.
        callback?.also { userData ->
            if (userData.successOver) {
                // The successOver state uses a fixed 175x40 title with the over art and shows
                // successOverTitle. The other state uses INVISIBLE, so that view still keeps its
                // layout space.
                titleImage?.let{
                    it.layoutParams.width = DimenUtil.dimenToPx(R.dimen.gz_dp_175)
                    it.layoutParams.height =
                        DimenUtil.dimenToPx(R.dimen.gz_dp_40)
                    // The layoutParams fields are changed in place, which does not trigger a new
                    // layout by itself, so requestLayout is needed for the new size to apply.
                    it.requestLayout()
                }
                titleImage?.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                goButton?.setText(StringDecoder.decode("434efff4f4127e7f0228102d010ff075", "699a99086473ecff5d4cf63ecdfbf096"))
                successOverTitle?.visibility = View.VISIBLE
            } else {
                OperateModeUtil.instance.getOperateMode { mode ->
                    titleImage?.let{
                        it.layoutParams.height =
                            DimenUtil.dimenToPx(R.dimen.gz_dp_40)
                        // The title height stays gz_dp_40 and only the width and art depend on the
                        // mode: 205 dp in the experience modes and 142 dp otherwise.
                        if (mode == OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW || mode == OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT) {
                            it.layoutParams.width = DimenUtil.dimenToPx(R.dimen.gz_dp_205)
                            titleImage?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                        } else {
                            it.layoutParams.width = DimenUtil.dimenToPx(R.dimen.gz_dp_142)
                            titleImage?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title)
                        }
                        it.requestLayout()
                    }
                }


                goButton?.setText(StringDecoder.decode("303c8ab9bad364b23d05ae2", "1b1f0db816197139a3668fddfdb4df6d"))
                successOverTitle?.visibility = View.INVISIBLE
            }
            // Visibility is decided only after both balance info and the mode arrive. There are
            // four outcomes: experience panel, experience-plus-balance panel, ticket-only panel,
            // or ticket-plus-balance panel. Each branch hides every view of the other three before
            // it shows its own views.
            DataCenter.instance.getBalanceInfo { balanceInfo ->
                OperateModeUtil.instance.getOperateMode { mode ->
                    if (mode == OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW || mode == OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT) {
                        // For example, awardBalance 0 in an experience mode shows only expGroup,
                        // moveTicketImage2 and the second exp number and unit. A positive
                        // awardBalance shows expBalanceGroup with both top images.
                        if (userData.awardBalance <= 0) {

                            balanceInfoGroup?.visibility = View.INVISIBLE
                            moveTicketImage?.visibility = View.INVISIBLE
                            redPocketImage?.visibility = View.INVISIBLE
                            balanceNum?.visibility = View.INVISIBLE
                            balanceUnit?.visibility = View.INVISIBLE
                            ticketTitle?.visibility = View.INVISIBLE
                            ticketNum?.visibility = View.INVISIBLE
                            balanceDesc?.visibility = View.INVISIBLE
                            ticketDesc?.visibility = View.INVISIBLE
                            expBalanceGroup?.visibility = View.INVISIBLE
                            expUnit?.visibility = View.INVISIBLE
                            expNum?.visibility = View.INVISIBLE
                            ticketGroup?.visibility = View.INVISIBLE
                            ticketNum2?.visibility = View.INVISIBLE
                            ticketTitle2?.visibility = View.INVISIBLE
                            ticketDesc2?.visibility = View.INVISIBLE

                            expGroup?.visibility = View.VISIBLE
                            moveTicketImage2?.visibility = View.VISIBLE
                            expNum2?.visibility = View.VISIBLE
                            expUnit2?.visibility = View.VISIBLE
                        } else {

                            balanceInfoGroup?.visibility = View.INVISIBLE
                            ticketTitle?.visibility = View.INVISIBLE
                            ticketNum?.visibility = View.INVISIBLE
                            balanceDesc?.visibility = View.INVISIBLE
                            ticketDesc?.visibility = View.INVISIBLE
                            ticketGroup?.visibility = View.INVISIBLE
                            moveTicketImage2?.visibility = View.INVISIBLE
                            ticketNum2?.visibility = View.INVISIBLE
                            ticketTitle2?.visibility = View.INVISIBLE
                            ticketDesc2?.visibility = View.INVISIBLE
                            expGroup?.visibility = View.INVISIBLE
                            expNum2?.visibility = View.INVISIBLE
                            expUnit2?.visibility = View.INVISIBLE

                            expBalanceGroup?.visibility = View.VISIBLE
                            moveTicketImage?.visibility = View.VISIBLE
                            redPocketImage?.visibility = View.VISIBLE
                            balanceNum?.visibility = View.VISIBLE
                            balanceUnit?.visibility = View.VISIBLE
                            expUnit?.visibility = View.VISIBLE
                            expNum?.visibility = View.VISIBLE
                        }
                        // These texts are written whichever panel is visible, so hidden views also
                        // hold current values.
                        expNum2?.setText("+" + userData.awardExp)
                        expNum?.setText("+" + userData.nickname)
                        expUnit?.setText(  StringDecoder.decode("2f634f1cfb43b544d389eb9df", "e290298d61e9ebf2ab3ef64f8e3575bd"))
                        balanceNum?.setText("+" + userData.awardExp)
                        balanceUnit?.setText(  StringDecoder.decode("4334870fc5338b91c11c83b040", "0108728bd7fcb534c07f9b05c43fdfbe"))
                    } else {
                        // In the other modes, a zero or negative awardBalance shows the
                        // ticket-only group with moveTicketImage2. A positive one shows
                        // balanceInfoGroup with the ticket count, balance and description.
                        if (userData.awardBalance <= 0) {

                            balanceInfoGroup?.visibility = View.INVISIBLE
                            moveTicketImage?.visibility = View.INVISIBLE
                            redPocketImage?.visibility = View.INVISIBLE
                            balanceNum?.visibility = View.INVISIBLE
                            balanceUnit?.visibility = View.INVISIBLE
                            ticketTitle?.visibility = View.INVISIBLE
                            ticketNum?.visibility = View.INVISIBLE
                            balanceDesc?.visibility = View.INVISIBLE
                            ticketDesc?.visibility = View.INVISIBLE
                            expBalanceGroup?.visibility = View.INVISIBLE
                            expUnit?.visibility = View.INVISIBLE
                            expNum?.visibility = View.INVISIBLE
                            expGroup?.visibility = View.INVISIBLE
                            expNum2?.visibility = View.INVISIBLE
                            expUnit2?.visibility = View.INVISIBLE

                            ticketGroup?.visibility = View.VISIBLE
                            moveTicketImage2?.visibility = View.VISIBLE
                            ticketNum2?.visibility = View.VISIBLE
                            ticketTitle2?.visibility = View.VISIBLE
                            ticketDesc2?.visibility = View.VISIBLE
                        } else {

                            ticketGroup?.visibility = View.INVISIBLE
                            moveTicketImage2?.visibility = View.INVISIBLE
                            ticketNum2?.visibility = View.INVISIBLE
                            ticketTitle2?.visibility = View.INVISIBLE
                            ticketDesc2?.visibility = View.INVISIBLE
                            expGroup?.visibility = View.INVISIBLE
                            expNum2?.visibility = View.INVISIBLE
                            expUnit2?.visibility = View.INVISIBLE
                            expBalanceGroup?.visibility = View.INVISIBLE
                            expUnit?.visibility = View.INVISIBLE
                            expNum?.visibility = View.INVISIBLE

                            balanceInfoGroup?.visibility = View.VISIBLE
                            moveTicketImage?.visibility = View.VISIBLE
                            redPocketImage?.visibility = View.VISIBLE
                            balanceNum?.visibility = View.VISIBLE
                            balanceUnit?.visibility = View.VISIBLE
                            ticketTitle?.visibility = View.VISIBLE
                            ticketNum?.visibility = View.VISIBLE
                            balanceDesc?.visibility = View.VISIBLE
                            ticketDesc?.visibility = View.VISIBLE
                        }
                        // Both ticket counters receive the same awardMovieTicket value, so either
                        // panel shows the same number.
                        ticketNum?.setText(userData.awardMovieTicket.toString())
                        ticketNum2?.setText(userData.awardMovieTicket.toString())
                        balanceNum?.setText("+" + userData.nickname)
                        balanceUnit?.setText(  StringDecoder.decode("4334870fc5338b91c11c83b040", "0108728bd7fcb534c07f9b05c43fdfbe"))
                        // The gap is computed from the withdrawal threshold in the fetched balance
                        // info and the user's balance in the callback data.
                        val differenceBalance = DecimalMath.subtractDouble(balanceInfo.withdrawMinMoney, userData.balance)
                        // Only a positive result builds the description around it; zero or
                        // negative clears the text.
                        if (differenceBalance > 0.0) {
                            balanceDesc?.setText(  StringDecoder.decode("1a87cf02b957af57de8b", "41c6e5f16fac706666f0e317fada3ee4") + differenceBalance + StringDecoder.decode("ae9b36b59d548591d948de75b67bc", "73fbb550107737280c6a3b1c40e00903"))
                        } else {
                            balanceDesc?.setText("")
                        }
                    }
                }
            }
        }
    }

    override fun callDismiss() {
        // The group visibility set in onStart identifies the panel now on screen, and that decides
        // which images are measured.
        val hasTicketBalanceInfo = balanceInfoGroup?.visibility == View.VISIBLE
        val hasExpBalanceInfo = expBalanceGroup?.visibility == View.VISIBLE
        // In either balance panel, the first ticket image and the red-pocket image are measured
        // while still laid out, before the dialog goes away.
        if (hasTicketBalanceInfo || hasExpBalanceInfo) {
            moveTicketImage?.let {
                ticketRect = locationRect(it)
            }
            redPocketImage?.let {
                redPocketRect = locationRect(it)
            }
        }

        // This step runs after the block above, so in the experience-plus-balance panel the second
        // ticket image's rect replaces the one taken from the first.
        if ( hasExpBalanceInfo || expGroup?.visibility == View.VISIBLE) {
            moveTicketImage2?.let {
                ticketRect = locationRect(it)
            }
        }

        // In modes 4 and 5 the two target rects are handed over in swapped order.
        OperateModeUtil.instance.getOperateMode { mode ->
            if (mode == OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW || mode == OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT) {
                resultCallback?.invoke(redPocketRect, ticketRect)
            } else {
                resultCallback?.invoke(ticketRect, redPocketRect)
            }
            // The base dismissal runs inside the mode callback, after resultCallback has been
            // given the rects.
            super.callDismiss()
        }
    }
}
