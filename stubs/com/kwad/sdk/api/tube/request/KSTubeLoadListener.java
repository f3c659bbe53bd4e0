// Stand-in for the Kuaishou content SDK: answer of a tube list request.
package com.kwad.sdk.api.tube.request;

public interface KSTubeLoadListener {
    void onSuccess(KSTubeResult result);
    void onError(int code, String msg);
}
