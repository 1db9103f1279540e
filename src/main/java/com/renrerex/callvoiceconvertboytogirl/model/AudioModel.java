/*
 * Holds one audio file's id, path, display name, size and duration as strings, exactly as they
 * were passed in. The fields are package-private and there are no setters. Getters exist for path,
 * name, size and duration only.
 */
package com.renrerex.callvoiceconvertboytogirl.model;

/**
 * One device audio file, built from a MediaStore row.
 */
public class AudioModel {
    String aId;
    String aPath;
    String aName;
    String aSize;
    String aDuration;

    public AudioModel(String aId, String aPath, String aName, String aSize, String aDuration) {
        this.aId = aId;
        this.aPath = aPath;
        this.aName = aName;
        this.aSize = aSize;
        this.aDuration = aDuration;
    }

    public String getaPath() {
        return aPath;
    }

    public String getaName() {
        return aName;
    }

    public String getaSize() {
        return aSize;
    }

    public String getaDuration() {
        return aDuration;
    }
}
