/*
 * Builds a draw video widget through DPSdk and hands back a PageController that moves that widget
 * one page forward or back. DrawListener forwards the SDK's quiz, page, refresh and video events
 * to the caller's DrawCallback. On each page change it also stores the index in the shared
 * PageController, so nextPage and previousPage step from the last reported page. The controller
 * only gets its widget and fragment inside loadDrawAd, so it is only useful once that call has
 * returned.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPQuizHandler
import com.bytedance.sdk.dp.IDPWidget

class DrawAdLoader {
    class PageController : DrawCallback.PageController {
        var fragment: Fragment? = null
        /**
         * Stays -1 until the first page-change event arrives, so calling nextPage before then asks
         * the widget for page 0.
         */
        var currentPage: Int = -1
        var widget: IDPWidget? = null

        override fun resume() {}

        override fun pause() {}

        override fun nextPage() {
            try {
                // A null widget makes this a no-op, and any exception thrown by the widget is
                // swallowed, leaving the page as it was.
                widget?.setCurrentPage(currentPage + 1)
            } catch (e: Exception) {
            }
        }

        override fun previousPage() {
            try {
                widget?.setCurrentPage(currentPage - 1)
            } catch (e: Exception) {
            }
        }
    }

    class DrawListener(
        private val callback: DrawCallback, private val pageController: PageController
    ) : IDPDrawListener() {
        override fun onCreateQuizView(parentView: ViewGroup?): View {
            // Falls back to an empty FrameLayout built on the application when the callback
            // returns null, because this override must return a non-null View.
            return callback.createQuizView(parentView)
                ?: FrameLayout(AppActionHelper.getApplication())
        }

        override fun onQuizBindData(
            view: View?,
            options: MutableList<String>?,
            answer: Int,
            lastAnswer: Int,
            quizHandler: IDPQuizHandler?,
            map: MutableMap<String, Any>?
        ) {
            // The SDK handler is wrapped in a lambda, so the callback reports its answer through
            // reportQuizResult and never sees the handler itself. If the handler is null, the
            // result is dropped.
            callback.bindQuizData(
                view, options, answer, lastAnswer, { ret ->
                    reportQuizResult(quizHandler, ret)
                }, map
            )
        }

        override fun onDPPageChange(index: Int, data: MutableMap<String, Any>?) {
            super.onDPPageChange(index, data)
            callback.onPageChange(index, data)
            // Assigned after the callback has run, so currentPage still holds the previous index
            // while onPageChange executes.
            pageController.currentPage = index
        }

        override fun onDPRefreshFinish() {
            super.onDPRefreshFinish()
            callback.onRefreshFinish()
        }

        override fun onDPVideoCompletion(data: MutableMap<String, Any>?) {
            super.onDPVideoCompletion(data)
            callback.onVideoCompletion(data)
        }

        override fun onDPVideoContinue(data: MutableMap<String, Any>?) {
            super.onDPVideoContinue(data)
            callback.onVideoContinue(data)
        }

        override fun onDPVideoPlay(data: MutableMap<String, Any>?) {
            super.onDPVideoPlay(data)
            callback.onVideoPlay(data)
        }

        companion object {
            private fun reportQuizResult(handler: IDPQuizHandler?, ret: Int) {
                handler?.reportResult(ret)
            }
        }
    }

    class DrawAdListener : IDPAdListener()

    /**
     * 加载抖音广告
     *
     * @param enableRefresh 允许用户手动刷新，默认为 true
     * @param progressBarStyle 进度条位置
     * @param callback 广告事件回调
     */
    fun loadDrawAd(
        enableRefresh: Boolean = true,
        progressBarStyle: Int = 2,
        callback: DrawCallback,
    ): PageController {
        val pageController = PageController()

        val widget = DPSdk.factory().createDraw(
            DPWidgetDrawParams.obtain().enableRefresh(enableRefresh)
                .progressBarStyle(progressBarStyle)
                .drawContentType(1)
                .drawChannelType(1)
                .showGuide(false) // 关闭下滑引导
                .hideFollow(true) // 隐藏关注按钮
                .hideChannelName(true) // 隐藏频道名称
                .hideClose(true, null) // 隐藏关闭按钮
                .listener(DrawListener(callback, pageController))
                .adListener(DrawAdListener())
        )

        pageController.widget = widget
        /**
         * Left null when createDraw returns null.
         */
        pageController.fragment = widget?.fragment

        return pageController
    }
}
