package unnamed;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.CpuAdView;

/**
 * 信息流对外提供的接口
 */

public interface CpuAdContainer {

    /**
     * 如需进行资讯初始化，请执行该方法
     */
    void requestData();

    /**
     * 获取信息流内容view
     *
     * @return 信息流contentView
     */
    @Nullable
    CpuAdView getContentView();

}
