/*
 * Groups the content platform names as String constants; each is filled by a StringDecoder.decode
 * call at class initialization, so none is a compile-time constant usable in a switch label or
 * annotation value.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

public @interface ContentPlatform {
    String CSJ = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KUAISHOU = StringDecoder.decode(new byte[]{}, new byte[]{});
    String XIAOMAN = StringDecoder.decode(new byte[]{}, new byte[]{});

    String BAIDU = StringDecoder.decode(new byte[]{}, new byte[]{});

    String JUXIANGWAN = StringDecoder.decode(new byte[]{}, new byte[]{});

}
