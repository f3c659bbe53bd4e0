/*
 * Hosts one full-screen CommonWebViewFragment, gives it the intent extras as arguments, and lets
 * it handle Back first.
 */
package com.talratra.guang.pack.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.syvetor.web.CommonWebViewFragment;

/**
 * 网页页: 以 {@link CommonWebViewFragment} 打开跳转数据里的地址, 参数即 Intent 的附加数据
 */
public class YGSdkWebActivity extends FragmentActivity {
    private CommonWebViewFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation, the FragmentManager has already restored the fragment, so the activity
        // looks it up instead of adding a second one.
        if (savedInstanceState != null) {
            fragment = (CommonWebViewFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
            return;
        }
        fragment = new CommonWebViewFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        // Uses the default Back behaviour when there is no fragment or the fragment does not
        // consume the press.
        if (fragment == null || !fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
