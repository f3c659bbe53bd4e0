/*
 * Renders a Thread as a labelled name; any other object throws ClassCastException.
 */
package unnamed;

public class ThreadFormatter implements Converter {

    @Override
    public String convert(Object object) {
        Thread t = (Thread) object;
        return "Thread: " + t.getName();
    }
}
