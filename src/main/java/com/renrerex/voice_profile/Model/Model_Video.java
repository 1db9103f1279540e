package com.renrerex.voice_profile.Model;

/**
 * One entry of a profile's profile_videos array: the URL of an audio clip.
 */
public class Model_Video {

    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
