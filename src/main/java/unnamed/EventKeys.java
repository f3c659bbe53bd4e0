/*
 * Collects fifty-eight string keys in one interface, each set by a StringDecoder.decode call.
 * Reading any field first initializes the interface, which runs every decode call once, top to
 * bottom, and holds the results for the life of the class loader.
 */
package unnamed;

public interface EventKeys {
    /**
     * Because each value comes from a method call, none is a compile-time constant. The compiler
     * does not inline them into callers, so a change here reaches callers without recompiling
     * them.
     */
    String stringConstant01 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant02 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant03 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant04 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant05 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant06 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant07 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant08 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant09 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant10 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant11 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant12 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant13 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant14 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant15 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant16 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant17 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant18 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant19 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant20 = StringDecoder.decode(new byte[] {},
        new byte[] {});
    String stringConstant21 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant22 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant23 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant24 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant25 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant26 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant27 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant28 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    /**
     * The numbering carries no order that the interface depends on. A new key can be added
     * anywhere, but renaming one breaks every caller that names it.
     */
    String stringConstant29 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant30 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant31 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant32 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant33 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant34 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant35 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant36 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant37 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant38 = StringDecoder.decode(new byte[] {},
        new byte[] {});
    String stringConstant39 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant40 = StringDecoder.decode(new byte[] {},
        new byte[] {});
    String stringConstant41 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant42 = StringDecoder.decode(new byte[] {},
        new byte[] {});
    String stringConstant43 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant44 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant45 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant46 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant47 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant48 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant49 = StringDecoder.decode(new byte[] {},
        new byte[] {});
    String stringConstant50 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant51 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant52 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant53 = StringDecoder.decode(new byte[] {},
        new byte[] {});
    String stringConstant54 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant55 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant56 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant57 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    /**
     * If any decode call throws, initializing the interface fails. The first access then ends in
     * ExceptionInInitializerError and every later access to any field here ends in
     * NoClassDefFoundError, not only the failing one.
     */
    String stringConstant58 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
}
