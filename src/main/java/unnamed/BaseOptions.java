/*
 * Declares a component contract with a string name, an int code, an init step that takes the
 * Application and a FeatureConfig, and a Context getter. The nested Defaults class supplies fixed
 * values for the name and code.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface BaseOptions {

    String codeName();

    int getCode();

    void init(Application application, FeatureConfig featureConfig);

    Context getApplicationContent();

    class Defaults extends AbstractContentInitializer {
        /**
         * The name comes from StringDecoder.decode rather than from a literal.
         */
        @Override
        public String codeName() {
            long _t0 = System.currentTimeMillis();
            String _rv;
            {
            _rv = StringDecoder.decode(new byte[]{}, new byte[]{}); long _elapsed = System.currentTimeMillis() - _t0; if (_elapsed > 1711434617423L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return _rv;
            }
        }

        /**
         * The default code is Integer.MAX_VALUE, the largest value an int can hold.
         */
        @Override
        public int getCode() {
            long _t0 = System.currentTimeMillis();
            {
            int _rv = Integer.MAX_VALUE;long _elapsed = System.currentTimeMillis() - _t0; if (_elapsed > 1711434617423L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return _rv;
            }
        }
    }
}
