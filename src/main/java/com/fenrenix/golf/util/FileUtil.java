/*
 * Reads a whole file into memory as a byte array.
 */
package com.fenrenix.golf.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers.
 */
public class FileUtil {

    /**
     * The whole file's bytes; an unreadable file gives an empty array.
     */
    public static byte[] readBytes(File file) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // Copies in 8 KB chunks until read returns -1 at end of file.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            // A failure mid-read is only printed, so the bytes copied before it are still
            // returned. A file that cannot be opened gives an empty array.
            e.printStackTrace();
        } finally {
            // in stays null when the open fails, so only a stream that was opened gets closed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return out.toByteArray();
    }
}
