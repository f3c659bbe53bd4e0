/*
 * Holds shared constants: one integer code, key strings grouped by area in nested interfaces, and
 * labels, each string built by StringDecoder.decode when its interface initializes.
 */
package unnamed;

public interface AppConstants4 {

    /**
     * A compile-time constant, so callers get it inlined and reading it runs none of the decode
     * calls.
     */
    public static final int sentinelCode = 1_090;

    /**
     * Each nested interface initializes separately, running its decode calls only on first access
     * to one of its keys.
     */
    interface PreferenceKeys {

        String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyFour = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface NetworkKeys {

        String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface ResourceKeys {

        String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface ErrorKeys {

        String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    String labelOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Yields "2147483647", the text of the largest int.
     */
    String maxIntText = String.valueOf(Integer.MAX_VALUE);
}
