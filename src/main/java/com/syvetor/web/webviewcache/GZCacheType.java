package com.syvetor.web.webviewcache;

/** How a web resource may be cached; a request names it by ordinal in a header. */
public enum GZCacheType {
    /** the server's cache headers apply */
    NORMAL,
    /** cached regardless of the server's headers */
    GZ_REVIEW_FORCE
}
