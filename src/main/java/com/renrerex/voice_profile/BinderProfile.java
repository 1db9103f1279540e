/*
 * RecyclerView adapter over a list of Model_Profile entries owned by the caller. It inflates
 * item_voice_profile rows and loads each profile's photo URL into its row with Glide, bound to the
 * host activity. The list is read by reference, so callers must notify the adapter after changing
 * it. The tap listener is set again on each bind, so a recycled row opens the profile it now
 * shows.
 */
package com.renrerex.voice_profile;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renrerex.callvoiceconvertboytogirl.R;
import com.renrerex.voice_profile.Model.Model_Profile;
import com.renrerex.voice_profile.Rest.Util;

import java.util.ArrayList;

/**
 * Profile rows (photo and name) of ProfileScreen's grid and favourites. A tap hands the profile's
 * videos to ScreenProfileVideo through Util.videolist and opens it.
 */
public class BinderProfile extends RecyclerView.Adapter<BinderProfile.ViewHolder> {

    private final Activity activity;
    private final ArrayList<Model_Profile> profiles;

    public BinderProfile(Activity activity, ArrayList<Model_Profile> profiles) {
        this.activity = activity;
        this.profiles = profiles;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voice_profile, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Model_Profile profile = profiles.get(position);
        holder.txtName.setText(profile.getName());
        // Glide.with(activity) ties the load to the activity's lifecycle, and into clears any
        // earlier load on the recycled ImageView.
        Glide.with(activity).load(profile.getPhotoUrl()).into(holder.imgPhoto);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before startActivity, because the videos reach the next screen only
                // through this static field and not through the Intent.
                Util.videolist = profile.getVideos();
                // Like every screen, ProfileScreen finishes when it navigates; back from
                // ScreenProfileVideo starts it again.
                activity.startActivity(new Intent(activity, ScreenProfileVideo.class));
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    /**
     * The holder caches both views, so findViewById runs once per inflated row instead of on every
     * bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgPhoto;
        final TextView txtName;

        ViewHolder(View itemView) {
            super(itemView);
            imgPhoto = itemView.findViewById(R.id.img_profile_photo);
            txtName = itemView.findViewById(R.id.txt_profile_name);
        }
    }
}
