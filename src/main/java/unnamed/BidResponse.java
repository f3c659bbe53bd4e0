/*
 * Model for a bid response that fastjson maps through @JSONField names, each matching its Java
 * field name. It holds a requestId and a nested KsOriginResponse with result, error text, ids, a
 * cookie and a list of BidInfo entries. Every leaf field is a String, so numeric values such as
 * ecpm arrive as text for callers to parse.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidResponse {
    @JSONField(name = "requestId")
    public String requestId;

    @JSONField(name = "ksOriginResponse")
    public KsOriginResponse ksOriginResponse;

    public static class KsOriginResponse {
        @JSONField(name = "result")
        public String result;

        @JSONField(name = "errorMsg")
        public String errorMsg;

        @JSONField(name = "impAdInfo")
        public String impAdInfo;

        @JSONField(name = "extra")
        public String extra;

        @JSONField(name = "llsid")
        public String llsid;

        /**
         * This stays null when the JSON has no adBids key, because fastjson leaves absent fields
         * unset.
         */
        @JSONField(name = "adBids")
        public List<BidInfo> adBids;

        @JSONField(name = "cookie")
        public String cookie;
        @JSONField(name = "egid")
        public String egid;

        /**
         * One bid: the price fields bidEcpm and ecpm as text, the creative id, and the win and
         * loss notice URLs as raw strings.
         */
        public static class BidInfo {

            @JSONField(name = "bidEcpm")
            public String bidEcpm;

            @JSONField(name = "ecpm")
            public String ecpm;

            @JSONField(name = "creativeId")
            public String creativeId;

            @JSONField(name = "lossNoticeUrl")
            public String lossNoticeUrl;

            @JSONField(name = "winNoticeUrl")
            public String winNoticeUrl;

        }
    }

}
