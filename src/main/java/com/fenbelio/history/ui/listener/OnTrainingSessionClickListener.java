/*
 * HistoryActivity implements these and hands itself to HistoryAdapter, which passes it to each
 * row's view holder.
 */
package com.fenbelio.history.ui.listener;

import com.fenbelio.history.domain.model.TrainingSession;

public interface OnTrainingSessionClickListener {

    void onSessionClicked(TrainingSession session);

    void onShareClicked(TrainingSession session);

    void onStravaClicked(TrainingSession session);
}
