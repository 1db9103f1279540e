/*
 * Holds a recording's name, date and path. GalleryAdapter reads these to fill a row and hands the
 * object to its listener on a tap.
 */
package com.renrerex.callvoiceconvertboytogirl.object;

import java.util.Date;

/**
 * A saved recording: its display name, last-modified date and absolute path.
 */
public class SongObject {
    private String name;
    /**
     * GalleryAdapter formats this value directly as dd/MM/yyyy HH:mm.
     */
    private Date date;
    private String path;
    private boolean isPlaying;

    public SongObject(String name, Date date, String path, String id) {
        this.name = name;
        this.date = date;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public Date getDate() {
        return date;
    }

    public String getPath() {
        return path;
    }

    public void setPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }
}
