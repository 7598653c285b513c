// Stand-in for stravazpot and Strava, offline.
package com.sweetzpot.stravazpot.upload.api;

import com.sweetzpot.stravazpot.common.api.StravaConfig;
import com.sweetzpot.stravazpot.common.api.exception.StravaAPIException;
import com.sweetzpot.stravazpot.common.api.exception.StravaUnauthorizedException;
import com.sweetzpot.stravazpot.upload.model.DataType;
import com.sweetzpot.stravazpot.upload.model.UploadActivityType;
import com.sweetzpot.stravazpot.upload.model.UploadStatus;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicLong;

/** Copies the file into the folder named by the property stravazpot.uploads. */
public class UploadAPI {

    private static final AtomicLong ids = new AtomicLong(System.currentTimeMillis());

    private final StravaConfig config;
    private File file;
    private String externalID;

    public UploadAPI(StravaConfig config) {
        this.config = config;
    }

    public UploadAPI uploadFile(File file) {
        this.file = file;
        return this;
    }

    /**
     * The activity type, name, description and data type are all ignored here, where the library
     * sends them with the upload.
     */
    public UploadAPI withActivityType(UploadActivityType type) {
        return this;
    }

    public UploadAPI withName(String name) {
        return this;
    }

    public UploadAPI withDescription(String description) {
        return this;
    }

    public UploadAPI withDataType(DataType dataType) {
        return this;
    }

    public UploadAPI withExternalID(String externalID) {
        this.externalID = externalID;
        return this;
    }

    public UploadStatus execute() {
        if (config.getToken() == null) {
            throw new StravaUnauthorizedException();
        }
        // Upload ids come from a local counter seeded with the clock, not from Strava.
        long id = ids.incrementAndGet();
        File folder = new File(System.getProperty("stravazpot.uploads", System.getProperty("java.io.tmpdir") + "/strava-uploads"));
        folder.mkdirs();
        try {
            Files.copy(file.toPath(), new File(folder, id + "-" + file.getName()).toPath());
        } catch (IOException e) {
            throw new StravaAPIException();
        }
        return new UploadStatus(id, externalID, "Your activity is being processed.");
    }
}
