/*
 * Binds a list of training sessions to RecyclerView rows. Each view holder is created with the
 * shared click listener, and on bind it gets the session at that position together with the
 * position itself.
 */
package com.fenbelio.history.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenbelio.history.domain.model.TrainingSession;
import com.fenbelio.history.ui.adapter.viewholder.HistoryViewHolder;
import com.fenbelio.history.ui.listener.OnTrainingSessionClickListener;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryViewHolder> {

    /**
     * The list is held by reference, not copied, so a change to it shows only after a notify call
     * on this adapter.
     */
    private final List<TrainingSession> sessions;
    private final OnTrainingSessionClickListener listener;

    public HistoryAdapter(List<TrainingSession> sessions, OnTrainingSessionClickListener listener) {
        this.sessions = sessions;
        this.listener = listener;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return HistoryViewHolder.create(LayoutInflater.from(parent.getContext()), parent, listener);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        holder.render(sessions.get(position), position);
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }
}
