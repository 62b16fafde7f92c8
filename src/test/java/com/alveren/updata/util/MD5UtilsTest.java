/*
 * Checks MD5Utils: MD5 and SHA-1 of strings as lower-case hex, an empty string for null input, and
 * a file's MD5.
 */
package com.alveren.updata.util;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MD5UtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void md5AndSha1AreLowerCaseHex() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Utils.encode("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Utils.encode(""));
        assertEquals("", MD5Utils.encode(null));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", MD5Utils.sha1("abc"));
        // Unlike encode, sha1 gives an empty string for empty input rather than the digest.
        assertEquals("", MD5Utils.sha1(""));
        assertEquals("", MD5Utils.sha1(null));
    }

    @Test
    public void fileMd5KeepsItsLeadingZero() throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), "test".getBytes("UTF-8"));
        // This digest starts with a zero digit, which must be kept for the result to have 32 hex
        // characters.
        assertEquals("098f6bcd4621d373cade4e832627b4f6", MD5Utils.getFileMD5(file.getPath()));
    }
}
