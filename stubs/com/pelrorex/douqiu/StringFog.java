// StringFog stand-in (build-plugin output, not served): decodes nothing; the text comes back as given.
package com.pelrorex.douqiu;

public final class StringFog {
    private StringFog() {
    }

    public static String decrypt(String data) {
        return data;
    }
}
