package com.alveren.updata.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MD5UtilsTest {

    @Test
    public void md5AndSha1AreLowerCaseHex() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Utils.encode("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Utils.encode(""));
        assertEquals("", MD5Utils.encode(null));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", MD5Utils.sha1("abc"));
        assertEquals("", MD5Utils.sha1(""));
        assertEquals("", MD5Utils.sha1(null));
    }
}
