/*
 * Checks how the SDK handles the ad strategy file. The first test builds a protobuf strategy file
 * in memory, parses it back and hands it to AutoStrategyConverter.fromResponse, then checks where
 * each field lands in the Library's racks and shelves. The second test starts the app and points
 * the shared Volley queue at one that answers every request with a file naming one shelf. That
 * shelf's URL goes to a local HTTP server that answers 404, and the test then runs
 * AdConfig3.fetchStrategy and waits for the shelf's download to end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.sun.net.httpserver.HttpServer;
import com.syvetor.drama.DramaTestStart;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyConfig;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyFileResponse;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyGroup;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyItem;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AutoStrategyAddress;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rule that turns the strategy server's file into the SDK's racks and shelves (AdStrategyLoader.handleFileResponse, from
 * AdConfig3.fetchStrategy): the SDK's start and the server's host are hidden, so the test hands the rule a file; and the
 * download of a shelf's own strategy file that the file names.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoStrategyConverterTest {
    private RequestQueue server;
    private HttpServer files;

    @After
    public void tearDown() {
        // Each test creates only one of the queue and the server, so both are checked for null.
        // Clearing the static queue keeps later tests in the process from reaching a stopped
        // queue.
        if (server != null) server.stop();
        if (files != null) files.stop(0);
        DramaTestStart.set(VolleyQueues.class, null, "contextQueue", null);
    }

    @Test
    public void turnsTheServersStrategyFileIntoRacksAndShelves() throws Exception {
        DramaTestStart.boot();
        // The two flash configs become the two racks, and s2 has no tables, so its rack's sections
        // stay null. The one address becomes the only shelf.
        byte[] wire = AdAutoStrategyFileResponse.newBuilder()
                .addFlash(AdAutoStrategyConfig.newBuilder().setAutoStrategyId("s1").setAdPositionType(3)
                        .addAdAutoStrategyTables(AdAutoStrategyGroup.newBuilder().setAbscissa(2)
                                .setBidPriceHigh(300.9).setBidPriceLow(100.2).addAdPlatforms("CSJ")
                                .addAutoStrategyDetails(AdAutoStrategyItem.newBuilder().setEcpmGapHigh(50.7)
                                        .setEcpmGapLow(10.1).setOrdinate(4).setProbability(0.25))))
                .addFlash(AdAutoStrategyConfig.newBuilder().setAutoStrategyId("s2"))
                .addAddr(AutoStrategyAddress.newBuilder().setAutoStrategyId("s3").setAdPositionType(5).setUrl("file-3"))
                .build().toByteArray();

        // Parsing the serialized bytes, rather than passing the built message, also covers the
        // wire round trip.
        Library library = AutoStrategyConverter.fromResponse(AdAutoStrategyFileResponse.parseFrom(wire));

        assertEquals(2, library.getRacks().size());
        Library.Volume rack = library.getRacks().get(0);
        assertEquals("s1", rack.getName());
        assertEquals(3, rack.getScale());
        Library.Section section = rack.getSections().get(0);
        assertEquals(2, section.getIndex());
        // The test expects the doubles cut to whole numbers: bidPriceHigh 300.9 gives count 300
        // and bidPriceLow 100.2 gives offset 100. Likewise the ecpm gaps 50.7 and 10.1 give depth
        // 50 and width 10.
        assertEquals(300, section.getCount());
        assertEquals(100, section.getOffset());
        assertEquals("CSJ", section.getLabels().get(0));
        Library.Metrics metrics = section.getMetrics().get(0);
        assertEquals(50, metrics.getDepth());
        assertEquals(10, metrics.getWidth());
        assertEquals(4, metrics.getHeight());
        assertEquals(0.25, metrics.getRatio(), 0);
        assertNull(library.getRacks().get(1).getSections());

        Library.Volume shelf = library.getShelves().get(0);
        assertEquals("s3", shelf.getName());
        assertEquals(5, shelf.getScale());
        assertEquals("file-3", shelf.getUnit());
        assertNull(shelf.getSections());
    }

    @Test
    public void strategyFileThatItsServerDoesNotFindIsNotCached() throws Exception {
        DramaTestStart.start();
        AtomicInteger asked = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back below to build the shelf's
        // URL.
        files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0); // the test's own strategy file server
        files.createContext("/", exchange -> {
            asked.incrementAndGet();
            // 9 is the byte length of the body written next.
            exchange.sendResponseHeaders(404, 9);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("not found".getBytes());
            }
        });
        files.start();
        // nanoTime keeps the name unique, so no cache entry or download left under an earlier name
        // can decide the result.
        String name = "missing-" + System.nanoTime();
        byte[] file = AdAutoStrategyFileResponse.newBuilder()
                .addAddr(AutoStrategyAddress.newBuilder().setAutoStrategyId(name).setAdPositionType(5)
                        .setUrl("http://127.0.0.1:" + files.getAddress().getPort() + "/" + name))
                .build().toByteArray();
        byte[] answer = NetProtobuf.Response.newBuilder().setData(com.google.protobuf.ByteString.copyFrom(file)).build().toByteArray();
        // the strategy server's host is hidden: a queue that answers every request with the file stands in for it
        server = new RequestQueue(new NoCache(), request -> new NetworkResponse(answer));
        server.start();
        // Pointing VolleyQueues at this queue routes the SDK's strategy request to it.
        DramaTestStart.set(VolleyQueues.class, null, "contextQueue", server);

        AdConfig3.getInstance().fetchStrategy();
        // The test waits for both a hit on the file server and the end of the download. Without
        // that, the null check below could pass before the 404 came back.
        DramaTestStart.await(() -> asked.get() > 0 && !loading(name));

        assertTrue(asked.get() > 0);
        assertNull(StrategyCache.getInstance().getReadableFile(name));
    }

    /** Whether the strategy loader's file download for the name is still under way. */
    private static boolean loading(String name) {
        // Reads the loader's private remoteSource, then that CacheLoader's loadingUrls set, by
        // reflection. The set is checked for the strategy name, not its URL.
        Object source = DramaTestStart.get(AdStrategyLoader.class, AdStrategyLoader.getInstance(), "remoteSource");
        return ((Set<?>) DramaTestStart.get(CacheLoader.class, source, "loadingUrls")).contains(name);
    }
}
