/*
 * Load-more footer that fills its three text views before handing the holder to the parent. Its
 * setters let callers swap in custom no-more-data and failure texts.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.basis.R;

public class SimpleLoadMoreView3 extends SimpleLoadMoreView2{
    private String noMoreDataText2;
    private String failPromptText2;

    @Override
    public void convert(BaseViewHolder holder) {
        // The decoded default is set first, then replaced when a custom text is set.
        // TextUtils.isEmpty treats both null and "" as unset, so passing either restores the
        // default on the next bind.
        holder.setText(R.id.tv_no_more_data, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (!TextUtils.isEmpty(noMoreDataText2)) {
            holder.setText(R.id.tv_no_more_data, noMoreDataText2);
        }
        holder.setText(R.id.tv_fail_prompt,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        if (!TextUtils.isEmpty(failPromptText2)) {
            String str;
            str = failPromptText2;
            // A custom failure prompt gets a decoded suffix appended, while the default is used as
            // is.
            str += StringDecoder.decode(new byte[]{}, new byte[]{});
            holder.setText(R.id.tv_fail_prompt, str);
        }
        holder.setText(R.id.loading_text,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        // The parent's binding runs after all the text is set.
        super.convert(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more2;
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
    public void setNoMoreDataText(String noMoreDataText2) {
        this.noMoreDataText2 = noMoreDataText2;
    }

    @Override
    public void setFailPromptText(String failPromptText2) {
        this.failPromptText2 = failPromptText2;
    }
}
