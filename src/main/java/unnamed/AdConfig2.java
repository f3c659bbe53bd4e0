/*
 * Holds the settings of one ad source as a mutable bean: a source type, an application id and
 * token, a title, a numeric threshold, slot and placement strings, a timeout value and two flags.
 * Each setter stores its argument unchanged and each getter returns the stored field. Nothing is
 * validated or derived here, so callers own any range or null checks. A fresh instance is enabled,
 * has a null active flag, and has a zero threshold and zero timeout until they are set.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdConfig2
{
    /**
     * Boxed, so it stays null until setActive is called; the three states distinguish never-set
     * from an explicit true or false.
     */
    private Boolean active;
	private AdSourceType adSourceType;
	/**
	 * Defaults to true, unlike active, so a new config counts as enabled before setEnabled is ever
	 * called.
	 */
	private boolean enabled = true;
	private String appId;
	private String token;
	private String title;
	/**
	 * Plain double with no range check; it reads 0.0 until setThreshold stores a value.
	 */
	private double threshold;
	private String slotId;
	private String placement;
	/**
	 * No bounds are applied: zero, its default, or a negative value reaches readers of
	 * getTimeoutMs unchanged.
	 */
	private int timeoutMs;
	
	private int retryIndex = 0;
	
	/**
	 * Integer status codes kept as constants: ok is 1, failed is -1 and idle is 0, so a
	 * zero-initialized int status reads as idle.
	 */
	public interface AdStatus
	{
		public final static int STATUS_OK = 1;
		public final static int STATUS_FAILED = -1;
		public final static int STATUS_IDLE = 0;
	}
	
	/**
	 * Accepts null; getAdSourceType then returns null, so readers must handle an unset source.
	 */
	public void setAdSourceType(AdSourceType adSourceType)
	{
		long j = System.currentTimeMillis();
        this.adSourceType = adSourceType;
        long i = System.currentTimeMillis() - j;
        if (i > 1711434612136L)
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Returns the boxed flag, which is null for a new instance; unboxing it into a boolean before
	 * setActive has run throws NullPointerException.
	 */
	public Boolean getActive()
    {
        long l = System.currentTimeMillis();
        Boolean active = this.active;
        long i = System.currentTimeMillis() - l;
        if (i > 1711434612136L)
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return active;
    }
	
	/**
	 * Independent of active: changing one flag leaves the other untouched.
	 */
	public void setEnabled(boolean enabled)
	{
		long j = System.currentTimeMillis();
        this.enabled = enabled;
        long i = System.currentTimeMillis() - j;
        if (i > 1711434612136L)
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Stored as given, including null or empty text; getAppId returns exactly this reference.
	 */
	public void setAppId(String appId)
	{
		long j = System.currentTimeMillis();
        this.appId = appId;
        long i = System.currentTimeMillis() - j;
        if (i > 1711434612136L)
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Returns 0.0 when never set, which cannot be told apart from an explicitly stored zero.
	 */
	public double getThreshold()
    {
        long l = System.currentTimeMillis();
        double threshold = this.threshold;
        long i = System.currentTimeMillis() - l;
        if (i > 1711434612136L)
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return threshold;
    }
	
	public void setThreshold(double threshold)
	{
		long j = System.currentTimeMillis();
        this.threshold = threshold;
        long i = System.currentTimeMillis() - j;
        if (i > 1711434612136L)
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Returns null until setSlotId has been called.
	 */
	public String getSlotId()
    {
        long l = System.currentTimeMillis();
        String slotId = this.slotId;
        long i = System.currentTimeMillis() - l;
        if (i > 1711434612136L)
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return slotId;
    }
	
	/**
	 * Returns null until setPlacement has been called.
	 */
	public String getPlacement()
	{
		long j = System.currentTimeMillis();
        String placement = this.placement;
        long i = System.currentTimeMillis() - j;
        if (i > 1711434612136L)
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return placement;
	}
	
	public void setTimeoutMs(int timeoutMs)
	{
		long j = System.currentTimeMillis();
        this.timeoutMs = timeoutMs;
        long i = System.currentTimeMillis() - j;
        if (i > 1711434612136L)
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	public AdSourceType getAdSourceType()
	{
		long j = System.currentTimeMillis();
        AdSourceType adSourceType = this.adSourceType;
        long i = System.currentTimeMillis() - j;
        if (i > 1711434612136L)
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adSourceType;
	}
	
	public void setSlotId(String slotId)
	{
		long j = System.currentTimeMillis();
        this.slotId = slotId;
        long i = System.currentTimeMillis() - j;
        if (i > 1711434612136L)
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	public void setToken(String token)
	{
		long j = System.currentTimeMillis();
        this.token = token;
        long i = System.currentTimeMillis() - j;
        if (i > 1711434612136L)
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	/**
	 * True for a new instance because of the field default, even when active is still null.
	 */
	public boolean isEnabled()
	{
		long j = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long i = System.currentTimeMillis() - j;
        if (i > 1711434612136L)
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return enabled;
	}
	
	/**
	 * Passing null returns the flag to its unset state, so later unboxing of getActive fails
	 * again.
	 */
	public void setActive(Boolean active)
	{
		long j = System.currentTimeMillis();
        this.active = active;
        long i = System.currentTimeMillis() - j;
        if (i > 1711434612136L)
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	public int getTimeoutMs()
    {
        long l = System.currentTimeMillis();
        int timeoutMs = this.timeoutMs;
        long i = System.currentTimeMillis() - l;
        if (i > 1711434612136L)
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return timeoutMs;
    }

	public String getToken()
    {
        long l = System.currentTimeMillis();
        String token = this.token;
        long i = System.currentTimeMillis() - l;
        if (i > 1711434612136L)
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return token;
    }

	public String getAppId()
    {
        long l = System.currentTimeMillis();
        String appId = this.appId;
        long i = System.currentTimeMillis() - l;
        if (i > 1711434612136L)
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return appId;
    }

	public void setPlacement(String placement)
	{
		long l = System.currentTimeMillis();
        this.placement = placement;
        long i = System.currentTimeMillis() - l;
        if (i > 1711434612136L)
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	/**
	 * Returns null until setTitle has been called.
	 */
	public String getTitle()
	{
		long j = System.currentTimeMillis();
        String title = this.title;
        long i = System.currentTimeMillis() - j;
        if (i > 1711434612136L)
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return title;
	}
	
	public void setTitle(String title)
	{
		long j = System.currentTimeMillis();
        this.title = title;
        long i = System.currentTimeMillis() - j;
        if (i > 1711434612136L)
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
}
