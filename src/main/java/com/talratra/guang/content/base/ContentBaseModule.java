/*
 * Module descriptor for the content base layer: getCode always returns the fixed number 3001, and
 * codeName returns whatever StringDecoder produces for its arguments, decoded again on every call.
 * Both come from AbstractContentInitializer and ContentOptions.
 */
package com.talratra.guang.content.base;

import unnamed.AbstractContentInitializer;
import unnamed.ContentOptions;
import unnamed.StringDecoder;

public final class ContentBaseModule extends AbstractContentInitializer implements ContentOptions {


    @Override
    public int getCode() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434617414L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 3001;
    }

    @Override
    public String codeName() {
        long startTime = System.currentTimeMillis();
        // Nothing is cached, so each call to codeName runs the decode again.
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434617414L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }
}
