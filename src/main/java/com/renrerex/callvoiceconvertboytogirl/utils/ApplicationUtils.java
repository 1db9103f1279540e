/*
 * Device helpers: one checks whether external storage is mounted, the other hides the soft
 * keyboard for a view's window.
 */
package com.renrerex.callvoiceconvertboytogirl.utils;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ApplicationUtils {

    public static boolean hasSDcard() {
        // Only MEDIA_MOUNTED counts. A read-only mount reports a different state and returns
        // false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static void hiddenVirtualKeyboard(Context mContext, View view) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token of any view in the window works here. Flag 0 sets no restriction on
            // hiding.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
