package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvetor.drama.DramaTestStart;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J9 server-to-server bidding: the bidding server's route is hidden, so each bid request fails as the code handles it. */
@RunWith(RobolectricTestRunner.class)
public class S2SBiddingTest {
    private final List<String> got = new ArrayList<>();

    private <T> Callback2<T> callback() {
        return new Callback2<T>() {
            @Override
            public void onSuccess(T result) {
                got.add("bid");
            }

            @Override
            public void onError(String error) {
                got.add("error");
            }
        };
    }

    @Test
    public void gdtBidThatCannotReachTheServerReportsAnError() {
        DramaTestStart.start();
        GdtBiddingFetcher.getInstance().requestBid("1101", "7001", "buyer", "", callback());
        DramaTestStart.await(() -> !got.isEmpty());
        assertEquals("[error]", got.toString());
    }

    @Test
    public void kuaiShouBidThatCannotReachTheServerReportsAnError() {
        DramaTestStart.start();
        KuaiShouBidRequester.getInstance().requestBid("1101", "7002", "", callback());
        DramaTestStart.await(() -> !got.isEmpty());
        assertEquals("[error]", got.toString());
    }
}
