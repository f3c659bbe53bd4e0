package com.syvetor.drama.search

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.MediaLoader
import unnamed.StringDecoder

class DramaSearchAdapter() : RecyclerView.Adapter<DramaSearchAdapter.SearchHolder>() {

    companion object

    private var mList: MutableList<DramaItem> = ArrayList<DramaItem>()
    var needSpannableString: Boolean = false
    var mSearchKey: String = ""
    var adapterModuleName: String = ""   //（列表名称，可为空)
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()
    var recyclerViewOnScrollStateChangedLastState = -1
    var recyclerView: RecyclerView? = null

    fun clearData() {
        if (mList.isNotEmpty()) {
            mList.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
       return mList.size
    }

    fun onResume() {
        for (itemViewHolder in pageItemViewHolder) {
            itemViewHolder.onResume()
        }
    }

    fun onScrollStop() {
        for (itemViewHolder in pageItemViewHolder) {
            itemViewHolder.onScrollStop()
        }
    }

    /**
     * 首次加载或者重新加载数据
     * @param newList List<DramaItem>
     */
    fun setNewData(newList: List<DramaItem>){
        if (mList.isNotEmpty()) {
            mList.clear()
        }
        if (newList.isNotEmpty()) {
            mList.addAll(newList)
        }
        notifyDataSetChanged()
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the [SearchHolder.itemView] to reflect the item at the given
     * position.
     *
     * @param holder The [SearchHolder] which should be updated to represent the
     * contents of the item at the given position in the data set.
     * @param position 下标
     */
    override fun onBindViewHolder(holder: SearchHolder, position:Int) {
        val item = mList.get(position)
        item?.let {
            holder.onBind(it,position)
            pageItemViewHolder.remove(holder)
            pageItemViewHolder.add(holder)
        }
    }

    /**
     * Called when RecyclerView needs a new [SearchHolder] of the given type to represent
     * an item.
     * This new SearchHolder is constructed with a new [View] inflated from the search
     * holder layout.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder {
        val inflater = LayoutInflater.from(parent.context)
        val inflatedView = inflater.inflate(R.layout.gz_drama_search_holder,parent,false)
        val holder = SearchHolder(inflatedView)
        pageItemViewHolder.add(holder)
        holder.recyclerView = recyclerView
        return holder
    }

    override fun onViewRecycled(holder: SearchHolder) {
        super.onViewRecycled(holder)
        pageItemViewHolder.remove(holder)
    }

    inner class SearchHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv: RoundImageView by lazy {
            itemView.findViewById(R.id.cover_riv)!!
        }
        val titleTv : TextView by lazy {
            itemView.findViewById(R.id.title_tv)!!
        }
        val descTv : TextView by lazy {
            itemView.findViewById(R.id.desc_tv)!!
        }
        val totalNoTv : TextView by lazy {
            itemView.findViewById(R.id.total_no_tv)!!
        }
        val goToWatchTv : TextView by lazy {
            itemView.findViewById(R.id.go_to_watch_tv)!!
        }

        /**
         *
         * @param item DramaItem
         * @param position Int
         */
        @SuppressLint("SetTextI18n")
        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            goToWatchTv.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            moduleName = adapterModuleName
            moduleOrder = position + 1
            MediaLoader.loadImageDefault(itemView.context, coverRiv, item.gzdpDrama.coverUrl)
            var title = item.gzdpDrama.title
            // 标题中的搜索关键字高亮显示
            if (needSpannableString) {
                val index = title.indexOf(mSearchKey)
                if (index == -1) {
                    titleTv.text = title
                } else {
                    val spannableString = SpannableString(title)
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf()))),
                        index,
                        index + mSearchKey.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    titleTv.text = spannableString
                }
            } else {
                titleTv.text = title
            }

            descTv.text = if(item.gzdpDrama.desc.contains(StringDecoder.decode(byteArrayOf(),byteArrayOf()))) item.gzdpDrama.title else item.gzdpDrama.desc
            var status = if (item.gzdpDrama.updatedEpisodes == 0) StringDecoder.decode(byteArrayOf(),byteArrayOf()) else StringDecoder.decode(byteArrayOf(),byteArrayOf()) + item.gzdpDrama.totalEpisodes + ""
            totalNoTv.text = "" + item.gzdpDrama.totalEpisodes + StringDecoder.decode(byteArrayOf(),byteArrayOf()) +  status
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    DramaEventTracker.trackClick(item, adapterModuleName, position + 1)
                    view?.let {
                        DramaPlayActivity.openDramaPlay(item.gzdpDrama.dramaId.toString(),adapterModuleName,position + 1,mSearchKey,it.context)
                    }

                }
            })
        }
    }

}
