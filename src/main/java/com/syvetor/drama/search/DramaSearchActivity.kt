/*
 * Runs a search screen with three panels, and only one is visible at a time: recommendations with
 * search history, live suggestions while typing, and a results page. switchShow picks the panel
 * and records it in curShowType. Typed text reaches the TextWatcher, which stores it through
 * setSearchKey and asks the presenter for suggestions. The presenter answers through the
 * DramaSearchCallback methods, which fill DramaSearchAdapter lists and then switch panels.
 * Confirming a search, using the hint or tapping a history tag sends mSearchKey to
 * presenter.searchDramaResult behind a loading dialog, and the result callback closes that dialog.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.view.ScrollStateScrollView
import com.syvetor.drama.view.SearchFlowLayout
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AnalyticsReporter
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.DramaSearchCallback
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.TitleBarOptions

/**
 * 搜索页面
 */
class DramaSearchActivity : BasePresenterActivity2<DramaSearchPresenter>(), DramaSearchCallback {

    private val TAG = StringDecoder.decode(
        byteArrayOf(
        ), byteArrayOf(
        )
    )

    /**
     * Panel identifiers for switchShow and curShowType. They start at 1, so the initial
     * curShowType of 0 matches none of them.
     */
    companion object {
        const val SHOW_TYPE_RECOMMEND = 1
        const val SHOW_TYPE_INPUTTING = 2
        const val SHOW_TYPE_SEARCH_RESULT = 3

        // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is
        // not an Activity, such as the application context, so the flag is added only in that
        // case.
        fun startActivity(context: Context) {
            val intent = Intent(context, DramaSearchActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    // region 控件
    private val backV: View by lazy {
        // Each view field in this block is looked up lazily on first access. None may be read
        // before the layout from layoutResID is set, and the !! turns a missing id into an
        // exception at first use instead of a null later.
        findViewById(
            R.id.back_v
        )!!
    }
    private val inputEt: EditText by lazy {
        findViewById(
            R.id.input_et
        )!!
    }
    private val clearSearchKeyV: View by lazy {
        findViewById(
            R.id.clear_search_key_v
        )!!
    }
    private val searchConfirmTv: TextView by lazy {
        findViewById(
            R.id.search_confirm_tv
        )!!
    }
    private val recommendScrollView: ScrollStateScrollView by lazy {
        findViewById(
            R.id.recommend_scroll_view
        )!!
    }
    private val searchRecordTextTv: TextView by lazy {
        findViewById(
            R.id.search_record_text_tv
        )!!
    }
    private val deleteRecordV: View by lazy {
        findViewById(
            R.id.delete_record_v
        )!!
    }
    private val searchRecordCfl: SearchFlowLayout by lazy {
        findViewById(
            R.id.search_record_cfl
        )!!
    }
    private val searchRecordEmptyTextTv: TextView by lazy {
        findViewById(
            R.id.search_record_empty_text_tv
        )!!
    }
    private val guestYouLikeTextTv: TextView by lazy {
        findViewById(
            R.id.guest_you_like_text_tv
        )!!
    }
    private val guestYouLikeRecyclerView: RecyclerView by lazy {
        findViewById(
            R.id.guest_you_like_recycler_view
        )!!
    }
    private val inputtingRecyclerView: RecyclerView by lazy {
        findViewById(
            R.id.inputting_recycler_view
        )!!
    }
    private val searchResultScrollView: ScrollStateScrollView by lazy {
        findViewById(
            R.id.search_result_scrollView
        )!!
    }
    private val searchResultTextTv: TextView by lazy {
        findViewById(
            R.id.search_result_text_tv
        )!!
    }
    private val searchResultNumberTv: TextView by lazy {
        findViewById(
            R.id.search_result_number_tv
        )!!
    }
    private val searchResultRecyclerView: RecyclerView by lazy {
        findViewById(
            R.id.search_result_recycler_view
        )!!
    }
    private val noResultTv: TextView by lazy {
        findViewById(
            R.id.no_result_tv
        )!!
    }
    private val allSeeTextTv: TextView by lazy {
        findViewById(
            R.id.all_see_text_tv
        )!!
    }
    private val allSeeRecyclerView: RecyclerView by lazy {
        findViewById(
            R.id.all_see_recycler_view
        )!!
    }
    // endregion


    override fun layoutResID(): Int {
        return R.layout.gz_drama_search_activity
    }

    /**
     * Holds the visible panel. Because 0 matches no SHOW_TYPE constant, the first switchShow call
     * in initView is never skipped by the same-type early return.
     */
    private var curShowType = 0
    /**
     * Last non-blank input text, written only through setSearchKey. Clearing the box does not
     * reset it, so it keeps the previous query until new text is typed or set.
     */
    private var mSearchKey = ""

    /**
     * 是否忽略输入框文本变化监听器。
     * 当通过点击已有的搜索词，搜索按钮等设置搜索编辑输入框内容时，需要临时忽略输入框文本变化，
     * 避免由文本监听触发又进行了一次搜索操作。
     */
    private var isIgnoreInputChange = AtomicBoolean(false)
    /**
     * Created on first showLoading and marked non-cancelable. In this class only
     * searchDramaResultCallback closes it, through hideLoading.
     */
    private val loadingV2Dialog: LoadingV2Dialog by lazy {
        LoadingV2Dialog(
            this,
            ContextCompat.getColor(this, R.color.color_000000)
        ).apply {
            setCancelable(false)
        }
    }

    /**
     * Any exception from dismiss is caught and dropped, so callers get no signal when closing
     * fails.
     */
    private fun hideLoading() {
        try {
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Same as hideLoading: a failure to show the dialog is swallowed and the search request goes
     * ahead without it.
     */
    private fun showLoading() {
        try {
            loadingV2Dialog.show()
        } catch (e: Exception) {
        }
    }

    /**
     * 输入框的Hint作为提示词内容，输入框为空时点击搜索可直接用Hint搜索。
     */
    private fun initInputEditText() {
        // The hint doubles as a default query: the confirm button searches with it when the box is
        // empty or only whitespace.
        inputEt.hint = DramaUtil.pageTag
        inputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Fires for user typing and for every programmatic setText. The clear button tracks
            // non-empty text, while blank text, empty or whitespace only, returns to the recommend
            // panel. For example, "  " shows the clear button but stays on recommendations.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    clearSearchKeyV.visibility = View.VISIBLE
                } else {
                    clearSearchKeyV.visibility = View.GONE
                }
                if (s.isBlank()) {
                    switchShow(SHOW_TYPE_RECOMMEND)
                } else {
                    // 保存用户输入的搜索关键字
                    setSearchKey(s.toString())
                    // The key was already stored above. So when a caller raises
                    // isIgnoreInputChange around setText, mSearchKey still holds the new text
                    // before the caller's searchDramaResult runs; only the suggestion request is
                    // skipped.
                    if (isIgnoreInputChange.get()) {
                        return
                    }
                    val logText = StringDecoder.decode(
                        byteArrayOf(
                        ), byteArrayOf(
                        )
                    ) + s
                    if (TextUtils.isEmpty(s)) {
                        (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.clearData()
                        inputEt.post {
                            switchShow(SHOW_TYPE_RECOMMEND)
                        }
                    } else {
                        // Runs once per user edit. Typing "ab" one character at a time sends two
                        // suggestion requests, "a" then "ab", and each answer reaches
                        // searchDramaTipCallback, which switches to the inputting panel.
                        AnalyticsReporter.trackSearchCancel()
                        presenter.searchDramaTip(s.toString())
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Suggestion list. needSpannableString is set here and on the result list, the two adapters
     * that setSearchKey keeps supplied with the current key.
     */
    private fun initInputTipRecyclerView() {
        inputtingRecyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = DramaSearchAdapter()
        adapter.recyclerView = inputtingRecyclerView
        adapter.adapterModuleName = (
            StringDecoder.decode(
                byteArrayOf(
                ), byteArrayOf(
                )
            )
        )
        adapter.needSpannableString = true
        inputtingRecyclerView.adapter = adapter
        inputtingRecyclerView.setHasFixedSize(true)
        inputtingRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenUtil.getDimen(R.dimen.gz_dp_0_5),
                Color.parseColor(
                    StringDecoder.decode(
                        byteArrayOf(
                        ),
                        byteArrayOf(
                        )
                    )
                )
            )
        )
        // onScrollStop fires only on a move into IDLE from another state. The previous state is
        // kept on the adapter, so a drag, settle, idle sequence gives exactly one call and a
        // repeated IDLE gives none.
        inputtingRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (recyclerView.adapter !is DramaSearchAdapter) {
                    return
                }
                val lastState = (recyclerView.adapter as DramaSearchAdapter)
                    .recyclerViewOnScrollStateChangedLastState
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lastState != RecyclerView.SCROLL_STATE_IDLE) {
                        (recyclerView.adapter as DramaSearchAdapter).onScrollStop()
                    }
                }
                (recyclerView.adapter as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState = (
                    newState
                )
            }
        })
    }

    /**
     * These layout managers refuse vertical scrolling, so the lists never scroll by themselves.
     * Their scroll-stop notifications come from the scroll views wired in initScrollView, not from
     * a RecyclerView listener.
     */
    private fun initRecommendRecyclerView() {
        guestYouLikeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val adapterX = DramaSearchAdapter()
        adapterX.recyclerView = guestYouLikeRecyclerView
        adapterX.adapterModuleName = (
            StringDecoder.decode(
                byteArrayOf(
                ), byteArrayOf(
                )
            )
        )
        guestYouLikeRecyclerView.adapter = adapterX
        guestYouLikeRecyclerView.setHasFixedSize(true)
        guestYouLikeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenUtil.getDimen(R.dimen.gz_dp_0_5),
                Color.parseColor(
                    StringDecoder.decode(
                        byteArrayOf(
                        ),
                        byteArrayOf(
                        )
                    )
                )
            )
        )
        // Second non-scrolling list. Its scroll-stop and onResume calls are tied to the results
        // panel, not the recommend panel.
        allSeeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val adapterY = DramaSearchAdapter()
        adapterY.recyclerView = allSeeRecyclerView
        adapterY.adapterModuleName = (
            StringDecoder.decode(
                byteArrayOf(
                ), byteArrayOf(
                )
            )
        )
        allSeeRecyclerView.adapter = adapterY
        allSeeRecyclerView.setHasFixedSize(true)
        allSeeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenUtil.getDimen(R.dimen.gz_dp_0_5),
                Color.parseColor(
                    StringDecoder.decode(
                        byteArrayOf(
                        ),
                        byteArrayOf(
                        )
                    )
                )
            )
        )
    }

    /**
     * Forwards scroll-stop from each scroll view to the adapters of its panel: the recommend view
     * notifies the guess-you-like list, and the results view notifies both the result and all-see
     * lists. Scroll start is ignored.
     */
    private fun initScrollView() {
        recommendScrollView.setOnScrollStateListener(object : ScrollStateScrollView.OnScrollStateListener {
            override fun onScrollStop() {
                StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
                    )
                )
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
            }

            override fun onScrollStart() {
            }
        })
        searchResultScrollView.setOnScrollStateListener(object : ScrollStateScrollView.OnScrollStateListener {
            override fun onScrollStop() {
                StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
                    )
                )
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
            }

            override fun onScrollStart() {
            }
        })
    }

    /**
     * Non-scrolling like the recommend lists. Its height is set by hand in
     * searchDramaResultCallback so that every row is laid out inside the enclosing scroll view.
     */
    private fun initSearchResultRecyclerView() {
        searchResultRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val adapter = DramaSearchAdapter()
        adapter.recyclerView = searchResultRecyclerView
        adapter.adapterModuleName = (
            StringDecoder.decode(
                byteArrayOf(
                ), byteArrayOf(
                )
            )
        )
        adapter.needSpannableString = true
        searchResultRecyclerView.adapter = adapter
        searchResultRecyclerView.setHasFixedSize(true)
        searchResultRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenUtil.getDimen(R.dimen.gz_dp_0_5),
                Color.parseColor(
                    StringDecoder.decode(
                        byteArrayOf(
                        ),
                        byteArrayOf(
                        )
                    )
                )
            )
        )
    }

    /**
     * Wires listeners and texts, builds all adapters, shows the recommend panel and only then asks
     * the presenter for records and recommendations. The callbacks reach adapters through as?, so
     * data arriving before an adapter is attached would be dropped.
     */
    override fun initView() {
        BarUtils.setNavBarColor(
            this, Color.parseColor(
                StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
                    )
                )
            )
        )
        // Uses !!, so a layout without root_rl fails here at startup.
        findViewById<ViewGroup>(R.id.root_rl)!!.setBackgroundColor(
            Color.parseColor(
                StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
                    )
                )
            )
        )
        backV.setOnClickListener {
            finish()
        }
        initInputEditText()
        // setText("") runs the watcher's blank branch, which already switches to recommend. The
        // explicit call then returns early through the same-type check, but it covers the case
        // where the watcher did not switch.
        clearSearchKeyV.setOnClickListener {
            inputEt.setText("")
            switchShow(SHOW_TYPE_RECOMMEND)
        }
        searchConfirmTv.text = StringDecoder.decode(
            byteArrayOf(
            ), byteArrayOf(
            )
        )
        searchRecordTextTv.text = StringDecoder.decode(
            byteArrayOf(
            ), byteArrayOf(
            )
        )
        searchRecordEmptyTextTv.text = StringDecoder.decode(
            byteArrayOf(
            ), byteArrayOf(
            )
        )
        guestYouLikeTextTv.text = StringDecoder.decode(
            byteArrayOf(
            ), byteArrayOf(
            )
        )
        searchResultTextTv.text = StringDecoder.decode(
            byteArrayOf(
            ), byteArrayOf(
            )
        )
        noResultTv.text = StringDecoder.decode(
            byteArrayOf(
            ), byteArrayOf(
            )
        )
        allSeeTextTv.text = StringDecoder.decode(
            byteArrayOf(
            ), byteArrayOf(
            )
        )
        // Both branches rely on mSearchKey being current. In the empty branch setText(hint)
        // updates it through the watcher while suggestions are suppressed. In the other branch the
        // watcher set it during typing. Only the second branch adds the query to history.
        searchConfirmTv.setOnClickListener {
            if (inputEt.text.isNullOrEmpty() || inputEt.text.isBlank()) {
                // 如果搜索框没有填内容；则用搜索框的Hint作为搜索关键字回填并且进行搜索
                if (!TextUtils.isEmpty(inputEt.hint)) {
                    KeyboardUtils.hideSoftInput(this)
                    isIgnoreInputChange.set(true)
                    inputEt.setText(inputEt.hint)
                    presenter.searchDramaResult(
                        mSearchKey,
                        StringDecoder.decode(
                            byteArrayOf(
                            ), byteArrayOf()
                        )
                    )
                    isIgnoreInputChange.set(false)
                    showLoading()
                }
            } else {
                // 如果搜索框有内容，那么用搜索框的内容进行搜索
                KeyboardUtils.hideSoftInput(this)
                showLoading()
                presenter.searchDramaResult(
                    mSearchKey,
                    StringDecoder.decode(
                        byteArrayOf(
                        ), byteArrayOf()
                    )
                )
                // The history update is deferred through ThreadUtils2.post. The tag list is
                // persisted only when addTag returns true, and the whole current list is saved,
                // not just the new tag.
                ThreadUtils2.post {
                    if (searchRecordCfl.addTag(mSearchKey)) {
                        presenter.saveSearchRecords(searchRecordCfl.getTagList())
                    }
                }
            }
        }
        // Clears history in three places: the empty-state views, the presenter's stored records
        // and the flow layout's tags. switchShow later reads getTagList to choose between them.
        deleteRecordV.setOnClickListener {
            showSearchRecordNoDataView(true)
            presenter.clearSearchRecords()
            searchRecordCfl.tagList = emptyList()
        }
        // Same pattern as the hint search: with the ignore flag raised, setText puts the tag into
        // mSearchKey through the watcher before searchDramaResult is called. A tapped tag is not
        // re-added to history.
        searchRecordCfl.setTagClickListener {
            KeyboardUtils.hideSoftInput(this)
            isIgnoreInputChange.set(true)
            inputEt.setText(it)
            presenter.searchDramaResult(
                mSearchKey,
                StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf()
                )
            )
            isIgnoreInputChange.set(false)
            showLoading()
        }
        initRecommendRecyclerView()
        initInputTipRecyclerView()
        initSearchResultRecyclerView()
        initScrollView()
        switchShow(SHOW_TYPE_RECOMMEND)
        presenter.loadSearchRecords()
        presenter.getRecommendDramaList()
    }

    /**
     * The presenter receives this activity, which is how the DramaSearchCallback methods below get
     * called.
     */
    override fun newBasePresenter(): DramaSearchPresenter {
        return DramaSearchPresenter(this)
    }

    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }

    /**
     * Only the adapters of the visible panel are resumed. The results panel has two lists, so both
     * get the call.
     */
    override fun onResume() {
        super.onResume()
        when (curShowType) {
            SHOW_TYPE_RECOMMEND -> {
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
            SHOW_TYPE_INPUTTING -> {
                if (inputtingRecyclerView.adapter is DramaSearchAdapter) {
                    (inputtingRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
            SHOW_TYPE_SEARCH_RESULT -> {
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
        }
    }

    /**
     * An empty list shows the empty-state view but leaves any tags already in the flow layout in
     * place.
     */
    override fun searchRecordListCallback(list: List<String>) {
        val logText = StringDecoder.decode(
            byteArrayOf(
            ), byteArrayOf(
            )
        ) + list
        if (list.isEmpty()) {
            showSearchRecordNoDataView(true)
        } else {
            showSearchRecordNoDataView(false)
            searchRecordCfl.tagList = list
        }
    }

    /**
     * Replaces the whole list; if the adapter is not a DramaSearchAdapter the data is silently
     * ignored.
     */
    override fun guestYouLikeDramaListCallback(list: List<DramaItem>) {
        val logText = StringDecoder.decode(
            byteArrayOf(
            ), byteArrayOf(
            )
        ) + list.size
        (guestYouLikeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
    }

    /**
     * Same replace-or-ignore rule as the guess-you-like list, for the list shown on the results
     * panel.
     */
    override fun allSeeDramaListCallback(list: List<DramaItem>) {
        val logText = StringDecoder.decode(
            byteArrayOf(
            ), byteArrayOf(
            )
        ) + list.size
        (allSeeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
    }

    @SuppressLint("")
    override fun searchDramaResultCallback(list: List<DramaItem>) {
        val logText = StringDecoder.decode(
            byteArrayOf(
            ), byteArrayOf(
            )
        ) + list.size
        // Closes the dialog opened by every searchDramaResult caller, whether the list is empty or
        // not.
        hideLoading()
        searchResultNumberTv.text = StringDecoder.decode(
            byteArrayOf(
            ), byteArrayOf(
            )
        ) + list.size + StringDecoder.decode(
            byteArrayOf(
            ), byteArrayOf(
            )
        )
        // On an empty result the list is only hidden, so its adapter keeps the previous rows until
        // the next non-empty result.
        if (list.isEmpty()) {
            noResultTv.visibility = View.VISIBLE
            searchResultRecyclerView.visibility = View.GONE
        } else {
            noResultTv.visibility = View.GONE
            searchResultRecyclerView.visibility = View.VISIBLE
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
            // The list cannot scroll, so its height must cover every row: rows are 101dp and
            // dividers 0.5dp between them. For 3 items that is 3 × 101 + 2 × 0.5 = 304dp,
            // converted by DimenUtil.
            var layoutParams = searchResultRecyclerView.layoutParams
            layoutParams.height =
                list.size * DimenUtil.getDimen(R.dimen.gz_dp_101) + DimenUtil.getDimen(
                    R.dimen.gz_dp_0_5
                ) * (list.size - 1).coerceAtLeast(0)
            searchResultRecyclerView.requestLayout()
        }
        // Posted to the view's queue, so the panel switch runs after this callback returns. If the
        // results panel is already showing, switchShow returns early.
        searchResultRecyclerView.post {
            switchShow(SHOW_TYPE_SEARCH_RESULT)
        }
    }

    /**
     * Replaces the suggestions and then switches to the inputting panel by a post, whatever panel
     * was showing when the answer arrived.
     */
    override fun searchDramaTipCallback(list: List<DramaItem>) {
        val logText = StringDecoder.decode(
            byteArrayOf(
            ), byteArrayOf(
            )
        ) + list.size
        (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
        inputtingRecyclerView.post {
            switchShow(SHOW_TYPE_INPUTTING)
        }
    }

    /**
     * true means no records: the empty text is shown and the tags and delete button are hidden.
     * false means the reverse.
     */
    private fun showSearchRecordNoDataView(flag: Boolean) {
        if (flag) {
            searchRecordCfl.visibility = View.GONE
            searchRecordEmptyTextTv.visibility = View.VISIBLE
            deleteRecordV.visibility = View.GONE
        } else {
            searchRecordCfl.visibility = View.VISIBLE
            searchRecordEmptyTextTv.visibility = View.GONE
            deleteRecordV.visibility = View.VISIBLE
        }
    }

    /**
     * Leaves exactly one of the three panel containers visible. An unknown type matches no branch
     * and changes nothing, not even curShowType.
     */
    private fun switchShow(toShowType: Int) {
        if (curShowType == toShowType) {
            return
        }
        when (toShowType) {
            SHOW_TYPE_RECOMMEND -> {
                recommendScrollView.visibility = View.VISIBLE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.GONE
                curShowType = SHOW_TYPE_RECOMMEND
                // Each return to recommend recomputes the history view from the flow layout's
                // current tags, so a cleared or newly added record shows up correctly.
                if (searchRecordCfl.getTagList().isNotEmpty()) {
                    showSearchRecordNoDataView(false)
                } else {
                    showSearchRecordNoDataView(true)
                }
            }
            SHOW_TYPE_INPUTTING -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.VISIBLE
                searchResultScrollView.visibility = View.GONE
                curShowType = SHOW_TYPE_INPUTTING
            }
            SHOW_TYPE_SEARCH_RESULT -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.VISIBLE
                curShowType = SHOW_TYPE_SEARCH_RESULT
            }
        }
    }

    /**
     * Updates the two highlighting adapters only when the key changes, so repeated setText calls
     * with the same text do no adapter work.
     */
    private fun setSearchKey(searchKey: String) {
        if (mSearchKey != searchKey) {
            mSearchKey = searchKey
            (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = mSearchKey
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = mSearchKey
        }
    }
}
