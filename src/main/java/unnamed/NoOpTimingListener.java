/*
 * Implements each ReportCallback2 event with nothing but the shared timing guard, so it can be
 * passed wherever a report callback is required and no reaction is wanted. No method reads its
 * event map, so null or empty maps are accepted. Nothing runs between the two clock reads, so the
 * elapsed value is normally zero or a few milliseconds.
 */
package unnamed;

import java.util.Map;

public class NoOpTimingListener implements ReportCallback2 {

    @Override
    public void onStart(Map<String, Object> eventParams) {
        long start = System.currentTimeMillis();
        // Only the clock call itself is measured here, so the print is reached only if that gap
        // alone passes the threshold.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPause(Map<String, Object> eventParams) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(int code, String msg, Map<String, Object> eventParams) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume(Map<String, Object> eventParams) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop(Map<String, Object> eventParams) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onClick(Map<String, Object> eventParams) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onExpose(Map<String, Object> eventParams) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Close events are dropped like the rest; the caller receives nothing back from this listener.
     */
    @Override
    public void onClose(Map<String, Object> eventParams) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCancel(Map<String, Object> eventParams) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finish is the last event handled and, like the others, has no effect beyond the timing
     * check.
     */
    @Override
    public void onFinish(Map<String, Object> eventParams) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
