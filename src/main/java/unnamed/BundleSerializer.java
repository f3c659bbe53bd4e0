package unnamed;

import android.os.Bundle;

public class BundleSerializer implements Converter {

    @Override
    public String convert(Object obj) {
        return IntentDumper.dump((Bundle) obj);
    }

}
