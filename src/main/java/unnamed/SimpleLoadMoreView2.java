/*
 * Supplies the load-more footer view for the adapter library's LoadMoreView. It gives the footer
 * layout and the ids of its loading, failed and end views, and sets their label text each time the
 * footer is bound. Texts passed to the two setters are stored and take effect on the next convert
 * call.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.basis.R;

public class SimpleLoadMoreView2 extends LoadMoreView {

    private String noMoreDataText;
    private String failPromptText;

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public void convert(BaseViewHolder helper) {
        helper.setText(R.id.loading_text,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        helper.setText(R.id.tv_fail_prompt,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        helper.setText(R.id.tv_no_more_data,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(noMoreDataText)) {
            helper.setText(R.id.tv_no_more_data, noMoreDataText);
        }
        if (!TextUtils.isEmpty(failPromptText)) {
            helper.setText(R.id.tv_fail_prompt, failPromptText +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.convert(helper);
    }

    /**
     * 修改加载更多文案
     */
    public void setNoMoreDataText(String noMoreDataText) {
        this.noMoreDataText = noMoreDataText;
    }

    public void setFailPromptText(String failPromptText) {
        this.failPromptText = failPromptText;
    }
}
