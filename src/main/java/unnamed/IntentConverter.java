package unnamed;

import com.pangrowth.adclog.t;

/** The log formatter's converter for entries that carry an Intent. */
public interface IntentConverter extends t.Converter {
}
