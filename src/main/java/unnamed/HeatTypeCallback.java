package unnamed;

import kotlin.jvm.functions.Function1;

import com.syvetor.drama.web.DramaWebInterface;

import java.util.List;

import wendu.dsbridge.CompletionHandler;

/**
 * Kotlin Function1 that binds a heat type and a dsbridge CompletionHandler. When invoked with a
 * list, it passes all three to DramaWebInterface.limitFirstHeatTypeResult and returns null.
 */
public final class HeatTypeCallback implements Function1 {

    public final int heatType;
    public final CompletionHandler callback;

    public HeatTypeCallback(int heatType, CompletionHandler callback) {
        this.heatType = heatType;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument is cast to a raw List, so a non-list argument throws ClassCastException.
        DramaWebInterface.limitFirstHeatTypeResult(heatType, callback, (List) p1);
        return null;
    }
}
