package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 广告页面宿主接口
 */
public interface AdPageHost {
    /**
     * 获取Activity
     */
    Activity getActivity();
    /**
     * 启用/禁用下拉刷新
     */
    void enablePullToRefresh(boolean enabled);
    
    /**
     * 启用/禁用返回键处理
     */
    void enableOnBackPressed(boolean enabled);
    
    /**
     * 启用/禁用 onResume/onPause 处理
     */
    void enableOnResumeOnPause(boolean enabled);
    
    /**
     * 启用/禁用登录后刷新
     */
    void enableReloadWhenLogin(boolean enabled);
    
    /**
     * 关闭页面
     */
    void close();

    /**
     * 下拉刷新
     */
    void pullToRefresh();

    /**
     * 刷新页面
     */
    void reload();

    /**
     * 显示加载对话框
     */
    void showLoadingDialog();

    /**
     * 隐藏加载对话框
     */
    void hideLoadingDialog();

    /**
     * 显示加载页面
     */
    void showLoadingPage();

    /**
     * 隐藏加载页面
     */
    void hideLoadingPage();

    /**
     * 下拉刷新完成
     */
    void onRefreshComplete();

    /**
     * 更新提示状态
     */
    void updateTipStatus(int updateType);
    
    /**
     * Banner广告容器
     */
    ViewGroup getBannerContainer();
    
    /**
     * 原生广告容器
     */
    ViewGroup getNativeAdGroup();
}
