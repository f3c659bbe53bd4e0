/*
 * Pairs a non-null ViewExposureData with a mutable forceReload flag.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ImageRequest {

    @NotNull
    public final ViewExposureData data;

    public boolean forceReload;

    public ImageRequest(ViewExposureData data, boolean forceReload, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        // If bit 1 of i is set, forceReload becomes false whatever value was passed.
        forceReload = (i & 2) != 0 ? false : forceReload;
        this.data = data;
        this.forceReload = forceReload;
    }
}
