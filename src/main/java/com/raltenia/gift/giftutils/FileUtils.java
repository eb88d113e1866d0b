/*
 * Tells whether a path names an existing file or folder; a null path or any exception gives false.
 */
package com.raltenia.gift.giftutils;

import java.io.File;

/**
 * File checks.
 */
public class FileUtils {

    public static boolean fileIsExists(String path) {
        try {
            return path != null && new File(path).exists();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
