/*
 * Maps a protobuf auto-strategy file response onto a Library and renders a text summary of one.
 * Each flash config becomes a rack Volume whose sections come from its strategy tables, and each
 * table's detail items become Metrics. Each address becomes a shelf Volume that carries its URL
 * and no sections. describe counts racks and shelves and lists their names.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyConverter {

    /**
     * Returns null rather than an empty list when the input is null or empty, so a config without
     * tables gets null sections.
     */
    private static ArrayList<Library.Section> convertGroups(
            List<AdAutoStrategyFileProto.AdAutoStrategyGroup> groupList) {
        long startTime = System.currentTimeMillis();
        ArrayList<Library.Section> result = null;
        if (groupList != null && groupList.size() > 0) {
            result = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup group : groupList) {
                Library.Section section = new Library.Section();
                section.setIndex(group.getAbscissa());
                // Bid price bounds are cast to int, so any fractional part or range beyond int is
                // lost; count takes the high bound and offset the low one.
                section.setCount((int) group.getBidPriceHigh());
                section.setOffset((int) group.getBidPriceLow());
                // Each section's metrics are built by convertItems, which follows the same
                // null-for-empty rule.
                section.setMetrics(convertItems(group.getAutoStrategyDetailsList()));
                section.setLabels(group.getAdPlatformsList());
                result.add(section);
            }
        }
        long startTime2 = System.currentTimeMillis();
        if (startTime2 - startTime > 1711434612138L) {
            System.out.println(startTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Turns strategy items into Metrics: both eCPM gap bounds are cast to int into depth and
     * width, while ordinate and probability pass through unchanged as height and ratio.
     */
    private static ArrayList<Library.Metrics> convertItems(
            List<AdAutoStrategyFileProto.AdAutoStrategyItem> itemList) {
        long startTime = System.currentTimeMillis();
        ArrayList<Library.Metrics> result = null;
        if (itemList != null && itemList.size() > 0) {
            result = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : itemList) {
                Library.Metrics metrics = new Library.Metrics();
                metrics.setDepth((int) item.getEcpmGapHigh());
                metrics.setWidth((int) item.getEcpmGapLow());
                metrics.setHeight(item.getOrdinate());
                metrics.setRatio(item.getProbability());
                result.add(metrics);
            }
        }
        long startTime2 = System.currentTimeMillis();
        if (startTime2 - startTime > 1711434612138L) {
            System.out.println(startTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds racks from the flash list and shelves from the address list; a list that is null
     * leaves the matching Library field unset.
     */
    public static Library fromResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long startTime = System.currentTimeMillis();
        Library library = new Library();
        // Each config is converted in turn, so the racks list keeps the response order.
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flashList = response.getFlashList();
        if (flashList != null) {
            ArrayList<Library.Volume> volumes = new ArrayList<>();
            library.setRacks(volumes);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig config : flashList) {
                Library.Volume volume = new Library.Volume();
                volume.setName(config.getAutoStrategyId());
                volume.setScale(config.getAdPositionType());
                volume.setSections(convertGroups(config.getAdAutoStrategyTablesList()));
                volumes.add(volume);
            }
        }
        List<AdAutoStrategyFileProto.AutoStrategyAddress> addrList = response.getAddrList();
        if (addrList != null) {
            ArrayList<Library.Volume> volumes = new ArrayList<>();
            library.setShelves(volumes);
            for (AdAutoStrategyFileProto.AutoStrategyAddress address : addrList) {
                volumes.add(convertAddress(address));
            }
        }
        long startTime2 = System.currentTimeMillis();
        if (startTime2 - startTime > 1711434612138L) {
            System.out.println(startTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return library;
    }

    /**
     * Address entries share the Volume type with configs but carry the URL in unit and explicitly
     * null sections.
     */
    private static Library.Volume convertAddress(AdAutoStrategyFileProto.AutoStrategyAddress address) {
        long startTime = System.currentTimeMillis();
        Library.Volume volume = new Library.Volume();
        volume.setName(address.getAutoStrategyId());
        volume.setScale(address.getAdPositionType());
        volume.setSections(null);
        volume.setUnit(address.getUrl());
        long startTime2 = System.currentTimeMillis();
        if (startTime2 - startTime > 1711434612138L) {
            System.out.println(startTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return volume;
    }

    public static String describe(Library library) {
        long startTime = System.currentTimeMillis();
        ArrayList<Library.Volume> rackList = library.getRacks();
        ArrayList<Library.Volume> shelfList = library.getShelves();
        String result;
        StringBuilder sb = new StringBuilder();
        // Null rack or shelf lists count as zero, so describe works on a Library from fromResponse
        // whichever lists were set.
        int rackSize = rackList == null ? 0 : rackList.size();
        int shelfSize = shelfList == null ? 0 : shelfList.size();
        // With 2 racks and 1 shelf the total written is 3, followed by the rack count 2.
        int totalSize = rackSize + shelfSize;
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(totalSize);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(rackSize);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Names are listed only for a non-empty group, each followed by the same separator, with
        // the group enclosed by the appends before and after the loop.
        if (rackSize > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Library.Volume volume : rackList) {
                sb.append(volume.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(shelfSize);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Shelf names follow the same pattern as racks, after the shelf count.
        if (shelfSize > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Library.Volume volume : shelfList) {
                sb.append(volume.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        result = sb.toString();
        long startTime2 = System.currentTimeMillis();
        if (startTime2 - startTime > 1711434612138L) {
            System.out.println(startTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
