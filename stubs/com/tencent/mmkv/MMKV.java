// Stand-in for MMKV (native library): a file-backed key-value store, one file per store under filesDir/mmkv.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MMKV {
    static File root;
    static MMKV defaultStore;
    final File file;
    final Properties values = new Properties();

    MMKV(File file) {
        this.file = file;
        try (InputStream in = new FileInputStream(file)) {
            values.load(in);
        } catch (IOException e) {
            // a new store
        }
    }

    public static synchronized String initialize(Context context) {
        root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        defaultStore = null;
        return root.getAbsolutePath();
    }

    public static synchronized MMKV defaultMMKV() {
        if (defaultStore == null) {
            // Without initialize() first, root is null and this opens mmkv.default relative to the
            // working directory, where MMKV throws IllegalStateException instead.
            defaultStore = new MMKV(new File(root, "mmkv.default"));
        }
        return defaultStore;
    }

    public boolean encode(String key, String value) {
        return write(key, value);
    }

    public boolean encode(String key, boolean value) {
        return write(key, String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return write(key, String.valueOf(value));
    }

    public String decodeString(String key) {
        return values.getProperty(key);
    }

    public String getString(String key, String defValue) {
        return values.getProperty(key, defValue);
    }

    public boolean decodeBool(String key) {
        return Boolean.parseBoolean(values.getProperty(key));
    }

    public int decodeInt(String key) {
        return (int) decodeLong(key);
    }

    public long decodeLong(String key) {
        String value = values.getProperty(key);
        return value == null ? 0 : Long.parseLong(value);
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    // A null value removes the key.
    synchronized boolean write(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        save();
        return true;
    }

    void save() {
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        } catch (IOException e) {
            throw new RuntimeException("Could not write " + file, e);
        }
    }
}
