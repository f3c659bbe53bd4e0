/*
 * fastjson-mapped holder for two eCPM lists, one keyed by ad type and one by ad platform and code
 * id. Each nested item implements raw Comparable through compareItems. Identical references
 * compare as 0. Items in different groups compare as 1 whichever one is the receiver. Within a
 * group, the later execTime orders first. Neither comparison reads the ecpm string.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmReport {
    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpmItem> seriesEcpmList;
    @JSONField(name = "adIdEcpmList")
    public List<AdIdEcpmItem> adIdEcpmList;

    /**
     * Raw Comparable: compareTo casts its argument, so comparing against any other type throws
     * ClassCastException.
     */
    public static class SeriesEcpmItem implements Comparable {

        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "execTime")
        public long execTime;

        @Override
        public int compareTo(Object o) {
            long currentTimeMillis = System.currentTimeMillis();
            int compareItems = compareItems((SeriesEcpmItem) o);
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1711434612136L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return compareItems;
        }

        /**
         * Worked example with the same adType: this.execTime is 100 and the other is 200, so
         * Long.compare(200, 100) gives 1 and this item sorts after, meaning larger execTime comes
         * first. A different adType returns 1 with no time check.
         */
        public int compareItems(SeriesEcpmItem seriesEcpmItem) {
            long currentTimeMillis = System.currentTimeMillis();
            if (this == seriesEcpmItem) {
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1711434612136L) {
                    System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            } else if (this.adType != seriesEcpmItem.adType) {
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis > 1711434612136L) {
                    System.out.println((currentTimeMillis3 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else {
                // The arguments are deliberately reversed, the other item's time first, to get
                // descending execTime order.
                int compare = Long.compare(seriesEcpmItem.execTime, this.execTime);
                long currentTimeMillis4 = System.currentTimeMillis();
                if (currentTimeMillis4 - currentTimeMillis > 1711434612136L) {
                    System.out.println((currentTimeMillis4 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return compare;
            }
        }
    }

    public static class AdIdEcpmItem implements Comparable {

        @JSONField(name = "adPlatform")
        public String adPlatform;
        @JSONField(name = "codeId")
        public String codeId;
        @JSONField(name = "execTime")
        public long execTime;
        @JSONField(name = "ecpm")
        public String ecpm;

        @Override
        public int compareTo(Object o) {
            long currentTimeMillis = System.currentTimeMillis();
            int compareItems = compareItems((AdIdEcpmItem) o);
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1711434612135L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return compareItems;
        }

        /**
         * equals is called on this item's fields, so a null adPlatform or codeId on the receiver
         * throws NullPointerException, while a null on the argument is simply unequal and returns
         * 1.
         */
        public int compareItems(AdIdEcpmItem adIdEcpmItem) {
            long currentTimeMillis = System.currentTimeMillis();
            if (this == adIdEcpmItem) {
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1711434612135L) {
                    System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            } else if (!this.adPlatform.equals(adIdEcpmItem.adPlatform)) {
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis > 1711434612135L) {
                    System.out.println((currentTimeMillis3 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else if (!this.codeId.equals(adIdEcpmItem.codeId)) {
                long currentTimeMillis4 = System.currentTimeMillis();
                if (currentTimeMillis4 - currentTimeMillis > 1711434612135L) {
                    System.out.println((currentTimeMillis4 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else {
                // As in SeriesEcpmItem, the argument's execTime comes first, so newer items sort
                // ahead; equal times give 0.
                int compare = Long.compare(adIdEcpmItem.execTime, this.execTime);
                long currentTimeMillis5 = System.currentTimeMillis();
                if (currentTimeMillis5 - currentTimeMillis > 1711434612135L) {
                    System.out.println((currentTimeMillis5 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return compare;
            }
        }
    }
}
