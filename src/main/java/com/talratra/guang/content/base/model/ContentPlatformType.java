/*
 * Holds the two platform-type String constants, both computed at class initialization rather than
 * at compile time.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

public @interface ContentPlatformType {
    String CONTENT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SCENE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
