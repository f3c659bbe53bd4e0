// Stand-in for the TD anti-fraud SDK: keeps its options; makes no device token and answers an empty one.
package cn.zenbedex.mobrisk;

import android.content.Context;

public class TDRisk {
    public static final int COUNTRY_CN = 1;
    public static volatile Builder options;

    public static void initWithOptions(Context context, Builder builder) { options = builder; }

    public static void getBlackBox(TDRiskCallback callback) { callback.onEvent(""); }

    public static String getBlackBox() { return ""; }

    public static class Builder {
        public String partnerCode, appKey;
        public int country;
        public boolean installPackageListDisabled, sensorDisabled;

        public Builder partnerCode(String v) { partnerCode = v; return this; }

        public Builder appKey(String v) { appKey = v; return this; }

        public Builder country(int v) { country = v; return this; }

        public Builder disableInstallPackageList() { installPackageListDisabled = true; return this; }

        public Builder disableSensor() { sensorDisabled = true; return this; }
    }
}
