/*
 * Stores strings as files, one file per key, in a subfolder of the app's cache directory, with one
 * shared instance per folder path. put and getAsString are synchronized on that instance, so
 * callers that get it through get cannot interleave a read with a write inside this process.
 */
package com.raltenia.gift.giftutils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * String cache kept as one file per key in the app's cache folder ("ACache"), so it survives
 * restarts until the system or the user clears the cache.
 */
public class ACache {

    /**
     * Keyed by absolute folder path. get is synchronized, so concurrent first calls still create
     * only one instance.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    /**
     * Replaces the value saved under key.
     */
    public synchronized void put(String key, String value) {
        // Creates the folder on the first write. If the folder cannot be created, the value is
        // dropped without any error.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            return;
        }
        File file = newFile(key);
        // A null value removes the key, after which getAsString returns null.
        if (value == null) {
            file.delete();
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The value saved under key, or null when there is none.
     */
    public synchronized String getAsString(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // Sized from the file length, then filled in a loop because read may return fewer
            // bytes than asked. If the stream ends early, only the bytes read are decoded.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private File newFile(String key) {
        // Each file is named with the decimal hashCode of its key. For example, "a" becomes 97. A
        // null key throws NullPointerException.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }
}
