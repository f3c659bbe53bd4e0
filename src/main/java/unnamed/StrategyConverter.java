/*
 * Maps an ad auto-strategy protobuf response onto the Library model and builds a short text
 * summary of it. parseResponse turns each strategy into a Library.Volume: the first list becomes
 * racks and the second becomes shelves. Each Volume gets Sections built from its tables, and each
 * Section gets Metrics built from its details. Nested lists that are null or empty become null
 * rather than an empty list. serialize reads the racks or shelves back and writes a label, a count
 * and the names of the chosen volumes.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class StrategyConverter {
    /**
     * Copies fields across: abscissa to index, the high bid price to count and the low bid price
     * to offset, with both prices narrowed to int by a cast.
     */
    private static ArrayList<Library.Section> toStrategyTables(List<AdAutoStrategyProto.AdAutoStrategyTable> autoStrategyTables) {
        ArrayList<Library.Section> volumes = null;
        if (autoStrategyTables != null && autoStrategyTables.size() > 0) {
            volumes = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable item : autoStrategyTables) {
                Library.Section volume = new Library.Section();
                volume.setIndex(item.getAbscissa());
                volume.setCount((int) item.getBidPriceHigh());
                volume.setOffset((int) item.getBidPriceLow());
                volume.setMetrics(toStrategyDetails(item.getAutoStrategyDetailsList()));
                volume.setLabels(item.getAdPlatformsList());
                volumes.add(volume);
            }
        }
        return volumes;
    }

    /**
     * ecpmGapHigh goes to depth and ecpmGapLow to width, both cast to int; ordinate goes to height
     * and probability to ratio.
     */
    private static ArrayList<Library.Metrics> toStrategyDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> details) {
        ArrayList<Library.Metrics> metrics = null;
        if (details != null && details.size() > 0) {
            metrics = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail detail : details) {
                Library.Metrics item = new Library.Metrics();
                item.setDepth((int) detail.getEcpmGapHigh());
                item.setWidth((int) detail.getEcpmGapLow());
                item.setHeight(detail.getOrdinate());
                item.setRatio(detail.getProbability());
                metrics.add(item);
            }
        }
        return metrics;
    }

    public static Library parseResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        Library enhanceStrategy = new Library();
        List<AdAutoStrategyProto.AdAutoStrategy> strategies = response.getAutoStrategiesList();
        if (strategies != null) {
            // The racks list is set on the Library before it is filled, so the Library ends up
            // holding the list that this loop populates.
            ArrayList<Library.Volume> racks = new ArrayList<>();
            enhanceStrategy.setRacks(racks);
            // Builds the same fields as toStrategy, but inline.
            for (AdAutoStrategyProto.AdAutoStrategy strategy : strategies) {
                Library.Volume item = new Library.Volume();
                item.setName(strategy.getAutoStrategyId());
                item.setScale(strategy.getAdPositionType());
                item.setSections(toStrategyTables(strategy.getAdAutoStrategyTablesList()));
                racks.add(item);
            }
        }
        List<AdAutoStrategyProto.AdAutoStrategy> strategies2 = response.getAutoV2StrategiesList();
        if (strategies2 != null) {
            ArrayList<Library.Volume> shelves = new ArrayList<>();
            enhanceStrategy.setShelves(shelves);
            for (AdAutoStrategyProto.AdAutoStrategy item : strategies2) {
                Library.Volume volume = toStrategy(item);
                shelves.add(volume);
            }
        }
        return enhanceStrategy;
    }

    public static Library.Volume toStrategy(AdAutoStrategyProto.AdAutoStrategy strategy) {
        Library.Volume item = new Library.Volume();
        item.setName(strategy.getAutoStrategyId());
        item.setScale(strategy.getAdPositionType());
        item.setSections(toStrategyTables(strategy.getAdAutoStrategyTablesList()));
        return item;
    }

    public static String serialize(Library library) {
        ArrayList<Library.Volume> items1 = library.getRacks();
        ArrayList<Library.Volume> items2 = library.getShelves();
        StringBuilder builder = new StringBuilder();
        List<Library.Volume> items = new ArrayList<>();
        int size1 = 0;
        if (items1 != null) {
            size1 = items1.size();
        }
        // type stays empty when there are no racks, so the branch below then adds the shelves and
        // uses the second label.
        String type = "";
        if (size1 > 0) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            items.addAll(items1);
        }
        // The count always sums both groups, whatever names the loop below lists; for example, 2
        // racks and 3 shelves give a count of 5.
        int size2 = size1 + (items2 != null ? items2.size() : 0);
        if (TextUtils.isEmpty(type)) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            items.addAll(items2);
        }
        builder.append(type);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(size2);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The names are written, each followed by a separator, only when the combined count is
        // positive.
        if (size2 > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Library.Volume item : items) {
                builder.append(item.getName());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }
}
