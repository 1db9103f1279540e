/*
 * Shows one row per JcAudio in the list it is given, with the audio's title as the row's only
 * text, and reports taps as the row's position. The row layout's root view must itself be a
 * TextView, because ViewHolder casts the whole row to one. A tap goes to the single listener set
 * through setOnItemClickListener, which must be set before any row can be tapped.
 */
package com.renrerex.voice_profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrerex.callvoiceconvertboytogirl.R;
import com.renrerex.jean.jcplayer.model.JcAudio;

import java.util.List;

/**
 * Playlist rows of ScreenProfileVideo, one title each; a tap reports the row's position.
 */
public class Binder_Audio extends RecyclerView.Adapter<Binder_Audio.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Held by reference, not copied, and getItemCount reads its size on each call, so changes to
     * the caller's list show only once RecyclerView is notified of them.
     */
    private final List<JcAudio> audios;
    private OnItemClickListener onItemClickListener;

    public Binder_Audio(List<JcAudio> audios) {
        this.audios = audios;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voice_profile_audio, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.txtTitle.setText(audios.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time rather than captured when bound, so the
                // reported position stays right after rows move. It can be
                // RecyclerView.NO_POSITION (-1) while an update is pending.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return audios.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtTitle;

        ViewHolder(View itemView) {
            super(itemView);
            txtTitle = (TextView) itemView;
        }
    }
}
