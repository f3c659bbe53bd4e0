// Stand-in for the Pangle content SDK: builds drama, draw-feed and news widgets and answers drama queries.
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

public interface IDPWidgetFactory {
    interface DramaCallback {
        void onError(int code, String msg);
        void onSuccess(List<DPDrama> dramas, Map<String, Object> extra);
    }

    void requestAllDrama(int page, int count, boolean desc, DramaCallback callback);

    void requestDrama(List<Long> ids, DramaCallback callback);

    IDPWidget createDramaDetail(DPWidgetDramaDetailParams params);

    IDPWidget createDraw(DPWidgetDrawParams params);

    IDPWidget createNewsTabs(DPWidgetNewsParams params);

    IDPWidget createNewsOneTab(DPWidgetNewsParams params);
}
