/*
 * Holds public String fields whose values come from StringDecoder.decode, called with its own pair
 * of byte arrays for each field when the class is initialized. The values are computed at run time
 * rather than being compile-time constants, so callers read them from this class instead of having
 * them copied into their own code, and the first such read triggers initialization. Fields are set
 * top to bottom, with one decode call each. Two more fields live in the nested interface, which is
 * initialized separately.
 */
package unnamed;

/**
 * Declares only static members, so its fields are used without an instance, though the implicit
 * public constructor still allows one to be created.
 */
public class StringConstants3 {

  /**
   * If decode throws for any field, initialization of the whole class fails with
   * ExceptionInInitializerError, and later accesses to any of its fields fail with
   * NoClassDefFoundError.
   */
  public static final String constantText01 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText02 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText03 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText04 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText05 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText06 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText07 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText08 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText09 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText10 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText11 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText12 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText13 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText14 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText15 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText16 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText17 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText18 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText19 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText20 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText21 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText22 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText23 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText24 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText25 = StringDecoder.decode(new byte[]{}, new byte[]{});
  /**
   * Each initializer runs after all the lines above it and before those below it, in a single
   * class-initialization pass.
   */
  public static final String constantText26 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText27 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText28 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText29 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText30 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText31 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText32 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText33 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText34 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText35 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText36 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText37 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText38 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText39 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText40 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText41 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText42 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText43 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText44 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText45 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText46 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText47 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText48 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText49 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText50 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String constantText51 = StringDecoder.decode(new byte[]{}, new byte[]{});
  /**
   * From here on the fields drop final, so any code can assign them new values after
   * initialization. Without volatile or locking, a write on one thread is not guaranteed to be
   * visible at once on another.
   */
  public static String constantText52 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static String constantText53 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static String constantText54 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static String constantText55 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static String constantText56 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static String constantText57 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static String constantText58 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static String constantText59 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static String constantText60 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static String constantText61 = StringDecoder.decode(new byte[]{}, new byte[]{});
  /**
   * Last of the reassignable fields; its current value may differ from what decode produced.
   */
  public static String constantText62 = StringDecoder.decode(new byte[]{}, new byte[]{});

  /**
   * Fields declared in an interface are implicitly public, static and final, so these two cannot
   * be reassigned.
   */
  public interface MoreConstants {
    /**
     * Runs when MoreConstants itself is initialized, on first access to one of its fields,
     * independently of the outer class; reading only the outer fields does not call decode for
     * these two.
     */
    String constantText63 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read through MoreConstants by name, or inherited directly by any class that implements the
     * interface.
     */
    String constantText64 = StringDecoder.decode(new byte[]{}, new byte[]{});
  }
}
