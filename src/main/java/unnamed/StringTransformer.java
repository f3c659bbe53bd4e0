package unnamed;

/**
 * String value processor.
 *
 */
public interface StringTransformer {

    /**
     * Process string value.
     *
     */
    String transform(String value);

}
