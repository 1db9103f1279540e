package com.renrerex.callvoiceconvertboytogirl;

import android.graphics.Typeface;

import androidx.appcompat.app.AppCompatActivity;

import com.renrerex.callvoiceconvertboytogirl.dataMng.TotalDataManager;

/**
 * Base of the effect, detail and gallery screens: the shared data store and the list typeface.
 */
public class DBFragmentActivity extends AppCompatActivity {
    public TotalDataManager mTotalMng = TotalDataManager.getInstance();
    public Typeface mTypefaceAvenir = Typeface.DEFAULT;

    /**
     * The layouts have no blurred background, so there is nothing to set up.
     */
    public void setUpBlurLayout() {
    }
}
