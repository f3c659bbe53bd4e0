// Stand-in for the Kuaishou (KS) ad SDK: marks an int as an extra-reward kind.
package com.kwad.sdk.api.model;

public @interface KsExtraRewardType {
}
