package com.renrerex.voice_profile.Rest;

import com.renrerex.voice_profile.Model.Model_Video;

import java.util.ArrayList;
import java.util.List;

/**
 * Data handed from ProfileScreen to ScreenProfileVideo.
 */
public class Util {

    /** The videos of the profile last tapped; set by BinderProfile. */
    public static List<Model_Video> videolist = new ArrayList<>();
}
