/*
 * Shows a content page whose configuration is fetched by content id. onCreate reads the title,
 * content id and session id from the intent, inflates the layout, binds the views and click
 * handlers, and then reset sets the title and starts the load. A successful ContentConfig gets the
 * session id and is routed by type and platform in showContent, which puts a fragment into the
 * content container. Through StateListener2, those fragments drive the loading and error overlays
 * via changeLoading and changeError. onNewIntent repeats the parse and reset, and the error view's
 * refresh button retries the load.
 */
package com.talratra.guang.content.core;

import com.android.volley.Response;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseActivity;
import com.talratra.guang.content.R;
import com.talratra.guang.content.baidu.ContentBaiduInfoFragment;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.model.ContentConfigType;
import com.talratra.guang.content.base.network.ContentNetworkController;
import com.talratra.guang.pack.view.CommonActionBar;
import com.talratra.guang.pack.view.CommonErrorView;

import unnamed.CacheConfig3;
import unnamed.ContentLoaderFactory;
import unnamed.LoadingListener;
import unnamed.Logger5;
import unnamed.RequestCallbacks;
import unnamed.ModuleRegistry;
import unnamed.StateListener2;
import unnamed.StringDecoder;
import unnamed.ViewUtils;

public class ContentActivity extends BaseActivity implements StateListener2 {

    private CommonActionBar mActionBar;
    /**
     * An empty content id makes reset skip the network load.
     */
    private String mContentId;
    private CommonErrorView mLayoutError;
    private View mLayoutLoading;
    /**
     * Passed to the network controller and set on each successful ContentConfig.
     */
    private String mSessionId;
    /**
     * Applied to the action bar only when non-empty.
     */
    private String mTitle;

    /**
     * State 0 shows the error view and any other value hides it; the loading view is hidden in
     * both cases.
     */
    @Override
    public void changeError(int state) {

        ViewUtils.hide(mLayoutLoading);

        if (state == 0) {
            ViewUtils.show(mLayoutError);
        } else {
            ViewUtils.hide(mLayoutError);
        }

    }

    /**
     * The error view is hidden first; then state 0 shows the loading view and any other value
     * hides it.
     */
    @Override
    public void changeLoading(int state) {

        ViewUtils.hide(mLayoutError);

        if (state == 0) {
            ViewUtils.show(mLayoutLoading);
        } else {
            ViewUtils.hide(mLayoutLoading);
        }

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are parsed first so mTitle and mContentId are set when initSetup calls reset.
        initData();

        setContentView(R.layout.content_sdk_activity_content);

        // initView must follow setContentView so findViewById finds the inflated views, and
        // precede initSetup, which uses those fields.
        initView();
        initSetup();

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseData(intent);
        // Reloads with the new content id; the shown fragment is replaced when the response
        // arrives.
        reset();
    }

    private void initData() {
        Intent intent = getIntent();
        parseData(intent);
    }

    private void initSetup() {

        mActionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ContentActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mLayoutError.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 重新拉取数据
                loadDataFromNetwork();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // reset runs after the listeners are attached, so a failed load already has a working
        // refresh button.
        reset();

    }

    private void initView() {
        mActionBar = findViewById(R.id.content_sdk_content_layout_actionbar);
        mLayoutLoading = findViewById(R.id.content_sdk_content_layout_loading);
        mLayoutError = findViewById(R.id.content_sdk_content_layout_error);
    }

    private void loadDataFromNetwork() {

        // Switches the overlays before the request, so a retry clears the error view at once.
        ViewUtils.hide(mLayoutError);
        ViewUtils.show(mLayoutLoading);

        // A new controller is built for every load, including each retry.
        ContentNetworkController controller = new ContentNetworkController(ContentActivity.this);
        controller.setSessionId(mSessionId);
        controller.getContentConfig(mContentId).setSuccessListener(new RequestCallbacks.SuccessCallback<ContentConfig>() {
            @Override
            public void onResponse(ContentConfig contentConfig) {
                // A null body counts as a failure and shows the error view with its refresh
                // button.
                if (contentConfig == null) {

                    ViewUtils.hide(mLayoutLoading);
                    ViewUtils.show(mLayoutError);

                    return;
                }

                // The session id is copied onto the config before any fragment receives it.
                contentConfig.setSessionId(mSessionId);

                showContent(contentConfig);
            }
        }).setErrorListener(new RequestCallbacks.ErrorCallback() {
            @Override
            public void deliverError(VolleyError error) {

                ViewUtils.hide(mLayoutLoading);
                ViewUtils.show(mLayoutError);

                Logger5.logThrowable(error);

            }
        }).startRequest();

    }

    private void parseData(Intent intent) {

        // A null intent keeps the previous field values.
        if (intent == null) {
            return;
        }

        // Each extra is read under a key from StringDecoder; an absent extra sets the field to
        // null.
        mTitle = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mContentId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mSessionId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    private void reset() {

        if (!TextUtils.isEmpty(mTitle)) {
            mActionBar.setTitle(mTitle);
        }

        if (!TextUtils.isEmpty(mContentId)) {
            loadDataFromNetwork();
        }

    }

    private void showContent(ContentConfig contentConfig) {

        // Repeats the success callback's null guard so this method never dereferences a null
        // config.
        if (contentConfig == null) {
            ViewUtils.hide(mLayoutLoading);
            ViewUtils.show(mLayoutError);
            return;
        }

        String type = contentConfig.type;
        String platform = contentConfig.platform;
        String id = contentConfig.contentPosId;

        // Routing needs both type and platform to match; equals is called on the enum side, so a
        // null type or platform just reaches a logging branch.
        if (ContentConfigType.INFO.getType().equals(type)) {

            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                ContentBaiduInfoFragment fragment = new ContentBaiduInfoFragment();
                Bundle bundle = new Bundle();
                // The whole config goes into the fragment arguments as a Serializable.
                bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig);
                fragment.setArguments(bundle);
                // The fragment reports loading state to this activity; nothing on this path hides
                // the loading view itself.
                fragment.setLoading(ContentActivity.this);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content_sdk_content_layout_content, fragment);
                // commitAllowingStateLoss lets the replace proceed even when the response arrives
                // after the activity's state was saved.
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                // An unsupported platform is only logged, so the loading view stays and no
                // fragment is added.
                Logger5.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }

        } else if (ContentConfigType.HOT_SEARCH.getType().equals(type)) {

            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {

                CacheConfig3 cacheConfig = CacheConfig3.newBuilder(id).build();
                // The loader comes from the ContentLoaderFactory module with a cache config keyed
                // by contentPosId, and its fragment is created with the fixed argument "1090".
                Fragment fragment = ModuleRegistry.getModule(ContentLoaderFactory.class).createLoader(this, cacheConfig, contentConfig).createFragment(String.valueOf(1090));
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content_sdk_content_layout_content, fragment);
                fragmentTransaction.commitAllowingStateLoss();

                // A fragment that reports loading state takes over the overlays; otherwise the
                // loading view is hidden here so it does not cover the content.
                if (fragment instanceof LoadingListener) {
                    ((LoadingListener) fragment).setLoading(ContentActivity.this);
                } else {
                    ViewUtils.hide(mLayoutLoading);
                }

            } else {
                Logger5.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }

        } else {
            // An unknown type is only logged, leaving the loading view shown.
            Logger5.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        }

    }

}
