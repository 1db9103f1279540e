/*
 * Reads a named asset fully into memory and decodes it as UTF-8 text.
 */
package com.renrerex.callvoiceconvertboytogirl.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class IOUtils {

    /**
     * Returns the whole asset as UTF-8 text, or null if it cannot be read.
     */
    public static String readStringFromAssets(Context mContext, String fileName) {
        // try-with-resources closes the asset stream on both success and failure.
        try (InputStream in = mContext.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 4096-byte chunks until read returns -1. The last chunk may be shorter,
            // which is why len is used.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing asset or a read error is logged, and the method falls through to return
            // null.
            e.printStackTrace();
        }
        return null;
    }
}
