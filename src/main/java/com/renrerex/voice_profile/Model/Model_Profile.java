/*
 * Plain holder for one profile, filled through its setters. Its id can be set but not read back
 * here, and the videos list is kept exactly as passed in.
 */
package com.renrerex.voice_profile.Model;

import java.util.List;

/**
 * One item of the panel's profile_list.
 */
public class Model_Profile {

    private String id;
    private String name;
    private String photoUrl;
    private String fav;
    private List<Model_Video> videos;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getFav() {
        return fav;
    }

    public void setFav(String fav) {
        this.fav = fav;
    }

    public List<Model_Video> getVideos() {
        return videos;
    }

    public void setVideos(List<Model_Video> videos) {
        this.videos = videos;
    }
}
