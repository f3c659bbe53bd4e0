/*
 * Plain data holder for a bid request serialized with fastjson: each public field maps to the JSON
 * key named in its @JSONField annotation, so Java names can differ from wire names. Nested static
 * classes model the impression list, the app, the device with its geo and ext parts, and
 * request-level extensions. There are no constructors or methods, so callers fill the fields
 * directly.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {
    @Nullable
    @JSONField(name = "cur")
    public List<String> currencies;
    @JSONField(name = "id")
    public String bidId;
    @JSONField(name = "imp")
    public List<Impression> impressions;
    @JSONField(name = "app")
    public App app;
    @JSONField(name = "device")
    public Device device;
    @JSONField(name = "ext")
    public BidExt extInfo;

    public static class Impression {
        @JSONField(name = "id")
        public String impId;
        @JSONField(name = "video")
        @Nullable
        public Video video;
        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;
        @JSONField(name = "tagid")
        public String tagId;

        public static class Video {
            /**
             * The duration bounds are boxed so they can be left out, while the int width and
             * height are always written, as 0 when unset.
             */
            @Nullable
            @JSONField(name = "maxduration")
            public Integer maxDuration;
            @Nullable
            @JSONField(name = "minduration")
            public Integer minDuration;
            @JSONField(name = "h")
            public int height;
            @JSONField(name = "w")
            public int width;
        }
    }

    public static class App {
        @JSONField(name = "id")
        public String appId;
        @Nullable
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "bundle")
        public String bundle;
    }

    public static class Device {
        @JSONField(name = "ifa")
        public String ifa;
        @JSONField(name = "h")
        public int screenHeight;
        @JSONField(name = "model")
        @Nullable
        public String model;
        @JSONField(name = "ua")
        public String userAgent;
        /**
         * Starts with a fixed value from StringFog, so every new Device carries it unless a caller
         * replaces it.
         */
        @JSONField(name = "os")
        @Nullable
        public String os = StringFog.decrypt(new byte[]{}, new byte[]{});
        @JSONField(name = "connectiontype")
        public int connectionType;
        @JSONField(name = "ipv6")
        public String ipv6;
        @JSONField(name = "ip")
        public String ip;
        @JSONField(name = "geo")
        @Nullable
        public Geo geo;
        @JSONField(name = "w")
        public int screenWidth;
        @Nullable
        @JSONField(name = "osv")
        public String osVersion;
        @JSONField(name = "didmd5")
        public String didMd5;
        @Nullable
        @JSONField(name = "language")
        public String language;
        @Nullable
        @JSONField(name = "make")
        public String make;
        @Nullable
        @JSONField(name = "devicetype")
        public String deviceType;
        /**
         * Nested under the device's own ext key, separate from the request-level ext held in
         * BidExt.
         */
        @JSONField(name = "ext")
        public DeviceExt ext;

        public static class Geo {
            /**
             * Java cannot name a field long, so the key is mapped onto lon; coordinates are kept
             * as strings.
             */
            @JSONField(name = "long")
            public String lon;
            @JSONField(name = "lat")
            public String lat;
            @JSONField(name = "country")
            public String country;
        }

        public static class DeviceExt {
            @Nullable
            @JSONField(name = "time_zone")
            public String timeZone;
            @JSONField(name = "oaid")
            public String oaid;
            @JSONField(name = "android_id")
            public String androidId;
        }
    }

    /**
     * Boxed Booleans allow three states: true, false, or absent when left null.
     */
    public static class BidExt {
        @Nullable
        @JSONField(name = "support_splash_zoomout")
        public Boolean supportsSplashZoomout;
        @Nullable
        @JSONField(name = "support_h265")
        public Boolean supportsH265;
        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;   //是否存在微信APP
        @JSONField(name = "buyer_id")
        public String buyerId;
        @JSONField(name = "opensdk_ver")
        @Nullable
        public String openSdkVersion;
    }

}
