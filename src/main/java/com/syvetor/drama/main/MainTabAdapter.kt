/*
 * Binds each MainTabItem to a tab row showing its tag as text.
 */
package com.syvetor.drama.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.drama.R
import unnamed.MainTabItem

class MainTabAdapter :
    BaseQuickAdapter<MainTabItem, BaseViewHolder>(R.layout.gz_drama_main_tab_item) {
    override fun convert(holder: BaseViewHolder, item: MainTabItem) {
        holder.setText(R.id.drama_tab_text, item.tag)
        // When hidden is true, requestCode and order supply the color and icon; otherwise priority
        // and containerId do.
        holder.setTextColor(R.id.drama_tab_text, if (item.hidden) item.requestCode else item.priority)
        holder.setImageResource(R.id.drama_tab_icon, if (item.hidden) item.order else item.containerId)
    }
}
