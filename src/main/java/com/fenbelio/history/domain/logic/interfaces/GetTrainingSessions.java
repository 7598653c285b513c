/*
 * Contract for loading the list of training sessions and delivering it to a callback.
 */
package com.fenbelio.history.domain.logic.interfaces;

import com.fenbelio.history.domain.model.TrainingSession;

import java.util.List;

public interface GetTrainingSessions {

    void execute(Callback callback);

    interface Callback {
        void onTrainingSessionsLoaded(List<TrainingSession> sessions);
    }
}
