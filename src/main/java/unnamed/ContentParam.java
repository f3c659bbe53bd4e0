package unnamed;

import java.util.List;

/** Parameters of a content (news) page request: its position, name, channels and session. */
public class ContentParam {
    public String contentPosId;
    public String contentPosName;
    public List<String> channelIds;
    public String sessionId;

    public ContentParam() {
    }

    public ContentParam(String contentPosId, String contentPosName) {
        this.contentPosId = contentPosId;
        this.contentPosName = contentPosName;
    }
}
