package unnamed;

/** The risk eCPM of the strategy config: cached supplement ads at or above it are handed on. */
public class MakeStub {
    public static boolean isEnabled() {
        return AdConfig3.getInstance().getRiskShowEcpm() != null;
    }

    public static Double getEcpmThreshold() {
        AdStrategyConfig.RiskShowEcpmConfig config = AdConfig3.getInstance().getRiskShowEcpm();
        return config != null ? config.riskEcpm : null;
    }
}
