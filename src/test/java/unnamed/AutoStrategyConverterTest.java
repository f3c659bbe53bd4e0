package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.syvetor.drama.DramaTestStart;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyConfig;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyFileResponse;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyGroup;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyItem;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AutoStrategyAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rule that turns the strategy server's file into the SDK's racks and shelves (AdStrategyLoader.handleFileResponse, from
 * AdConfig3.fetchStrategy): the SDK's start and the server's host are hidden, so the test hands the rule a file.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoStrategyConverterTest {
    @Test
    public void turnsTheServersStrategyFileIntoRacksAndShelves() throws Exception {
        DramaTestStart.boot();
        byte[] wire = AdAutoStrategyFileResponse.newBuilder()
                .addFlash(AdAutoStrategyConfig.newBuilder().setAutoStrategyId("s1").setAdPositionType(3)
                        .addAdAutoStrategyTables(AdAutoStrategyGroup.newBuilder().setAbscissa(2)
                                .setBidPriceHigh(300.9).setBidPriceLow(100.2).addAdPlatforms("CSJ")
                                .addAutoStrategyDetails(AdAutoStrategyItem.newBuilder().setEcpmGapHigh(50.7)
                                        .setEcpmGapLow(10.1).setOrdinate(4).setProbability(0.25))))
                .addFlash(AdAutoStrategyConfig.newBuilder().setAutoStrategyId("s2"))
                .addAddr(AutoStrategyAddress.newBuilder().setAutoStrategyId("s3").setAdPositionType(5).setUrl("file-3"))
                .build().toByteArray();

        Library library = AutoStrategyConverter.fromResponse(AdAutoStrategyFileResponse.parseFrom(wire));

        assertEquals(2, library.getRacks().size());
        Library.Volume rack = library.getRacks().get(0);
        assertEquals("s1", rack.getName());
        assertEquals(3, rack.getScale());
        Library.Section section = rack.getSections().get(0);
        assertEquals(2, section.getIndex());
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
}
