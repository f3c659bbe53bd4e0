/*
 * Shared string constants, each produced by a StringDecoder.decode call when the interface is
 * first initialized rather than written as a literal, and read by callers as ordinary static
 * fields.
 */
package unnamed;

public interface Constants11 {

    /**
     * These are method results, not compile-time constants, so callers read them at run time
     * instead of inlining them. They cannot serve as switch case labels or annotation values, and
     * the first access to any one of them runs every decode call in this interface.
     */
    public static final String constant1=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String constant2=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String constant3=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String constant4=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String constant5=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String constant6=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String constant7=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String constant8=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String constant9=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String constant10=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String constant11=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String constant12=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String constant13=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String constant14=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String constant15=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String constant16=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String constant17=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String constant18=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String constant19=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String constant20=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String constant21=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String constant22=StringDecoder.decode(new byte[]{},new byte[]{});

}
