/*
 * Shows a list of AudioModel items as RecyclerView rows. onCreateViewHolder inflates a row,
 * ViewHolder caches its views, and onBindViewHolder fills in path, name, size and formatted
 * duration. A tap on a row's card sends an AppMetrica event, then hands the whole list and the
 * tapped position to the OnMusicListener supplied by the caller.
 */
package com.renrerex.callvoiceconvertboytogirl.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renrerex.callvoiceconvertboytogirl.R;
import com.renrerex.callvoiceconvertboytogirl.model.AudioModel;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.yandex.metrica.YandexMetrica;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MusicListAdapter extends RecyclerView.Adapter<MusicListAdapter.ViewHolder> {
    private final AppCompatActivity context;
    /**
     * The constructor replaces this initial list with the caller's list by reference. Later
     * changes made by the caller show only after the adapter is notified.
     */
    List<AudioModel> list = new ArrayList<>();
    OnMusicListener listener;
    PrefManager_data prefManager_data;
    private final CheckNetworkConnection networkConnectionChecker;

    public MusicListAdapter(AppCompatActivity context, List<AudioModel> list, OnMusicListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        networkConnectionChecker = new CheckNetworkConnection(context);
        prefManager_data = new PrefManager_data(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.audio_select_row, parent, false);


        return new MusicListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The row_artist field shows the file path, not an artist name.
        holder.row_artist.setText(list.get(position).getaPath());
        holder.row_title.setText(list.get(position).getaName());
        holder.row_Size.setText(list.get(position).getaSize());
        try {
            // The duration is a string of milliseconds. For example, "185000" is displayed as
            // "03:05".
            if (list.get(position).getaDuration() != null) {
                holder.row_Duration.setText(formatTimeUnit(Long.parseLong(list.get(position).getaDuration())) + "");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


        holder.card_view_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY").reportEvent(context.getClass().getSimpleName() + " -> card_view_item btn click");

                // Uses the position captured when this row was bound.
                listener.onMusicClick(list, position);

            }
        });

    }

    /**
     * Worked example: 185000 ms gives 3 whole minutes, and 185 − 180 = 5 seconds, so the result is
     * "03:05". Minutes do not roll over into hours: 3900000 ms becomes "65:00".
     */
    public static String formatTimeUnit(long millis) throws ParseException {
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Implemented by the screen that owns the list, so it can react to a chosen track.
     */
    public interface OnMusicListener {
        void onMusicClick(List<AudioModel> arrayList, int position);
    }

    /**
     * Finds each row's views once, when the row is created, so later binds can reuse them without
     * new lookups.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView row_title, row_Duration, row_artist, row_Size;

        CardView card_view_item;

        public ViewHolder(View view) {
            super(view);
            row_title = view.findViewById(R.id.row_title);
            row_Duration = view.findViewById(R.id.row_Duration);
            row_artist = view.findViewById(R.id.row_artist);
            row_Size = view.findViewById(R.id.row_Size);
            card_view_item = view.findViewById(R.id.card_view_item);
        }
    }
}
