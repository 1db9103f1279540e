/*
 * The three steps DBTask calls, in order: before, during and after the background work.
 */
package com.renrerex.callvoiceconvertboytogirl.task;

public interface IDBTaskListener {
    void onPreExcute();

    void onDoInBackground();

    void onPostExcute();
}
