/*
 * Caps how many requests for one fixed platform may run within a sliding time window, counting
 * both requests still pending and those finished inside the window. configure sets the window in
 * seconds and the cap, and it enables limiting only when both are positive. reportError records a
 * request's key as pending, and reportEvent moves a pending key into a list of finish timestamps
 * taken from the monotonic SystemClock.elapsedRealtime. submit drops timestamps older than the
 * window before comparing their count plus the pending count with the cap. Calls for any other
 * platform, and every call while disabled, change nothing.
 */
package unnamed;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class RequestFrequencyLimiter implements StrategyListener
{
	/**
	 * Raw set of keys built by buildKey; a key added twice is stored once, and only reportEvent
	 * removes keys.
	 */
	private Set pendingKeys = new HashSet();
	/**
	 * Elapsed-realtime stamps in milliseconds, appended at the tail in call order, so the head is
	 * the oldest and eviction can stop at the first stamp still inside the window.
	 */
	private LinkedList<Long> sendTimes=  new LinkedList();
	/**
	 * Both limits start at 0, so the limiter stays disabled until configure receives two positive
	 * values.
	 */
	private int windowSeconds=0;
	private int maxCount=0;
	private boolean enabled=false;

	/**
	 * 将两段标识拼接为一个 Key
	 */
	private String buildKey(String tubiaoId, String requestId)
	{
		long l = System.currentTimeMillis();
        // A null id becomes the text null through string concatenation, so null ids still produce
        // a usable key.
        String key = tubiaoId + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId;
        long i = System.currentTimeMillis() - l;
        if (i > 1711434612244L)
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return key;
	}

	/**
	 * 移除超出时间窗口的发送记录
	 */
	private void evictExpired()
	{
		long j = System.currentTimeMillis();
        // Drops from the head while the oldest stamp is at least windowSeconds*1000 ms old; with a
        // 60 s window at elapsed 100000 ms, stamps 10000 and 50000 have ages 90000 and 50000, so
        // only the first is dropped. The >= test also drops a stamp exactly one window old.
        for (Long time = sendTimes.peekFirst(); time != null && android.os.SystemClock.elapsedRealtime() - time >= windowSeconds * 1000;
             time = sendTimes.peekFirst())
        	sendTimes.poll();
        long i = System.currentTimeMillis() - j;
        if (i > 1711434612244L)
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * statusCode and reason are not read; only the id pair and the platform matter.
	 */
	@Override
    public void reportEvent(String tubiaoId, String requestId, String platform,
		int statusCode, String reason)
	{
		long j = System.currentTimeMillis();
        if (!enabled) {
            long i = System.currentTimeMillis() - j;
            if (i > 1711434612244L)
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Calling equals on the constant makes a null platform a plain mismatch rather than an
        // exception.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform))
        {
            long i = System.currentTimeMillis() - j;
            if (i > 1711434612244L)
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
		// remove returns true only if reportError added this pair earlier, so a request moves from
		// pending to sent at most once per reportError, and a repeated event records nothing.
		if (pendingKeys.remove(buildKey(tubiaoId, requestId))) 
			sendTimes.offer(android.os.SystemClock.elapsedRealtime());
        long i = System.currentTimeMillis() - j;
        if (i > 1711434612244L)
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * New values take effect at once, but pending keys and timestamps are kept, so turning
	 * limiting off and on again resumes with the earlier entries.
	 */
	public void configure(int windowSeconds, int maxCount)
	{
		long j = System.currentTimeMillis();
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        enabled = (windowSeconds > 0 && maxCount > 0);
        AdDispatcher.getInstance().logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + windowSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + (enabled ? StringDecoder.decode(new byte[]{-47, -113, -71, -35, -96, -97}, new byte[]{}) : StringDecoder.decode(new byte[]{-47, -74, -118, -47, -89, -99}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long i = System.currentTimeMillis() - j;
        if (i > 1711434612244L)
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Adds for the same id pair are idempotent because pendingKeys is a set.
	 */
	@Override
	public void reportError(String tubiaoId, String requestId, String platform)
	{
		long j = System.currentTimeMillis();
        if (!enabled) {
            long i = System.currentTimeMillis() - j;
            if (i > 1711434612244L)
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform))
        {
            long i = System.currentTimeMillis() - j;
            if (i > 1711434612244L)
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
		pendingKeys.add(buildKey(tubiaoId, requestId));
        long i = System.currentTimeMillis() - j;
        if (i > 1711434612244L)
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Returns 0 to let the request pass in every early case: disabled, another platform, or
	 * isFirstRequest true; fakeRequestId and isFirstApi are not read.
	 */
	@Override
	public int submit(String tubiaoId, String platform, String fakeRequestId,
			boolean isFirstRequest, boolean isFirstApi)
	{
		long j = System.currentTimeMillis();
        if (!enabled) {
            long i = System.currentTimeMillis() - j;
            if (i > 1711434612244L)
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform))
        {
            long i = System.currentTimeMillis() - j;
            if (i > 1711434612244L)
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
		if (isFirstRequest) {
            long i = System.currentTimeMillis() - j;
            if (i > 1711434612244L)
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
		// Eviction must run before counting; otherwise stamps older than the window would still
		// count toward the cap.
		evictExpired();
		
		// Pending keys count fully, so requests still waiting for reportEvent take slots; with
		// maxCount 5, three in-window stamps and two pending keys give 5, which meets the cap.
		int total = sendTimes.size() + pendingKeys.size();
		
		StringBuffer buf = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
		buf.append(tubiaoId);
		buf.append(StringDecoder.decode(new byte[]{}, new byte[]{})); 
		buf.append(sendTimes.size());
		buf.append(StringDecoder.decode(new byte[]{}, new byte[]{}));  
		buf.append(StringDecoder.decode(new byte[]{}, new byte[]{}));  
		
		buf.append(pendingKeys.size());
		buf.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
			
		// The cap is reached at equality and the method returns 6; below it, it returns 0. Both
		// branches log the same built message, and the blocked branch adds one extra suffix first.
		if (total >= maxCount)
		{
			buf.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
			AdDispatcher.getInstance().logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), buf.toString());
            long i = System.currentTimeMillis() - j;
            if (i > 1711434612244L)
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return 6;
		}
		else
		{
			AdDispatcher.getInstance().logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), buf.toString());
            long i = System.currentTimeMillis() - j;
            if (i > 1711434612244L)
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return 0;
		}
	}
}
