/*
 * Receives WeChat SDK callbacks: each intent goes to the WeChat API, and each response goes to the
 * registered WeChatAdBridge. The page finishes after every callback and after any unhandled
 * intent.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AppInitializer2;
import unnamed.ComponentRegistry;
import unnamed.WeChatAdBridge;

/**
 * 微信回调页: 把授权、支付结果交给 {@link WeChatAdBridge}, 带上发起时的请求码
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /** 发起微信请求时记下的请求码 */
    public static int tempFrom;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppInitializer2.getAppConfig().getAppId(), true);
        // If the SDK does not recognise the intent, no callback will follow, so the page closes at
        // once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Reads the static tempFrom only when the response arrives, so it must be set before the
        // request is sent, and all requests share it.
        ComponentRegistry.get(WeChatAdBridge.class).onWeChatResponse(tempFrom, resp);
        finish();
    }
}
