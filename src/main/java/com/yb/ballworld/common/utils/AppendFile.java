package com.yb.ballworld.common.utils;

import com.yb.ballworld.common.baseapp.AppContext;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Appends log lines to files in the app's files/log folder.
 */
public class AppendFile {

    public static void writeToLivePushFile(String id, String content) {
        append("live_push.log", id + ": " + content);
    }

    private static synchronized void append(String fileName, String line) {
        if (AppContext.getAppContext() == null) {
            return;
        }
        File dir = new File(AppContext.getAppContext().getFilesDir(), "log");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (Writer writer = new FileWriter(new File(dir, fileName), true)) {
            writer.write(System.currentTimeMillis() + " " + line + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
