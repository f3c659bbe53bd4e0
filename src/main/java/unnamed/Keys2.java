/*
 * Groups integer codes and decoded string keys into nested interfaces, so callers reference them
 * as Keys2.IntCodes.code1 and similar.
 */
package unnamed;

public interface Keys2 {


  public interface IntCodes{
    public static final int code0=0;
    public static final int code1=1;
    public static final int code2=2;

  }

  /**
   * Each nested interface is initialized separately, so reading this group does not run the decode
   * calls of StringKeysB, and the reverse holds too.
   */
  public interface StringKeysA {
    public static final String key1=StringDecoder.decode(new byte[]{},new byte[]{});

  }

  public interface StringKeysB {
    public static final String keyA=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String keyB=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String keyC=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String keyD=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String keyE=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String keyF=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String keyG=StringDecoder.decode(new byte[]{},new byte[]{});

  }
}
