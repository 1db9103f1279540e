package com.renrerex.callvoiceconvertboytogirl.task;

import android.os.AsyncTask;

/**
 * Runs the listener's onDoInBackground on a worker thread, with onPreExcute before and
 * onPostExcute after it on the main thread.
 */
public class DBTask extends AsyncTask<Void, Void, Void> {
    private final IDBTaskListener mListener;

    public DBTask(IDBTaskListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void onPreExecute() {
        if (mListener != null) {
            mListener.onPreExcute();
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        if (mListener != null) {
            mListener.onDoInBackground();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (mListener != null) {
            mListener.onPostExcute();
        }
    }
}
