// Stand-in for the Kuaishou content SDK: a page of tubes.
package com.kwad.sdk.api.tube.request;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import java.util.List;

public class KSTubeResult {
    public List<KSTubeChannelData> tubeList;

    public KSTubeResult(List<KSTubeChannelData> tubeList) { this.tubeList = tubeList; }
}
