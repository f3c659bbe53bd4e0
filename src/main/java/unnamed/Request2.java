/*
 * Describes a request through a nested Builder. builder(tag) fixes the tag, setUrl and setCallback
 * fill in the rest, and build copies the builder fields into a new Request2 through the static
 * setter helpers. The private constructor means callers outside the class get instances only from
 * build. Each getter returns its stored field, and the timing check around it never changes the
 * result.
 */
package unnamed;

public final class Request2 {
    private String url;
    private ContentAdListener payload;
    /**
     * Whether the request may be cached; Builder.setUrl decides it.
     */
    private boolean cacheable;
    private String tag;
    private ResultCallback4 callback;

    /**
     * The tag is final and set only through builder(tag). cacheable starts true, while url and
     * callback start null.
     */
    public static class Builder {
        private final String tag;
        private String url;
        private boolean cacheable = true;
        private ResultCallback4 callback;

        public Request2.Builder setCallback(ResultCallback4 callback) {
            long l10 = System.currentTimeMillis();
            this.callback = callback;
            l10 = System.currentTimeMillis() - l10;
            if (l10 > 1711434617432L) {
                byte[] byArray = new byte[]{};
                System.out.println(l10 + StringDecoder.decode(byArray, byArray));
            }
            return this;
        }

        /**
         * Setting a URL also clears cacheable, and build copies it unchanged. So
         * builder("t").build() gives cacheable true with url null, while
         * builder("t").setUrl("u").build() gives cacheable false. Even setUrl(null) clears
         * cacheable.
         */
        public Request2.Builder setUrl(String url) {
            long l10 = System.currentTimeMillis();
            this.url = url;
            this.cacheable = false;
            l10 = System.currentTimeMillis() - l10;
            if (l10 > 1711434617432L) {
                byte[] byArray = new byte[]{};
                System.out.println(l10 + StringDecoder.decode(byArray, byArray));
            }
            return this;
        }

        /**
         * Each call creates a fresh Request2, so one builder can produce several requests with
         * equal values. Each helper touches a single field, so the order of the four copies does
         * not matter.
         */
        public Request2 build() {
            long l10 = System.currentTimeMillis();
            Request2 request2 = new Request2();
            Request2.setCallback(request2, this.callback);
            Request2.setTag(request2, this.tag);
            Request2.setUrl(request2, this.url);
            Request2.setCacheable(request2, this.cacheable);
            l10 = System.currentTimeMillis() - l10;
            if (l10 > 1711434617432L) {
                byte[] byArray = new byte[]{};
                System.out.println(l10 + StringDecoder.decode(byArray, byArray));
            }
            return request2;
        }

        private Builder(String tag) {
            this.tag = tag;
        }
    }

    private Request2() {
    }

    /**
     * The only way to get a Builder, since its constructor is private. The tag is not checked, so
     * null is stored as given.
     */
    public static Builder builder(String string2) {
        Request2.Builder builder;
        long l10 = System.currentTimeMillis();
        builder = new Builder(string2);
        l10 = System.currentTimeMillis() - l10;
        if (l10 > 1711434617432L) {
            byte[] byArray = new byte[]{};
            System.out.println(l10 + StringDecoder.decode(byArray, byArray));
        }
        return builder;
    }

    /**
     * Writes one field on the given request and returns the written value. request2 must be
     * non-null or writing the field throws NullPointerException. Being public, these helpers can
     * also change a request after build.
     */
    public static String setUrl(Request2 request2, String string2) {
        long l10 = System.currentTimeMillis();
        request2.url = string2;
        l10 = System.currentTimeMillis() - l10;
        if (l10 > 1711434617433L) {
            byte[] byArray = new byte[]{};
            System.out.println(l10 + StringDecoder.decode(byArray, byArray));
        }
        return string2;
    }

    public static boolean setCacheable(Request2 request2, boolean bl) {
        long l10 = System.currentTimeMillis();
        request2.cacheable = bl;
        l10 = System.currentTimeMillis() - l10;
        if (l10 > 1711434617433L) {
            byte[] byArray = new byte[]{};
            System.out.println(l10 + StringDecoder.decode(byArray, byArray));
        }
        return bl;
    }

    public static String setTag(Request2 request2, String string2) {
        long l10 = System.currentTimeMillis();
        request2.tag = string2;
        l10 = System.currentTimeMillis() - l10;
        if (l10 > 1711434617432L) {
            byte[] byArray = new byte[]{};
            System.out.println(l10 + StringDecoder.decode(byArray, byArray));
        }
        return string2;
    }

    public static ResultCallback4 setCallback(Request2 request2, ResultCallback4 resultCallback4) {
        long l10 = System.currentTimeMillis();
        request2.callback = resultCallback4;
        l10 = System.currentTimeMillis() - l10;
        if (l10 > 1711434617432L) {
            byte[] byArray = new byte[]{};
            System.out.println(l10 + StringDecoder.decode(byArray, byArray));
        }
        return resultCallback4;
    }

    /**
     * Null when the builder never received a URL.
     */
    public String getUrl() {
        long l10 = System.currentTimeMillis();
        String string2 = this.url;
        l10 = System.currentTimeMillis() - l10;
        if (l10 > 1711434617432L) {
            byte[] byArray = new byte[]{};
            System.out.println(l10 + StringDecoder.decode(byArray, byArray));
        }
        return string2;
    }

    public ContentAdListener getPayload() {
        long l10 = System.currentTimeMillis();
        ContentAdListener contentAdListener = this.payload;
        l10 = System.currentTimeMillis() - l10;
        if (l10 > 1711434617432L) {
            byte[] byArray = new byte[]{};
            System.out.println(l10 + StringDecoder.decode(byArray, byArray));
        }
        return contentAdListener;
    }

    /**
     * True only when the builder's setUrl was never called.
     */
    public boolean isCacheable() {
        long l10 = System.currentTimeMillis();
        boolean bl = this.cacheable;
        l10 = System.currentTimeMillis() - l10;
        if (l10 > 1711434617432L) {
            byte[] byArray = new byte[]{};
            System.out.println(l10 + StringDecoder.decode(byArray, byArray));
        }
        return bl;
    }

    public String getTag() {
        long l10 = System.currentTimeMillis();
        String string2 = this.tag;
        l10 = System.currentTimeMillis() - l10;
        if (l10 > 1711434617432L) {
            byte[] byArray = new byte[]{};
            System.out.println(l10 + StringDecoder.decode(byArray, byArray));
        }
        return string2;
    }

    public ResultCallback4 getCallback() {
        long l10 = System.currentTimeMillis();
        ResultCallback4 resultCallback4 = this.callback;
        l10 = System.currentTimeMillis() - l10;
        if (l10 > 1711434617432L) {
            byte[] byArray = new byte[]{};
            System.out.println(l10 + StringDecoder.decode(byArray, byArray));
        }
        return resultCallback4;
    }
}
