/*
 * Shows one heat type's dramas as a two-column grid, choosing the type by the name passed in the
 * fragment arguments. On view creation it reads the type name and order, builds the RecyclerView
 * with an anonymous adapter over the inherited mDramaList, then fills that list from a preassigned
 * dramaList or by asking the presenter. The presenter's callback keeps only the group whose type
 * name matches. Holders that have been created or bound are kept in pageItemViewHolder so that
 * resume and scroll-stop events reach them, and scrolling fades in the list background.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil

import org.greenrobot.eventbus.EventBus

import unnamed.AnalyticsTracker
import unnamed.DimenUtil
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.HeatDrama
import unnamed.MainFragmentSubscriber
import unnamed.MediaLoader
import unnamed.StringDecoder

class DramaHomeDetailFragmentB : BaseDramaHomeDetailFragment() {
    /**
     * Read from the arguments; a value of 0 marks the page whose first item registers the pending
     * pair and may trigger the new-user guide.
     */
    private var mTypeOrder: Int = 0
    private var mTypeName: String = ""

    /**
     * When this is set before the view is created, requestData uses it directly and skips the
     * presenter request.
     */
    var dramaList: List<HeatDrama>? = null

    /**
     * Looked up on every access, so it is null whenever the fragment has no view.
     */
    private val mRecyclerView: RecyclerView?
        get() = view?.findViewById(R.id.recycler_view)

    private var mAdapter: RecyclerView.Adapter<BaseViewHolder>? = null

    /**
     * Running sum of vertical scroll deltas since the listener was added; it drives the background
     * alpha.
     */
    private var recyclerViewScrollY: Int = 0

    /**
     * Holders that have been created or bound and not yet recycled; they receive onResume and
     * onScrollStop.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()

    /**
     * Starts at -1 so that the first change into the idle state counts as a scroll stop.
     */
    var recyclerViewOnScrollStateChangedLastState = -1

    /**
     * Scroll distance in pixels over which the background goes from transparent to opaque.
     */
    private val gradientHeight: Int = DimenUtil.dimenPx(R.dimen.gz_dp_584)

    /**
     * Created lazily on first use; activity!! throws if the fragment is not attached at that
     * moment. The user cannot cancel the dialog.
     */
    private val loadingV2Dialog: LoadingV2Dialog by lazy {
        val loadingDialog = LoadingV2Dialog(activity!!, ContextCompat.getColor(activity!!, R.color.color_ffffff))
        loadingDialog.setCancelable(false)
        loadingDialog
    }

    private val loadingV2DialogHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Clears any pending delayed show first, so a show requested less than 300 ms earlier never
     * appears; exceptions are swallowed.
     */
    private fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        }catch (e: Exception){
        }
    }

    /**
     * Replaces any pending show and waits 300 ms before displaying, so a hideLoading that arrives
     * within that time prevents the dialog from flashing.
     */
    private fun showLoading(hint: String) {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)
        }catch (e: Exception){
        }
    }

    /**
     * Links the presenter back to this fragment so that its callbacks, such as
     * allDramaListByHeatTypeCallback, reach this page.
     */
    override fun newBasePresenter(): DramaHomeDetailPresenter {
        presenter = DramaHomeDetailPresenter()
        presenter.view = this
        return presenter
    }

    /**
     * A group whose typeName equals mTypeName replaces the whole list, and an empty or null item
     * list leaves the current list unchanged. If several groups match, the last non-empty one
     * wins. checkCaseNumberItemAdd runs before the notify call so the adapter sees the final list.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<HeatDrama>) {
        for (heatDrama in dramaList) {
            if (heatDrama.typeName == mTypeName) {
                val itemsList = heatDrama.dramaItems
                if (!itemsList.isNullOrEmpty()) {
                    mDramaList.clear()
                    mDramaList.addAll(itemsList)
                    checkCaseNumberItemAdd()
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Looks up its child views lazily, once per holder; each may be null if the layout lacks that
     * id.
     */
    inner class DramaHolderB(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy { itemView.findViewById(R.id.cover_riv) }
        val noV: View? by lazy { itemView.findViewById(R.id.no_v) }
        val getMoneyDescTv: TextView? by lazy { itemView.findViewById(R.id.get_money_desc_tv) }
        val tipTv: TextView? by lazy { itemView.findViewById(R.id.tip_tv) }
        val titleTv: TextView? by lazy { itemView.findViewById(R.id.title_tv) }
        val descTv: TextView? by lazy { itemView.findViewById(R.id.desc_tv) }

        @SuppressLint("")
        fun onBind(item: DramaItem, moduleName: String, index: Int) {
            super.onBind(item, index)

            // Only position 0 on the page whose order is 0 is handed to DramaUtil as the pending
            // pair.
            if (mTypeOrder == 0 && index == 0) {
                DramaUtil.setPendingPair(Pair(item, moduleName))
            }

            this.moduleName = moduleName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            moduleOrder = index + 1

            if (index < 3) {
                noV?.background
            }

            noV?.let { DramaUtil.applyNoBackground(it, index) }

            tipTv?.let { DramaUtil.bindDramaTypeTip(it, item.gzType, item.gzdpDrama.tip) }

            MediaLoader.loadImageDefault(itemView.context, coverRiv, item.gzdpDrama.coverUrl)
            titleTv?.text = item.gzdpDrama.title
            descTv?.text = if (item.gzdpDrama.desc.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                item.gzdpDrama.title
            } else {
                item.gzdpDrama.desc
            }

            // A click records tracking with the 1-based position, then opens the play activity
            // with the drama id as a string and the same position.
            itemView.setOnClickListener {
                DramaEventTracker.trackDrama(item, mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()), index + 1)
                AnalyticsTracker.reportDramaStart(item)
                it?.let { _ ->
                    DramaPlayActivity.openDramaPlay(
                        item.gzdpDrama.dramaId.toString(),
                        mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        index + 1,
                        "",
                        itemView.context
                    )
                }
            }

            // The reward text uses rewardRate times the award delivered to the callback, truncated
            // to an Int; a rate of 0.5 with an award of 3 gives 1.
            DataCenter.instance.getEpisodeBalanceAward {
                getMoneyDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (item.gzdpDrama.rewardRate * it).toInt() + ""
            }
            checkNewUserAnimator(index)
        }

        /**
         * The companion flag is shared by all instances and is set on the first call from any
         * holder. The guide can be posted only if that first call is position 0 on the page whose
         * order is 0.
         */
        private fun checkNewUserAnimator(index: Int) {
            if (isCheckNewUserAnimator) {
                return
            }
            isCheckNewUserAnimator = true
            if (mTypeOrder == 0 && index == 0) {
                // The event carries this item view and an 8 dp dimension, and is posted only when
                // the guide should show and calcType is 2.
                UserUtil.needShowNewUserGuide { show: Boolean, calcType: Int ->
                    if (show && calcType == 2) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        EventBus.getDefault().post(MainFragmentSubscriber(itemView, DimenUtil.dimension(R.dimen.gz_dp_8).toInt()))
                    }
                }
            }
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_detail_fragment
    }

    /**
     * Passes the resume event to every tracked holder, such as for restarting per-item work.
     */
    override fun onResume() {
        super.onResume()
        val resumeLog = mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    /**
     * The arguments are read before initRecyclerView so that bound holders see the correct type
     * name and order.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            mTypeName = it.getString(TYPE_NAME) ?: ""
            mTypeOrder = it.getInt(TYPE_ORDER, 0)
        }
        initRecyclerView()
        requestData()
    }

    private fun initRecyclerView() {
        mRecyclerView?.let { recyclerView ->
            recyclerView.layoutManager = getGridLayoutManager(2)
            recyclerView.addItemDecoration(
                GridSpaceItemDecoration(
                    2,
                    DimenUtil.dimenPx(R.dimen.gz_dp_10),
                    DimenUtil.dimenPx(R.dimen.gz_dp_4),
                    DimenUtil.dimenPx(R.dimen.gz_dp_12),
                    DimenUtil.dimenPx(R.dimen.gz_dp_12)
                )
            )
            // Item count and view types come from the inherited mDramaList and base helpers, so
            // list changes need notifyDataSetChanged to show.
            mAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {
                override fun getItemCount(): Int {
                    return mDramaList.size
                }

                override fun getItemViewType(position: Int): Int {
                    return getRecyclerViewItemViewType(position)
                }

                // DramaHolderB also receives the type name as its module name; other holders use
                // the base onBind. Removing the holder before adding it keeps only one entry per
                // holder.
                override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                    if (holder is DramaHolderB) {
                        holder.onBind(mDramaList[position], mTypeName, position)
                    } else {
                        holder.onBind(mDramaList[position], position)
                    }
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                    // Case-number view types use the base class's holder, and every other type
                    // inflates a DramaHolderB.
                    val holder = if (isHolderTypeCaseNumber(viewType)) {
                        getDramaCaseNumberHolder(parent)
                    } else {
                        DramaHolderB(
                            LayoutInflater.from(parent.context)
                                .inflate(R.layout.gz_drama_holder_home_detail_b, parent, false)
                        )
                    }
                    // The holder is tracked from creation on and given the RecyclerView it lives
                    // in.
                    pageItemViewHolder.add(holder)
                    holder.recyclerView = recyclerView
                    return holder
                }

                override fun onViewRecycled(holder: BaseViewHolder) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // onScrollStop fires once per stop, only on a change into idle from a non-idle
                    // state.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Integer math multiplies first. With scrollY 292 and gradientHeight 584,
                    // alpha is 255*292/584 = 127. Any scrollY above gradientHeight gives 255.
                    recyclerViewScrollY += dy
                    val alpha = if (recyclerViewScrollY > gradientHeight) {
                        255
                    } else {
                        255 * recyclerViewScrollY / gradientHeight
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val scrollLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + recyclerViewScrollY +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + gradientHeight +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + alpha
                    // Changes the RecyclerView's own background, if it has one.
                    recyclerView.background?.alpha = alpha
                }
            })
            // Starts fully transparent, which matches a scroll total of 0.
            mRecyclerView?.background?.alpha = 0
            recyclerView.adapter = mAdapter
        }
    }

    private fun requestData() {
        // A preassigned list is filtered locally and returns early, so no network request is made.
        dramaList?.let {
            allDramaListByHeatTypeCallback(it)
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val requestLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mTypeName +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The result arrives later through allDramaListByHeatTypeCallback.
        presenter.requestAllDramaListByHeatType()
    }

    companion object {
        /**
         * Packs typeName and typeOrder into the arguments bundle, which onViewCreated reads back.
         */
        fun newInstance(typeName: String, typeOrder: Int): DramaHomeDetailFragmentB {
            val fragment = DramaHomeDetailFragmentB()
            val args = Bundle()
            args.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeName)
            args.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeOrder)
            fragment.arguments = args
            return fragment
        }

        /**
         * Static for the class and never reset here, so the new-user check runs at most once
         * across all instances.
         */
        var isCheckNewUserAnimator = false

        @JvmField
        val TYPE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val TYPE_ORDER: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val MY_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
