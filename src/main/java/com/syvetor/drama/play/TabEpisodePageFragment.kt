/*
 * Shows a three-column grid of episodes and highlights the one whose episodeIndex equals
 * currentIndex. The caller sets currentIndex, episodes and onItemClickListener before the view is
 * created, because the adapter is built from them inside a DataCenter checkWithdrawable callback.
 * The boolean that callback delivers decides how cells other than the current one are coloured. A
 * tap passes the episode at that position in episodes to onItemClickListener.
 */
package com.syvetor.drama.play

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.GridSpaceItemDecoration
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.StringDecoder

class TabEpisodePageFragment : LayoutBaseFragment() {

    /**
     * Copied into the adapter when it is built, so changing it afterwards does not restyle the
     * cells.
     */
    var currentIndex: Int? = null
    /**
     * Used both as the adapter's data and for the click lookup, so a grid position maps straight
     * to an index in this list.
     */
    var episodes: List<DramaItem.Episode>? = null
    /**
     * Receives null when episodes is null at click time.
     */
    var onItemClickListener: ((DramaItem.Episode?) -> Unit)? = null
    private var tabEpisodePageAdapter: TabEpisodePageAdapter? = null
    /**
     * Stays false until the checkWithdrawable callback supplies a value.
     */
    private var memberUserWhetherItWorks = false

    override fun layoutResID(): Int {
        return R.layout.gz_fragment_tab_episode_page
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvContent = view.findViewById<RecyclerView>(R.id.rv_content)
        // All grid setup waits for this callback, so until it runs the RecyclerView has no adapter
        // or layout manager and shows nothing.
        DataCenter.getInstance().checkWithdrawable {
            memberUserWhetherItWorks = it
            tabEpisodePageAdapter = TabEpisodePageAdapter(
                currentIndex,
                memberUserWhetherItWorks,
            )
            tabEpisodePageAdapter?.setNewData(episodes)
            // One dimension value is used for all four spacing arguments of the decoration.
            val offsets = DimenUtil.getDimen(R.dimen.gz_dp_8)
            rvContent.addItemDecoration(
                GridSpaceItemDecoration(
                    3,
                    offsets,
                    offsets,
                    offsets,
                    offsets,
                )
            )
            // Indexes the fragment's episodes rather than the adapter's data; the two match as
            // long as episodes is not reassigned after setNewData.
            tabEpisodePageAdapter?.setOnItemClickListener { adapter, view, position ->
                onItemClickListener?.invoke(episodes?.get(position))
            }
            // Three spans, matching the column count given to GridSpaceItemDecoration above.
            rvContent.layoutManager = GridLayoutManager(context, 3)
            rvContent.adapter = tabEpisodePageAdapter
        }

    }

    class TabEpisodePageAdapter(
        val currentIndex: Int?,
        val memberUserWhetherItWorks: Boolean,
    ) : BaseQuickAdapter<DramaItem.Episode, BaseViewHolder>(R.layout.gz_fragment_tab_episode_page_item) {
        /**
         * A null item binds nothing, so a recycled cell keeps its previous title and style.
         */
        override fun convert(helper: BaseViewHolder, item: DramaItem.Episode?) {
            item?.apply {
                // A null title also leaves the previous text in a reused cell.
                episodeTitle?.let {
                    helper.setText(R.id.tv_title, it)
                }
                // Being the current episode takes precedence over the member flag and the locked
                // state.
                if (episodeIndex == currentIndex) {
                    helper.setBackgroundRes(
                        R.id.fl_item,
                        R.drawable.gz_fragment_tab_episode_page_select_item
                    )
                    helper.setTextColor(
                        R.id.tv_title,
                        Color.parseColor(
                            StringDecoder.decode(
                                byteArrayOf(), byteArrayOf()
                            )
                        )
                    )
                } else {
                    // When the callback's flag is true, every non-current cell gets this colour
                    // and background, whatever its locked value.
                    if (memberUserWhetherItWorks) {
                        helper.setTextColor(
                            R.id.tv_title,
                            Color.parseColor(
                                StringDecoder.decode(
                                    byteArrayOf(), byteArrayOf()
                                )
                            )
                        )
                        helper.setBackgroundRes(
                            R.id.fl_item,
                            R.drawable.gz_fragment_tab_episode_page_unlock_item
                        )
                    } else {
                        // Within these two branches only the text colour differs; both set the
                        // same background drawable.
                        if (locked) {
                            helper.setTextColor(
                                R.id.tv_title,
                                Color.parseColor(
                                    StringDecoder.decode(
                                        byteArrayOf(), byteArrayOf()
                                    )
                                )
                            )
                            helper.setBackgroundRes(
                                R.id.fl_item,
                                R.drawable.gz_fragment_tab_episode_page_unlock_item
                            )
                        } else {
                            helper.setTextColor(
                                R.id.tv_title,
                                Color.parseColor(
                                    StringDecoder.decode(
                                        byteArrayOf(), byteArrayOf()
                                    )
                                )
                            )
                            helper.setBackgroundRes(
                                R.id.fl_item,
                                R.drawable.gz_fragment_tab_episode_page_unlock_item
                            )
                        }
                    }
                }
            }
        }
    }
}
