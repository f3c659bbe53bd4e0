/*
 * Holds string constants that code elsewhere looks up by field name. Each value is built by
 * passing two byte arrays to StringDecoder.decode. Because these fields are implicitly public
 * static final, each decode call runs once, when its interface is initialized. The nested LogKeys
 * and ChannelKeys interfaces are separate types and initialize on their own first use.
 */
package unnamed;

/**
 * Reading a field of a nested interface does not initialize this outer interface, so rootKeyA and
 * rootKeyB are decoded only when one of them is read.
 */
public interface AdKeys {
    String rootKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});
    String rootKeyB = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * All twenty-seven keys are decoded together the first time any LogKeys field is read. After
     * that they keep their values for the life of the class loader.
     */
    interface LogKeys {
        String lookupKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupKey16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupKey17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupKey18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupKey19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupKey20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupKey21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupKey22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupKey23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupKey24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupKey25 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupKey26 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupKey27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Holds a single key, decoded when ChannelKeys is first used and independent of LogKeys.
     */
    interface ChannelKeys {
        String lookupKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
