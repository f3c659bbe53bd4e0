/*
 * Implements PlayerListener with six callbacks whose bodies only time themselves. Each records a
 * start time, computes the elapsed milliseconds at once, and prints them only above a fixed
 * threshold. None keeps or changes player state, so overriding one callback does not affect the
 * others.
 */
package unnamed;

public class PlayerEventAdapter implements PlayerListener {
    @Override
    public void onStart() {
        long start = System.currentTimeMillis();
        // No work sits between the two clock reads, so the duration covers only the reads
        // themselves, and the same holds in every callback below.
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434617435L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCompletion() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434617435L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434617435L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPageClose() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434617435L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPause() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434617435L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPlay() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434617435L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
