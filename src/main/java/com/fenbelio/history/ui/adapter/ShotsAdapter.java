/*
 * Binds shots to rows inflated from view_shot_cell, each showing the shot's time. Tapping the row
 * selects the shot and tapping its share button asks to share it, both through
 * OnShotSelectionListener.
 */
package com.fenbelio.history.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenbelio.R;
import com.fenbelio.history.domain.model.Shot;
import com.fenbelio.history.ui.listener.OnShotSelectionListener;

import java.util.List;

/**
 * Rows of shots at mm:ss, as their lines on the chart.
 */
public class ShotsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Shot> shots;
    private final OnShotSelectionListener listener;

    public ShotsAdapter(List<Shot> shots, OnShotSelectionListener listener) {
        this.shots = shots;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_shot_cell, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Shot shot = shots.get(position);
        ((TextView) holder.itemView.findViewById(R.id.time_text)).setText(DateFormat.format("mm:ss", shot.getTimestamp()));
        // One listener is built per bind and captures this row's shot. It serves both the row and
        // its share button and tells them apart by view id.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.share_button) {
                    listener.onShareShotSelected(shot);
                } else {
                    listener.onShotSelected(shot);
                }
            }
        };
        // Both listeners are set again on every bind so a recycled row never reports the shot it
        // showed before.
        holder.itemView.setOnClickListener(click);
        holder.itemView.findViewById(R.id.share_button).setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return shots.size();
    }
}
