package unnamed;

import com.google.protobuf.ByteString;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

/** Values for the bidding protobuf messages, whose setters refuse null. */
public class ProtoUtil {
    /** The text, or "" for none. */
    public static String wrap(String value) {
        return value == null ? "" : value;
    }

    public static String wrapString(String value) {
        return wrap(value);
    }

    /** UTF-8 bytes of the text ("" for none). */
    public static ByteString toByteString(String value) {
        return ByteString.copyFromUtf8(wrap(value));
    }

    /** The KS SDK's bid request token for the given (numeric) id. */
    public static String getSdkToken(String id) {
        long posId;
        try {
            posId = Long.parseLong(id);
        } catch (NumberFormatException e) {
            return "";
        }
        return wrap(KsAdSDK.getLoadManager().getBidRequestToken(new KsScene.Builder(posId).build()));
    }
}
