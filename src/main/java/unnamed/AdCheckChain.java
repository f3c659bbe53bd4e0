package unnamed;

import android.content.Context;

/** Hands a launch payload along the handler chain (deep link, web jump, JSON link) until one takes it. */
public class AdCheckChain {
    public static boolean check(Context context, String payload) {
        AdChainHandler deepLink = new DeepLinkHandler();
        AdChainHandler webJump = new WebJumpHandler();
        AdChainHandler jsonLink = new JsonLinkHandler();
        deepLink.setNext(webJump);
        webJump.setNext(jsonLink);
        jsonLink.setNext(new NullChecker());
        return deepLink.shouldPreload(context, payload);
    }
}
