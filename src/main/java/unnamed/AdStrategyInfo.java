package unnamed;

/** Ad strategy of the user group, as the business component supplies it (none yet). */
public class AdStrategyInfo {
}
