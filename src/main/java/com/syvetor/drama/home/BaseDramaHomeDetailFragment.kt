/*
 * Shared base for home detail grid fragments. It keeps the drama list and, when the config
 * provider reports that case numbers are shown, appends one blank DramaItem as a trailing
 * placeholder. getRecyclerViewItemViewType and getGridLayoutManager both treat the last list
 * position as that placeholder, giving it the case-number view type and a full row. The
 * placeholder must therefore be added after the real items.
 */
package com.syvetor.drama.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder

import unnamed.AppIdentityManager
import unnamed.DramaHomeDetailView
import unnamed.DramaItem
import unnamed.StringDecoder

abstract class BaseDramaHomeDetailFragment : BasePresenterFragment<DramaHomeDetailPresenter>(),
    DramaHomeDetailView {

    /**
     * Backing list for the adapter; its last entry is the placeholder only when
     * checkCaseNumberItemAdd ran after the dramas were loaded.
     */
    val mDramaList = mutableListOf<DramaItem>()

    /** 默认 item 布局 */
    val holderTypeDefault = 1

    /** 案号 item 布局 */
    val holderTypeCaseNumber = 2

    fun checkCaseNumberItemAdd() {
        // Each call appends another blank item, so repeated calls leave several placeholders, and
        // only the last one gets the case-number layout.
        if (ComponentManager.getInstance().configProvider().isCaseNumberShown()) {
            mDramaList.add(DramaItem())
        }
    }

    inner class DramaCaseNumberHolder(itemView: View) : BaseViewHolder(itemView) {
        val caseNumberTv: TextView? by lazy { itemView.findViewById(R.id.case_number_tv) }

        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            // The text and click handler are set only once this listener fires, with its value
            // placed between two decoded strings.
            AppIdentityManager.instance.addListener {
                caseNumberTv?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$it${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                caseNumberTv?.setOnClickListener {
                    AppIdentityManager.instance.openRoute()
                }
            }
        }
    }

    fun getDramaCaseNumberHolder(parent: ViewGroup): BaseViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.gz_drama_holder_home_detail_case_number, parent, false)
        return DramaCaseNumberHolder(inflate)
    }

    fun getGridLayoutManager(spanCount: Int): GridLayoutManager {
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        if (ComponentManager.getInstance().configProvider().isCaseNumberShown()) {
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Example: with seven items and spanCount 3, position 6 spans 3 and positions
                    // 0 to 5 span 1; an empty list gives 1 everywhere.
                    return if (mDramaList.size > 0 && mDramaList.size - 1 == position) gridLayoutManager.spanCount else 1
                }
            }
        }
        return gridLayoutManager
    }

    fun getRecyclerViewItemViewType(position: Int): Int {
        return if (ComponentManager.getInstance().configProvider().isCaseNumberShown()) {
            if (mDramaList.size > 0 && mDramaList.size - 1 == position) holderTypeCaseNumber else holderTypeDefault
        } else {
            holderTypeDefault
        }
    }

    fun isHolderTypeCaseNumber(viewType: Int): Boolean {
        return viewType == holderTypeCaseNumber
    }
}
