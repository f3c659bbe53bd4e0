/*
 * Declares a service over lists of AdRequestState entries: getting, filtering and sorting them (by
 * default or by a caller's comparator), requesting them asynchronously through a callback, storing
 * a string pair, and applying position configuration.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

public interface AdListService {

    List<AdRequestState> getAds();

    List<AdRequestState> filterAds(List<AdRequestState> ads);

    List<AdRequestState> sortAds(List<AdRequestState> ads);

    List<AdRequestState> sortAdsWith(List<AdRequestState> ads, Comparator<AdRequestState> comparator);

    void requestAds(AdCallback2<List<AdRequestState>> callback);

    void saveParam(String s, String s2);

    void applyConfig(PositionConfigBean positionConfigBean);
}
