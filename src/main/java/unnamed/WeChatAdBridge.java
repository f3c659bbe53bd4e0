/*
 * Declares, on top of ApplicationProvider, the calls for showing an ad, sharing a link to WeChat,
 * and passing WeChat SDK responses and share results back in.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WeChatAdBridge extends ApplicationProvider {
    
    void showAd(Context context, int channel, WxResponseListener listener);
    
    void onShareResult(int retCode, ProfileSettings profileSettings);
    
    void shareToWeChat(Context context, String linkUrl, AdListener3 loginListener);
    
    void onWeChatResponse(int flag, BaseResp baseResp);
    
    void onAdReady(WxResponseListener listener);
}
