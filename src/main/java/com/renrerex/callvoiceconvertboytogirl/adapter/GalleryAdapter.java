/*
 * Binds a list of SongObject entries, owned by the caller, to recycled item_gallery rows. Each row
 * shows the entry's name in the given typeface and its date as day/month/year hour:minute in the
 * device locale. The list is held by reference and read directly by getCount and getView, so a
 * caller that changes it must then call notifyDataSetChanged. The click listener can be set at any
 * time, because each tap reads the field when it happens.
 */
package com.renrerex.callvoiceconvertboytogirl.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrerex.callvoiceconvertboytogirl.R;
import com.renrerex.callvoiceconvertboytogirl.object.SongObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists saved recordings by name and date. A row tap hands its SongObject to the listener.
 */
public class GalleryAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<SongObject> mListSongObjects;
    private final Typeface mTypeface;
    /**
     * One formatter per adapter. SimpleDateFormat is not thread-safe, so use it only from the
     * thread that calls getView.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
    /**
     * May stay null, and taps are then ignored.
     */
    private OnGalleryListener onGalleryListener;

    public GalleryAdapter(Context mContext, ArrayList<SongObject> mListSongObjects, Typeface mTypeface) {
        this.mContext = mContext;
        this.mListSongObjects = mListSongObjects;
        this.mTypeface = mTypeface;
    }

    public void setOnGalleryListener(OnGalleryListener onGalleryListener) {
        this.onGalleryListener = onGalleryListener;
    }

    @Override
    public int getCount() {
        return mListSongObjects.size();
    }

    @Override
    public Object getItem(int position) {
        return mListSongObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given. Otherwise it inflates a row without attaching
        // it, because the parent does the attaching.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gallery, parent, false);
        }
        final SongObject mSongObject = mListSongObjects.get(position);
        TextView tvName = convertView.findViewById(R.id.tv_song_name);
        TextView tvDate = convertView.findViewById(R.id.tv_song_date);
        tvName.setTypeface(mTypeface);
        tvName.setText(mSongObject.getName());
        tvDate.setText(mDateFormat.format(mSongObject.getDate()));
        // A new listener is set on every bind, so a recycled row reports the SongObject it now
        // shows and not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGalleryListener != null) {
                    onGalleryListener.onShareEffect(mSongObject);
                }
            }
        });
        return convertView;
    }

    public interface OnGalleryListener {
        void onShareEffect(SongObject mSongObject);
    }
}
