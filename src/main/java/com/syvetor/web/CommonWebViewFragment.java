/*
 * Shows one web page in a QuanWebView that it builds in code. onCreateView creates the view,
 * onViewCreated applies the title-bar and pull-to-refresh flags from the arguments, registers the
 * web service's JS interface and loads the address. onBackPressed walks the page history before
 * the host handles back, and onDestroyView tears the view down.
 */
package com.syvetor.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.web.view.QuanWebView;

import unnamed.StringDecoder;

/**
 * A page showing one web address in a {@link QuanWebView} with the web module's JS interface. Its arguments (by
 * the routing keys) are the address, whether to show the title bar and whether pull-to-refresh is on.
 */
public class CommonWebViewFragment extends LayoutBaseFragment {

    /**
     * The three argument keys are decoded once, when the class loads; whoever builds the arguments
     * must put values under these same keys.
     */
    private static final String KEY_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_SHOW_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_PULL_TO_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});

    public QuanWebView mQuanWebView;

    @Override
    public int layoutResID() {
        // No layout resource is given; onCreateView builds the view directly and does not call the
        // base class.
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mQuanWebView = new QuanWebView(inflater.getContext());
        return mQuanWebView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments act as an empty bundle, so both flags fall back to false and no page
        // is loaded.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        mQuanWebView.setShowTitleBar(args.getBoolean(KEY_SHOW_TITLE, false));
        mQuanWebView.enablePullToRefresh(args.getBoolean(KEY_PULL_TO_REFRESH, false));
        mQuanWebView.setWebCallback(ComponentManager.getInstance().getWebService().createWebInterface(), null);
        String url = args.getString(KEY_URL);
        if (url != null && !url.isEmpty()) {
            // An empty or missing address leaves the view blank; clearHistory is false, so the
            // page keeps any earlier history.
            mQuanWebView.loadUrl(url, false);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when the page history had an entry to go back to; false lets the host
        // run its normal back handling.
        if (mQuanWebView != null && mQuanWebView.getWebView().canGoBack()) {
            mQuanWebView.getWebView().goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if (mQuanWebView != null) {
            mQuanWebView.destroy();
        }
        super.onDestroyView();
    }
}
