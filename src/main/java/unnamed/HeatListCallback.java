/*
 * Adapts a Kotlin one-argument function to forward a List result to
 * DramaWebInterface.limitHeatTypeResult, together with the hotType and CompletionHandler captured
 * at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.syvetor.drama.web.DramaWebInterface;

import java.util.List;

import wendu.dsbridge.CompletionHandler;

public final class HeatListCallback implements Function1 {
    public final int hotType;
    public final CompletionHandler handler;

    public HeatListCallback(int hotType, CompletionHandler handler) {
        this.hotType = hotType;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object o) {
        // A non-List argument throws ClassCastException here; the return value is always null.
        DramaWebInterface.limitHeatTypeResult(this.hotType, this.handler, (List) o);
        return null;
    }
}
