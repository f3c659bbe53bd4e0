/*
 * Hosts a Baidu content feed view (CpuAdView) inside a plain FrameLayout and relays its loading
 * and error states to an outside listener. loadInfo stores the request parameters, and the load
 * itself starts from whichever of loadInfo or onCreateView runs second, because it needs both the
 * parameters and the container. nativeLoadInfo takes the ContentConfig from the fragment arguments
 * or, failing that, fetches it over the network. loadInfoView then builds the CpuAdViewHolder once
 * and adds its view to the container. Lifecycle callbacks pause, resume and destroy the holder,
 * and several overrides also report to the Sensors Analytics fragment tracker.
 */
package com.talratra.guang.content.baidu;

import com.android.volley.Response;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.network.ContentNetworkController;

import unnamed.AdLoadListener;
import unnamed.ContentLoadListener;
import unnamed.CacheConfig3;
import unnamed.ContentRequestConfig;
import unnamed.CpuAdContainer;
import unnamed.CpuAdViewHolder;
import unnamed.AdReportHub;
import unnamed.LoadingListener;
import unnamed.RequestCallbacks;
import unnamed.StateListener2;
import unnamed.StringDecoder;

public final class BaiduInfoFragment extends Fragment implements LoadingListener, StateListener2, CpuAdContainer {

    /**
     * Channel id passed to the holder. It is taken from the arguments, or filled from the config's
     * channel id while still empty.
     */
    private String mChannel;
    /**
     * Last config given to loadInfoView; requestData attaches it to the report it sends.
     */
    private ContentConfig mConfig;
    /**
     * Request parameters kept by loadInfo, so onCreateView can start the load when the view did
     * not exist yet.
     */
    private CacheConfig3 mParams;
    /**
     * Container built in onCreateView and null before then. Every load path reads its context, so
     * no load may start before it exists.
     */
    private ViewGroup mContentView;
    /**
     * Outside listener that receives the holder's loading and error states; state changes are
     * dropped while it is null.
     */
    private StateListener2 mPluginViewState;
    /**
     * Created once, on the first loadInfoView, and reused afterwards; the null checks guard every
     * use made before that.
     */
    private CpuAdViewHolder mAdLayout;

    /**
     * The holder is created only once, so a second call keeps the first params, config and channel
     * inside the holder. It only replaces mConfig, asks the same holder for a view again and adds
     * that view to the container. Example: a config with channel id 1022 and no channel argument
     * gives mChannel "1022"; a null config leaves it null.
     */
    private void loadInfoView(CacheConfig3 params, ContentConfig config) {
        long startTime = System.currentTimeMillis();
        mConfig = config;
        if (mAdLayout == null) {
            if (TextUtils.isEmpty(mChannel)) {
                mChannel = config == null ? null : String.valueOf(config.getChannelId());
            }
            ContentRequestConfig contentConfig = new ContentRequestConfig(params, config, mChannel);
            mAdLayout = new CpuAdViewHolder(contentConfig);
        }
        View view = mAdLayout.createView(mContentView.getContext());
        if (mAdLayout == null) {
            changeLoading(4);
        } else {
            // Registering this fragment as the holder's listener routes the holder's state changes
            // through changeLoading and changeError to mPluginViewState.
            mAdLayout.setLoading(this);
        }
        // The view fills the FrameLayout in both directions.
        mContentView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434617449L) {
            System.out.println(new StringBuilder().append(endTime - startTime).append(StringDecoder.decode(new byte[]{}
                    , new byte[]{}))
                            .toString());
        }
    }

    /**
     * Reads the config and channel from the arguments under fixed keys. The channel read
     * overwrites any earlier channel, with null when the key is absent.
     */
    private void nativeLoadInfo(@NonNull final CacheConfig3 params) {
        long startTime = System.currentTimeMillis();
        final ContentConfig config;
        Bundle bundle = getArguments();
        if (bundle != null) {
            config = (ContentConfig) bundle.getSerializable(StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
            mChannel = bundle.getString(StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        } else {
            config = null;
        }
        // Without a config in the arguments, fetch it from the server first
        if (config == null) {
            // The fetch is keyed by params.getKey(). The view is added only from the success
            // callback, not from this method itself.
            ContentNetworkController controller = new ContentNetworkController(mContentView.getContext());
            controller.getContentConfig(params.getKey())
                    .setSuccessListener((RequestCallbacks.SuccessCallback<ContentConfig>) loadedConfig -> {
                        long callbackStart = System.currentTimeMillis();
                        // The config passed here is whatever the request delivered. loadInfoView
                        // accepts null and then leaves the channel unset.
                        BaiduInfoFragment.this.loadInfoView(params, loadedConfig);
                        long callbackEnd = System.currentTimeMillis();
                        if (callbackEnd - callbackStart > 1711434617448L) {
                            System.out.println(new StringBuilder().append(callbackEnd - callbackStart).append(StringDecoder.decode(new byte[]{}
                                    , new byte[]{}))
                                    .toString());
                        }
                    }).setErrorListener(new RequestCallbacks.ErrorCallback() {
                @Override
                public void deliverError(VolleyError volleyError) {
                    long callbackStart = System.currentTimeMillis();
                    // On failure, error state 0 goes to the outside listener first. Then the
                    // policy listener from params, if any, gets the Volley error message, which
                    // may be null.
                    BaiduInfoFragment.this.changeError(0);
                    ContentLoadListener listener = params.getPolicy();
                    if (listener != null) {
                        listener.onLoadedError(volleyError.getMessage());
                    }
                    long callbackEnd = System.currentTimeMillis();
                    if (callbackEnd - callbackStart > 1711434617448L) {
                        System.out.println(new StringBuilder().append(callbackEnd - callbackStart).append(StringDecoder.decode(new byte[]{}
                                , new byte[]{}))
                                    .toString());
                    }
                }
            }).startRequest();
        } else {
            // The config came with the arguments, so the view is built at once without a network
            // request.
            loadInfoView(params, config);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434617449L) {
            System.out.println(new StringBuilder().append(endTime - startTime).append(StringDecoder.decode(new byte[]{}
                    , new byte[]{}))
                            .toString());
        }
    }

    @Override
    public void changeError(int state) {
        long startTime = System.currentTimeMillis();
        // Forwards states from the holder or the error callback; with no listener set, the state
        // is lost, not queued for a listener set later.
        if (mPluginViewState != null) {
            mPluginViewState.changeError(state);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434617449L) {
            System.out.println(new StringBuilder().append(endTime - startTime).append(StringDecoder.decode(new byte[]{}
                    , new byte[]{}))
                            .toString());
        }
    }

    @Override
    public void changeLoading(int state) {
        long startTime = System.currentTimeMillis();
        // Same relay as changeError, for loading states; nothing is stored for a listener set
        // later.
        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(state);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434617449L) {
            System.out.println(new StringBuilder().append(endTime - startTime).append(StringDecoder.decode(new byte[]{}
                    , new byte[]{}))
                            .toString());
        }
    }

    @Override
    public CpuAdView getContentView() {
        long startTime = System.currentTimeMillis();
        // Null until loadInfoView has created the holder.
        CpuAdView res = mAdLayout == null ? null : mAdLayout.getCpuAdView();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434617449L) {
            System.out.println(new StringBuilder().append(endTime - startTime).append(StringDecoder.decode(new byte[]{}
                    , new byte[]{}))
                            .toString());
        }
        return res;
    }

    public void loadInfo(CacheConfig3 p) {
        long startTime = System.currentTimeMillis();
        // May be called before onCreateView; then only p is kept and onCreateView starts the load.
        // A null p is stored too, which stops onCreateView from loading.
        mParams = p;
        if (mContentView != null && p != null) {
            nativeLoadInfo(mParams);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434617449L) {
            System.out.println(new StringBuilder().append(endTime - startTime).append(StringDecoder.decode(new byte[]{}
                    , new byte[]{}))
                            .toString());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        // A fresh container is made on every view creation. If mParams is already set, the load
        // runs right away and reuses any existing holder.
        mContentView = new FrameLayout(inflater.getContext());
        if (mParams != null) {
            nativeLoadInfo(mParams);
        }
        ViewGroup res = mContentView;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434617449L) {
            System.out.println(new StringBuilder().append(endTime - startTime).append(StringDecoder.decode(new byte[]{}
                    , new byte[]{}))
                            .toString());
        }
        return res;
    }

    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();
        if (mAdLayout != null) {
            // The holder is destroyed before super.onDestroy but not cleared, so getContentView
            // can still return its view afterwards.
            mAdLayout.destroy();
        }
        super.onDestroy();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434617449L) {
            System.out.println(new StringBuilder().append(endTime - startTime).append(StringDecoder.decode(new byte[]{}
                    , new byte[]{}))
                            .toString());
        }
    }

    /**
     * Not a Fragment callback, so the host must forward key events. It returns true only when a
     * holder exists and reports that it handled the key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long startTime = System.currentTimeMillis();
        boolean res = mAdLayout != null && mAdLayout.onKeyBack(keyCode, event);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434617449L) {
            System.out.println(new StringBuilder().append(endTime - startTime).append(StringDecoder.decode(new byte[]{}
                    , new byte[]{}))
                            .toString());
        }
        return res;
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long startTime = System.currentTimeMillis();
        super.onPause();
        if (mAdLayout != null) {
            // Pauses the ad view after the normal Fragment pause; nothing happens before the
            // holder exists.
            mAdLayout.pause();
        }
        // Reports the pause to the Sensors Analytics fragment tracker, matching the
        // @SensorsDataInstrumented mark.
        FragmentTrackHelper.trackFragmentPause(this);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434617449L) {
            System.out.println(new StringBuilder().append(endTime - startTime).append(StringDecoder.decode(new byte[]{}
                    , new byte[]{}))
                            .toString());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long startTime = System.currentTimeMillis();
        super.onResume();
        if (mAdLayout != null) {
            // Resumes the ad view after the normal Fragment resume, then the tracker records the
            // resume.
            mAdLayout.resume();
        }
        FragmentTrackHelper.trackFragmentResume(this);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434617449L) {
            System.out.println(new StringBuilder().append(endTime - startTime).append(StringDecoder.decode(new byte[]{}
                    , new byte[]{}))
                            .toString());
        }
    }

    @Override
    public void requestData() {
        long startTime = System.currentTimeMillis();
        // Before the holder exists this does nothing, not even a report. Afterwards each call
        // requests an ad and sends one report carrying mConfig.
        if (mAdLayout != null) {
            mAdLayout.requestAd();
            AdReportHub.newBuilder(StringDecoder.decode(new byte[]{}
                    , new byte[]{})).withContentConfig(mConfig).send();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434617449L) {
            System.out.println(new StringBuilder().append(endTime - startTime).append(StringDecoder.decode(new byte[]{}
                    , new byte[]{}))
                            .toString());
        }
    }

    @Override
    public void setLoading(StateListener2 state) {
        long startTime = System.currentTimeMillis();
        // The listener is stored even when no holder exists yet. loadInfoView registers this
        // fragment with the holder when it creates it, so setLoading and loading can happen in
        // either order.
        mPluginViewState = state;
        if (mAdLayout != null) {
            mAdLayout.setLoading(this);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434617449L) {
            System.out.println(new StringBuilder().append(endTime - startTime).append(StringDecoder.decode(new byte[]{}
                    , new byte[]{}))
                            .toString());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long startTime = System.currentTimeMillis();
        super.onHiddenChanged(hidden);
        // Only forwards the hidden flag to the tracker after the normal Fragment handling.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434617449L) {
            System.out.println(new StringBuilder().append(endTime - startTime).append(StringDecoder.decode(new byte[]{}
                    , new byte[]{}))
                            .toString());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        // Lets the tracker see the created view after the normal Fragment handling.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434617449L) {
            System.out.println(new StringBuilder().append(endTime - startTime).append(StringDecoder.decode(new byte[]{}
                    , new byte[]{}))
                            .toString());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long startTime = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards the visibility hint to the tracker after the normal Fragment handling.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434617449L) {
            System.out.println(new StringBuilder().append(endTime - startTime).append(StringDecoder.decode(new byte[]{}
                    , new byte[]{}))
                            .toString());
        }
    }
}
