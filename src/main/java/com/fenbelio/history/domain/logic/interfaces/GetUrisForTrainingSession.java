/*
 * Contract for preparing the file URIs of a training session, with a tcxFile flag, and delivering
 * them to a callback.
 */
package com.fenbelio.history.domain.logic.interfaces;

import android.net.Uri;

import com.fenbelio.history.domain.model.TrainingSession;

import java.util.List;

public interface GetUrisForTrainingSession {

    void execute(TrainingSession trainingSession, Callback callback, boolean tcxFile);

    interface Callback {
        void onUrisPrepared(List<Uri> uris);
    }
}
