package unnamed;

/** Hidden string of the files that use it; resolved like every hidden string, by {@link StringDecoder}. */
public class BytecodeExecutable {
    public static String execute(byte[] encoded, byte[] seed) {
        return StringDecoder.decode(encoded, seed);
    }
}
