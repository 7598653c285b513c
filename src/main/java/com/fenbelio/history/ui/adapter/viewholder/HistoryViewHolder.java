/*
 * Shows one training session as a list row with its title, time range, distance, average heart
 * rate and pace, plus a popup menu of actions. create inflates the row layout and binds its views.
 * render then fills the texts from the session summary and attaches the row and menu handlers for
 * that session. Because a recycled row is rendered again, each render replaces the handlers from
 * the session it showed before.
 */
package com.fenbelio.history.ui.adapter.viewholder;

import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbelio.dashboard.domain.logic.implementation.PaceUnitTransformerKmPerHour;
import com.fenbelio.dashboard.domain.model.SessionSummary;
import com.fenbelio.history.domain.model.TrainingSession;
import com.fenbelio.history.ui.listener.OnTrainingSessionClickListener;
import com.fenbelio.infrastructure.base.ui.adapter.BaseViewHolder;
import com.sweetzpot.rowing.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class HistoryViewHolder
        extends BaseViewHolder<TrainingSession> {

    @BindView(com.fenbelio.R.id.title_text)
    TextView titleText;
    @BindView(com.fenbelio.R.id.subtitle_text)
    TextView subtitleText;
    @BindView(R.id.distance_text)
    TextView distanceText;
    @BindView(com.fenbelio.R.id.heart_rate_text)
    TextView heartRateText;
    @BindView(com.fenbelio.R.id.pace_text)
    TextView paceText;
    @BindView(com.fenbelio.R.id.menu_button)
    ImageButton menuButton;

    /**
     * Summary times are parsed with this seconds pattern and printed again with format, so
     * "07:15:42" is shown as "07:15".
     */
    private transient SimpleDateFormat fullFormat = new SimpleDateFormat("HH:mm:ss");
    private transient SimpleDateFormat format = new SimpleDateFormat("HH:mm");

    private OnTrainingSessionClickListener listener;

    /**
     * Private, so rows are only built through create, which supplies the inflated cell layout.
     */
    private HistoryViewHolder(View itemView,
                             OnTrainingSessionClickListener listener) {
        super(itemView);
        // Binding has to happen here, before render writes into the bound views.
        ButterKnife.bind(this, itemView);

        this.listener = listener;
    }

    public static HistoryViewHolder create(LayoutInflater inflater, ViewGroup container,
                                          OnTrainingSessionClickListener listener) {
        View itemView = inflater.inflate(com.fenbelio.R.layout.view_training_session_cell, container, false);
        return new HistoryViewHolder(itemView, listener);
    }

    @Override
    public void render(TrainingSession trainingSession, int pos) {
        fillData(trainingSession);
        setupListener(trainingSession, listener);
    }

    private void setupListener(final TrainingSession trainingSession,
                               final OnTrainingSessionClickListener clickListener) {
        // Both handlers capture the session of this render, so a recycled row reports the session
        // it currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onSessionClicked(trainingSession);
            }
        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(itemView.getContext(), menuButton);
                // Reflection looks for the popup's "mPopup" field and calls setForceShowIcon(true)
                // on the object it holds, so menu items are drawn with their icons; the loop stops
                // at the first field with that name.
                try {
                    Field[] fields = popupMenu.getClass().getDeclaredFields();
                    for (Field field : fields) {
                        if ("mPopup".equals(field.getName())) {
                            field.setAccessible(true);
                            Object menuPopupHelper = field.get(popupMenu);
                            Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                            Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                            setForceIcons.invoke(menuPopupHelper, true);
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Icons are optional; the menu is shown without them
                }

                // The menu is inflated only when the button is tapped, so each tap builds a fresh
                // popup.
                popupMenu.inflate(com.fenbelio.R.menu.menu_training_session_actions);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // The two known ids return true to mark the click as handled; any other id
                        // falls through to false.
                        switch (menuItem.getItemId()) {
                            case com.fenbelio.R.id.action_share:
                                clickListener.onShareClicked(trainingSession);
                                return true;
                            case com.fenbelio.R.id.action_strava:
                                clickListener.onStravaClicked(trainingSession);
                                return true;
                        }

                        return false;
                    }
                });
                popupMenu.show();
            }
        });
    }

    private void fillData(TrainingSession trainingSession) {
        titleText.setText(trainingSession.getTitle());
        SessionSummary summary = trainingSession.getSummary();
        // With no summary only the title is updated, and the other texts are left as they were.
        if (summary != null) {
            try {
                // If either time does not match HH:mm:ss, the catch below shows both raw strings
                // joined by " - " instead.
                subtitleText.setText(format.format(fullFormat.parse(summary.getStartTime())) + " - " + format.format(fullFormat.parse(summary.getEndTime())));
            } catch (ParseException e) {
                subtitleText.setText(summary.getStartTime() + " - " + summary.getEndTime());
            }
            distanceText.setText(summary.getTotalDistance().toString() + " km");
            heartRateText.setText(summary.getAverageHeartRate().getValue() + " bpm");
            PaceUnitTransformerKmPerHour paceUnitTransformer = new PaceUnitTransformerKmPerHour(itemView.getContext());
            // The raw pace goes through the km-per-hour transformer and is printed with two
            // decimals and its unit label, e.g. a converted 12.345 becomes "12.35" plus the unit;
            // String.format uses the default locale, so the separator may be a comma.
            paceText.setText(String.format("%.2f", paceUnitTransformer.convert(summary.getAveragePace().rawValue())) + " " + paceUnitTransformer.unit());
        }
    }

}
