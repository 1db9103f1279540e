/*
 * A single action with no arguments, for a caller to run when something happens.
 */
package com.renrerex.callvoiceconvertboytogirl.task;

public interface IDBCallback {
    void onAction();
}
