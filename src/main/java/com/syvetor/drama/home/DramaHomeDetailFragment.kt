/*
 * Shows a two-column grid of dramas for one heat category, picked by a type name passed in the
 * fragment arguments. When the view is created, it reads that name, builds the grid and its
 * adapter, then feeds either a preset dramaList or the presenter's request into
 * allDramaListByHeatTypeCallback. That callback keeps only the group whose name matches and
 * refreshes the adapter. Live holders are tracked in pageItemViewHolder so scroll-stop and resume
 * events reach them, and scrolling fades the grid background from transparent to opaque.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.DecimalMath
import unnamed.DimenUtil
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.HeatDrama
import unnamed.MediaLoader
import unnamed.StringDecoder.decode

/**
 * 热播剧
 */
class DramaHomeDetailFragment : BaseDramaHomeDetailFragment() {
    companion object {
        @JvmField
        val TYPE_NAME: String = decode(
            byteArrayOf(),
            byteArrayOf()
        )

        /**
         * The type name goes into the arguments bundle under the key built here, and onViewCreated
         * reads it back with TYPE_NAME, so both keys must be the same string or mTypeName stays
         * empty.
         */
        fun newInstance(typeName: String): DramaHomeDetailFragment {
            return DramaHomeDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), typeName
                    )
                }
            }
        }

        @JvmField
        val MY_TAG: String = decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    /**
     * Looked up through view on every access, so it is null before the view exists and after it is
     * destroyed; callers use safe calls.
     */
    private val mRecyclerView get() = view?.findViewById<RecyclerView>(R.id.recycler_view)

    private var mTypeName = ""

    /**
     * Holders that have been created or bound and not yet recycled; scroll-stop and resume events
     * are forwarded to each of them.
     */
    private val pageItemViewHolder: MutableList<BaseViewHolder> = arrayListOf()

    private var mAdapter: RecyclerView.Adapter<BaseViewHolder>? = null
    /**
     * When set before the view is created, requestData uses this list instead of asking the
     * presenter.
     */
    var dramaList: List<HeatDrama>? = null

    override fun layoutResID(): Int = R.layout.gz_drama_home_detail_fragment

    /**
     * Starts at -1 so the first change to idle counts as a real stop.
     */
    var recyclerViewOnScrollStateChangedLastState: Int = -1
    /**
     * Sum of every dy delta received by the scroll listener, used instead of querying the layout
     * for an offset.
     */
    private var recyclerViewScrollY = 0
    private val gradientHeight = DimenUtil.getDimenPx(R.dimen.gz_dp_584)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            mTypeName = getString(TYPE_NAME) ?: ""
        }
        // The adapter must exist before requestData runs, because a preset list reaches the
        // callback at once and mAdapter?.notifyDataSetChanged would otherwise do nothing.
        initRecyclerView()
        requestData()
    }

    private fun initRecyclerView() {
        mRecyclerView?.apply {
            layoutManager = getGridLayoutManager(2)
            addItemDecoration(
                GridSpaceItemDecoration(
                    2,
                    DimenUtil.getDimenPx(R.dimen.gz_dp_10),
                    DimenUtil.getDimenPx(R.dimen.gz_dp_4),
                    DimenUtil.getDimenPx(R.dimen.gz_dp_12),
                    DimenUtil.getDimenPx(R.dimen.gz_dp_12),
                )
            )

            mAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {
                override fun getItemViewType(position: Int): Int {
                    return getRecyclerViewItemViewType(position)
                }

                override fun getItemCount(): Int {
                    return mDramaList.size
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                    // The view type from getRecyclerViewItemViewType chooses between the
                    // case-number holder and a drama card.
                    val vh = if (isHolderTypeCaseNumber(viewType)) {
                        getDramaCaseNumberHolder(parent)
                    } else {
                        DramaHolder(
                            LayoutInflater.from(parent.context).inflate(
                                R.layout.gz_drama_holder_home_detail,
                                parent,
                                false
                            )
                        )
                    }
                    pageItemViewHolder.add(vh)
                    // Each holder is handed the list it belongs to.
                    vh.recyclerView = this@apply
                    return vh
                }

                override fun onViewRecycled(holder: BaseViewHolder) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }

                override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                    if (holder is DramaHolder) {
                        // Drama cards also get the type name for tracking, while other holders get
                        // only the item and position.
                        holder.onBind(mDramaList[position], mTypeName, position)
                    } else
                        holder.onBind(mDramaList[position],position)

                    // Removing before adding keeps a single entry per holder when it is rebound,
                    // and moves it to the end of the list.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerViewScrollY += dy
                    // 背景透明度随滚动距离渐变
                    val progress = if (recyclerViewScrollY > gradientHeight) {
                        255
                    } else {
                        255 * recyclerViewScrollY / gradientHeight
                    }
                    decode(byteArrayOf(), byteArrayOf())
                    val message = decode(byteArrayOf(), byteArrayOf()) +
                            recyclerViewScrollY + decode(byteArrayOf(), byteArrayOf()) +
                            gradientHeight + decode(byteArrayOf(), byteArrayOf()) + progress
                    recyclerView.background?.alpha = progress
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Notifies only on a change into idle from another state, so repeated idle
                    // callbacks do not stop holders twice.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            // Starts transparent to match a scroll offset of zero.
            mRecyclerView?.background?.alpha = 0
            adapter = mAdapter
        }
    }

    private fun requestData() {
        if (dramaList != null) {
            // A preset list goes through the same type-name filter as a fetched one.
            allDramaListByHeatTypeCallback(dramaList!!)
        } else {
            decode(
                byteArrayOf(),
                byteArrayOf()
            )
            val message = decode(byteArrayOf(), byteArrayOf()) + mTypeName +
                    decode(byteArrayOf(), byteArrayOf())
            presenter.requestAllDramaListByHeatType()
        }
    }

    inner class DramaHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Each view lookup runs once per holder on first access and is cached by lazy.
         */
        val coverRiv: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }
        val hotTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.hot_tv) }
        val noV: View? by lazy { itemView.findViewById<View>(R.id.no_v) }
        val tipTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.tip_tv) }
        val titleTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val descTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.desc_tv) }

        @SuppressLint("")
        fun onBind(issue: DramaItem, p: String, i: Int) {
            super.onBind(issue, i)
            moduleName = (
                p + decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            // Tracking order is one-based, while i is the zero-based adapter position.
            moduleOrder = i + 1
            if (i < 3) {
                noV?.background
            }
            if (noV != null) {
                // Receives the zero-based position, so the badge background can differ by rank.
                DramaUtil.applyNoBackground(noV!!, i)
            }
            if (tipTv != null) {
                DramaUtil.bindDramaTypeTip(
                    tipTv!!,
                    issue.gzType,
                    issue.gzdpDrama.tip
                )
            }
            MediaLoader.loadImageDefault(itemView.context, coverRiv, issue.gzdpDrama.cover)
            hotTv?.text = DecimalMath.formatCount(issue.heatNum)
            titleTv?.text = issue.gzdpDrama.title
            descTv?.let {
                val s = issue.gzdpDrama.desc
                // If the description contains the decoded marker text, the title is shown in its
                // place.
                it.text = if (s.contains(
                        decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                ) {
                    issue.gzdpDrama.title
                } else {
                    issue.gzdpDrama.desc
                }
            }
            // A click first records the tracking event, then opens playback with the drama id as a
            // string and the one-based position, then reports the click to Sensors Data
            // auto-tracking.
            itemView.setOnClickListener {
                DramaEventTracker.trackClick(
                    issue,
                    mTypeName + decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), i + 1
                )

                if (it != null) {
                    val id = issue.gzdpDrama.dramaId.toString()
                    DramaPlayActivity.openDramaPlay(
                        id,
                        mTypeName + decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), i + 1, "", itemView.context
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * Creates the presenter, links it back to this fragment as its view, and returns it.
     */
    override fun newBasePresenter(): DramaHomeDetailPresenter {
        presenter = DramaHomeDetailPresenter()
        presenter.view = this
        return presenter
    }

    /**
     * Scans every heat group and skips any whose typeName differs or whose dramas are null or
     * empty. A match replaces mDramaList, runs checkCaseNumberItemAdd and refreshes the grid. If
     * no group matches, the list stays unchanged; if several match, the last one wins.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<HeatDrama>) {
        dramaList.forEach il@{
            if (it.typeName != mTypeName || it.dramas.isNullOrEmpty()) return@il
            mDramaList.clear()
            mDramaList.apply {
                addAll(it.dramas!!)
            }
            checkCaseNumberItemAdd()
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        val viewAttachedToWindow = mTypeName + decode(
            byteArrayOf(),
            byteArrayOf()
        )
        // Passes resume on to every tracked holder, so visible cards can restart their own work.
        pageItemViewHolder.forEach { it.onResume() }

    }
}
