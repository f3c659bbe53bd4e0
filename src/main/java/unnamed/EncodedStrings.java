/*
 * Holds named String constants, each computed by passing two byte arrays to StringDecoder.decode,
 * spread over one top-level field and ten nested interfaces, plus a nested interface of seven int
 * codes. The String initializers are method calls, not constant expressions, so their values are
 * produced at run time when the declaring interface is initialized, and every reader goes through
 * that interface's static field instead of an inlined copy. Each nested interface initializes on
 * its own: the first read of any of its fields runs all of that group's decode calls in
 * declaration order, and no other group's. The int codes are compile-time constants, so callers
 * get them inlined, and reading them initializes nothing.
 */
package unnamed;

/**
 * Declares no methods, only fields and nested interfaces; interface fields are implicitly public
 * static final, so the repeated modifiers on every field below change nothing.
 */
public interface EncodedStrings {

    /**
     * Set when EncodedStrings itself is initialized, which does not initialize any nested
     * interface. Inside a nested group the simple name str0 means that group's own field, so code
     * there must write EncodedStrings.str0 to reach this one.
     */
    public static final String str0 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Four decoded constants, str0 through str3. Reading any one of them runs all four decode
     * calls once. If a decode call throws, the first reader gets ExceptionInInitializerError, and
     * every later reader of this group gets NoClassDefFoundError, because a failed initialization
     * is not retried.
     */
    public static interface StringGroupA
    {
        /**
         * Each call gets two freshly allocated arrays that live only for that call. After
         * initialization the field holds the String the call returned, and being final it cannot
         * be reassigned.
         */
        public static final String str0 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    /**
     * Eight constants, str0 through str7, initialized together and apart from the other groups.
     * For example, reading StringGroupB.str5 runs the eight decode calls here from str0 to str7
     * and none from StringGroupA.
     */
    public static interface StringGroupB
    {
        public static final String str0 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str4 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str5 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str6 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str7 = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    /**
     * Three constants, str0 through str2. Numbering restarts at zero in every group, so a field
     * name alone does not pick out a value, and callers must qualify it with its group.
     */
    public static interface StringGroupC
    {
        public static final String str0 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    /**
     * Five constants, str0 through str4. These fields are not constant variables, so compiled
     * callers link to them by name at run time. Renaming or deleting one breaks an already
     * compiled caller with NoSuchFieldError rather than a compile error. Adding a field leaves
     * existing callers working.
     */
    public static interface StringGroupD
    {
        public static final String str0 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str4 = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    /**
     * Four constants, str0 through str3. No initializer reads another field, so no field here
     * needs another to be set first. Moving a declaration only changes when its decode call runs
     * within the group's initialization.
     */
    public static interface StringGroupE
    {
        public static final String str0 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    /**
     * Four constants, str0 through str3. They are built the same way as StringGroupE but
     * initialized separately from it, so using one group never pays for the other.
     */
    public static interface StringGroupF
    {
        public static final String str0 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    /**
     * Sixteen constants, str0 through str15. The first read of any of them costs sixteen decode
     * calls. All of them run on the thread that triggers initialization, while other threads
     * reading the group wait for it to finish.
     */
    public static interface StringGroupG
    {
        public static final String str0 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str4 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str5 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str6 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str7 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str8 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str9 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str10 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str11 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str12 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str13 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str14 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str15 = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    /**
     * The largest group, with 140 constants, str0 through str139. Its first access runs all 140
     * decode calls in declaration order before returning the requested value, so reading only
     * StringGroupH.str0 still pays for str139. The JVM runs this initialization at most once per
     * class loader under its initialization lock, so concurrent first readers see the finished
     * values.
     */
    public static interface StringGroupH
    {
        /**
         * Runs first when StringGroupH initializes. If it throws, none of the later fields in this
         * group is set, and the whole group becomes unusable for the rest of the class loader's
         * life.
         */
        public static final String str0 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str4 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str5 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str6 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str7 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str8 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str9 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str10 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str11 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str12 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str13 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str14 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str15 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str16 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str17 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str18 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str19 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str20 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str21 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str22 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str23 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str24 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str25 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str26 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str27 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str28 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str29 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str30 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str31 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str32 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str33 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str34 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str35 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str36 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str37 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str38 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str39 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str40 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str41 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str42 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str43 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str44 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str45 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str46 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str47 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str48 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str49 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str50 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str51 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str52 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str53 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str54 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str55 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str56 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str57 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str58 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str59 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str60 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str61 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str62 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str63 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str64 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str65 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str66 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str67 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str68 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str69 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str70 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str71 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str72 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str73 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str74 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str75 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str76 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str77 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str78 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str79 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str80 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str81 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str82 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str83 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str84 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str85 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str86 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str87 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str88 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str89 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str90 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str91 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str92 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str93 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str94 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str95 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str96 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str97 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str98 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str99 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str100 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str101 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str102 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str103 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str104 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str105 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str106 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str107 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str108 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str109 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str110 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str111 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str112 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str113 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str114 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str115 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str116 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str117 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str118 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str119 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str120 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str121 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str122 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str123 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str124 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str125 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str126 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str127 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str128 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str129 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str130 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str131 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str132 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str133 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str134 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str135 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str136 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str137 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str138 = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Last initializer to run in this group. Only after it returns is StringGroupH marked
         * initialized, so a reader that was blocked on the group then sees str0 through str139 all
         * set.
         */
        public static final String str139 = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    /**
     * Twenty-seven constants, str0 through str26, loaded together on first use like every other
     * string group here.
     */
    public static interface StringGroupI
    {
        public static final String str0 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str4 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str5 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str6 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str7 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str8 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str9 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str10 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str11 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str12 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str13 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str14 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str15 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str16 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str17 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str18 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str19 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str20 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str21 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str22 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str23 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str24 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str25 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str26 = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    /**
     * Twenty-five constants, str0 through str24. Unlike StringGroupI it has no str25 or str26, so
     * a reference moved from one group to the other must be checked against that group's range.
     */
    public static interface StringGroupJ
    {
        public static final String str0 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str4 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str5 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str6 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str7 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str8 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str9 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str10 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str11 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str12 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str13 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str14 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str15 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str16 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str17 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str18 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str19 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str20 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str21 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str22 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String str23 = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Final field of the last string group. Counting the top-level str0, the interface holds
         * 237 String fields in total, each with its own decode call.
         */
        public static final String str24 = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    /**
     * Seven int codes with distinct values 0 through 6, declared out of numeric order, each name
     * ending in its own value. Unlike the strings, these are constant variables. javac copies
     * their values into every caller, they may be used as switch case labels, and reading one does
     * not initialize IntCodes.
     */
    public static interface IntCodes
    {
        /**
         * The value is inlined at compile time, so changing it takes effect in a caller only after
         * that caller is recompiled. Class files compiled earlier keep the old number.
         */
        public static final int IntCode4 = 4;

        /**
         * Declared after IntCode4. Each value here is a literal, so declaration order has no
         * effect on any of them.
         */
        public static final int IntCode1 = 1;

        public static final int IntCode5 = 5;

        public static final int IntCode3 = 3;

        public static final int IntCode2 = 2;

        /**
         * The only code equal to zero. An int field that was never assigned defaults to 0, so
         * comparing it against these codes matches IntCode0.
         */
        public static final int IntCode0 = 0;

        /**
         * Highest value. The seven fields cover 0 to 6 with no gaps or duplicates, so any int
         * outside that range matches none of them.
         */
        public static final int IntCode6 = 6;

    }

}
