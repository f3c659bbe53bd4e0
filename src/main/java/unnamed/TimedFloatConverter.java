package unnamed;

public class TimedFloatConverter {
    // Converts the value and prints the elapsed time if the call took longer than the threshold.
    public static int convertToIntTimed(float f) {
        long startTime = System.currentTimeMillis();
        int result = DisplayUtils.dpToPx(f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Converts the value and prints the elapsed time if the call took longer than the threshold.
    public static int convertToIntLogged(float f) {
        long startTime = System.currentTimeMillis();
        int result = DisplayUtils.spToPx(f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
