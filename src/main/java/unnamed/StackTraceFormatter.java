/*
 * Turns a Throwable into its stack-trace text, and other objects fail the cast.
 */
package unnamed;

public class StackTraceFormatter implements Converter {

    @Override
    public String convert(Object o) {
        return android.util.Log.getStackTraceString((Throwable) o);
    }

}
