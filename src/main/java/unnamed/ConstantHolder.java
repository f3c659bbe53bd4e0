/*
 * Nested interfaces grouping string constants, each produced by StringDecoder.decode when its own
 * interface is first initialized, so a nested value is decoded only once that interface is used.
 */
package unnamed;

public interface ConstantHolder {

    interface PrimaryKeys {
        String primaryText = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface NestedKeys{
            String nestedText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface SecondaryKeys {
        String secondaryText = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface DeepKeys{
            String deepText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
