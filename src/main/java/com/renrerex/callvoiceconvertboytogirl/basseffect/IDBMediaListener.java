/*
 * Callbacks that a DBMediaPlayer holder can receive when its audio ends or fails.
 */
package com.renrerex.callvoiceconvertboytogirl.basseffect;

public interface IDBMediaListener {

    void onMediaCompletion();

    void onMediaError();
}
