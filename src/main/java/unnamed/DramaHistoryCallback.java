/*
 * Adapts a Kotlin one-argument function so that a delivered history list is forwarded to
 * DramaWebInterface.sendDramaHistory together with the stored int and DSBridge completion handler.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.syvetor.drama.web.DramaWebInterface;

import java.util.List;

import wendu.dsbridge.CompletionHandler;

public final class DramaHistoryCallback implements Function1 {
    public final int value;
    public final CompletionHandler completionHandler;

    public DramaHistoryCallback(int value, CompletionHandler completionHandler) {
        this.value = value;
        this.completionHandler = completionHandler;
    }

    @Override
    public final Object invoke(Object history) {
        // The raw cast throws ClassCastException if the argument is not a List.
        DramaWebInterface.sendDramaHistory(this.value, this.completionHandler, (List) history);
        return null;
    }
}
