// Stand-in for stravazpot and Strava, offline.
package com.sweetzpot.stravazpot.upload.model;

public class UploadStatus {

    private final long id;
    private final String externalID;
    private final String status;

    public UploadStatus(long id, String externalID, String status) {
        this.id = id;
        this.externalID = externalID;
        this.status = status;
    }

    public long getId() {
        return id;
    }

    public String getExternalID() {
        return externalID;
    }

    public String getStatus() {
        return status;
    }
}
