package com.renrerex.jean.jcplayer.model;

import com.renrerex.jean.jcplayer.general.Origin;
import com.renrerex.jean.jcplayer.general.errors.AudioUrlInvalidException;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * One playlist entry: a title and where the audio is read from.
 */
public class JcAudio {

    private final String title;
    private final String path;
    private final Origin origin;

    public JcAudio(String title, String path, Origin origin) {
        this.title = title;
        this.path = path;
        this.origin = origin;
    }

    /**
     * @throws AudioUrlInvalidException when url is not a well-formed URL
     */
    public static JcAudio createFromURL(String title, String url) {
        try {
            new URL(url);
        } catch (MalformedURLException e) {
            throw new AudioUrlInvalidException(url);
        }
        return new JcAudio(title, url, Origin.URL);
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
