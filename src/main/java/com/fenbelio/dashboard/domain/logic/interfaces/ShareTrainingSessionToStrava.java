/*
 * Uploads a training session to Strava under a title and description. The outcome comes back
 * through Callback, with the upload status on success, rather than as a return value.
 */
package com.fenbelio.dashboard.domain.logic.interfaces;

import com.fenbelio.history.domain.model.TrainingSession;
import com.sweetzpot.stravazpot.upload.model.UploadStatus;

public interface ShareTrainingSessionToStrava {

    void execute(TrainingSession trainingSession, String title, String description, Callback callback);

    interface Callback {
        void onFileUploaded(UploadStatus status);

        void onErrorSharingSession();
    }
}
