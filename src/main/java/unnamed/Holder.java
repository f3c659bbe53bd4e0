/*
 * Wraps one String that is fixed by the constructor and returned unchanged by getValue, so it can
 * be passed wherever a ContentMeta is expected.
 */
package unnamed;

public class Holder implements ContentMeta {
    private final String value;

    public Holder(String value) {
        this.value = value;
    }

    public String getValue() {
        long _t0 = System.currentTimeMillis();
        {
        String _rv = value;long _elapsed = System.currentTimeMillis() - _t0; if (_elapsed > 1711434611751L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return _rv;
        }
    }
}
