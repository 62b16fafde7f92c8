/*
 * Singleton over one private SharedPreferences file opened from the app context. Until init runs,
 * writes do nothing, getString returns null and clear returns false.
 */
package com.yb.ballworld.config.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.yb.ballworld.common.baseapp.AppContext;

/**
 * The key/value file the menu switches are written to; init names the file to use.
 */
public final class NewConfigFile {
    private static final NewConfigFile INSTANCE = new NewConfigFile();
    private String fileName;
    private SharedPreferences sp;

    private NewConfigFile() {
    }

    public static NewConfigFile getInstance() {
        return INSTANCE;
    }

    /**
     * A later call switches all further reads and writes to the new file; the old file keeps its
     * contents.
     */
    public synchronized void init(String fileName) {
        this.fileName = fileName;
        sp = AppContext.getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public boolean isInit() {
        return sp != null;
    }

    public String getFileName() {
        return fileName;
    }

    /** False when no file is open or it could not be written. */
    public boolean clear() {
        // commit writes at once and reports success, whereas the apply in putString returns before
        // the disk write.
        return sp != null && sp.edit().clear().commit();
    }

    public void putString(String key, String value) {
        if (sp != null) sp.edit().putString(key, value).apply();
    }

    /** Null when no file is open or the key is absent. */
    public String getString(String key) {
        return sp == null ? null : sp.getString(key, null);
    }
}
