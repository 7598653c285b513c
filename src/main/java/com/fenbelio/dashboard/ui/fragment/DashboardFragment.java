/*
 * Runs one workout dashboard screen: it picks a layout from its arguments, pairs each metric view
 * in that layout with an injected presenter, and forwards start, pause and finish to the
 * presenters whose views exist. getLayoutId reads the layout and sets the two-sensor flag.
 * onViewCreated then initializes the presenters, builds the shared presenters list, restores saved
 * view state and attaches click listeners. Button clicks and DashboardPresenter callbacks all act
 * on that list, and finishing a session passes the exercise stats to the navigation listener. The
 * Bluetooth LE service is started in onStart and stopped in onDestroy.
 */
package com.fenbelio.dashboard.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.fenbelio.R;
import com.fenbelio.dashboard.domain.model.Sensor;
import com.fenbelio.dashboard.presenter.DashboardPresenter;
import com.fenbelio.dashboard.presenter.DistancePresenter;
import com.fenbelio.dashboard.presenter.FlowPresenter;
import com.fenbelio.dashboard.presenter.ForceCurvePresenter;
import com.fenbelio.dashboard.presenter.HeartRatePresenter;
import com.fenbelio.dashboard.presenter.HrBrPresenter;
import com.fenbelio.dashboard.presenter.Lifecycle;
import com.fenbelio.dashboard.presenter.PacePresenter;
import com.fenbelio.dashboard.presenter.StrokeRatePresenter;
import com.fenbelio.dashboard.presenter.TimePresenter;
import com.fenbelio.dashboard.presenter.TwoSensorsPresenter;
import com.fenbelio.dashboard.ui.listener.DashboardNavigationListener;
import com.fenbelio.dashboard.ui.listener.OnLockChangeListener;
import com.fenbelio.dashboard.ui.listener.OnSettingsSelectionListener;
import com.fenbelio.dashboard.ui.listener.OnUILockListener;
import com.fenbelio.dashboard.ui.view.BreathRateView;
import com.fenbelio.dashboard.ui.view.BreathingPatternView;
import com.fenbelio.dashboard.ui.view.DashboardControlsView;
import com.fenbelio.dashboard.ui.view.DistanceView;
import com.fenbelio.dashboard.ui.view.FlowView;
import com.fenbelio.dashboard.ui.view.ForceCurveView;
import com.fenbelio.dashboard.ui.view.HeartRateView;
import com.fenbelio.dashboard.ui.view.HrBrView;
import com.fenbelio.dashboard.ui.view.MonitorControlsView;
import com.fenbelio.dashboard.ui.view.PaceView;
import com.fenbelio.dashboard.ui.view.StrokeRateView;
import com.fenbelio.dashboard.ui.view.TimeView;
import com.fenbelio.dashboard.ui.view.TwoSensorsView;
import com.fenbelio.guidance.presenter.GuidancePresenter;
import com.fenbelio.guidance.presenter.RepetitionsPresenter;
import com.fenbelio.guidance.ui.view.BreathingGuidanceView;
import com.fenbelio.guidance.ui.view.GuidanceControlsView;
import com.fenbelio.guidance.ui.view.RepetitionsView;
import com.fenbelio.infrastructure.base.ui.fragment.BaseFragment;
import com.fenbelio.infrastructure.di.components.FragmentComponent;
import com.fenbelio.infrastructure.executor.interfaces.Delayed;
import com.fenbelio.infrastructure.service.BluetoothLeService;
import com.fenbelio.infrastructure.util.NullUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import static com.fenbelio.dashboard.domain.model.Sensor.PRIMARY;
import static com.fenbelio.dashboard.domain.model.Sensor.SECONDARY;

/**
 * Implements DashboardPresenter.View, so dashboardPresenter calls back into the show/reset methods
 * below, which mostly pass the call on to whichever controls view the layout contains.
 */
public class DashboardFragment extends BaseFragment implements DashboardPresenter.View {

    /**
     * Argument keys. Only the four-argument factory writes the exercise keys, so with the
     * one-argument factory getInt returns 0 for them.
     */
    private static final String EXTRA_LAYOUT = "DashboardFragment.EXTRA_LAYOUT";
    private static final String EXTRA_EXERCISE_NAME = "DashboardFragment.EXTRA_EXERCISE_NAME";
    private static final String EXTRA_EXERCISE_DURATION = "DashboardFragment.EXTRA_EXERCISE_DURATION";
    private static final String EXTRA_PROGRAM_NAME = "DashboardFragment.EXTRA_PROGRAM_NAME";

    /**
     * Key under which the visible sensor status text is saved and restored.
     */
    private static final String KEY_SENSOR_STATUS_TEXT = "DashboardFragment.KEY_SENSOR_STATUS_TEXT";

    @Nullable @BindView(R.id.dashboard_controls) DashboardControlsView dashboardControlsView;
    @Nullable @BindView(R.id.monitor_controls) MonitorControlsView monitorControlsView;
    @Nullable @BindView(R.id.guidance_controls) GuidanceControlsView guidanceControlsView;

    /**
     * Metric views, all possibly null; nearly every use below is guarded by a null check for that
     * reason.
     */
    @Nullable @BindView(R.id.sensor_status) TextView sensorStatusText;
    @Nullable @BindView(R.id.time_view) TimeView timeView;
    @Nullable @BindView(R.id.distance_view) DistanceView distanceView;
    @Nullable @BindView(R.id.pace_view) PaceView paceView;

    @Nullable @BindView(R.id.flow_view) FlowView flowView;
    @Nullable @BindView(R.id.heart_rate_view) HeartRateView heartRateView;
    @Nullable @BindView(R.id.breathing_pattern_view) BreathingPatternView breathingPatternView;
    @Nullable @BindView(R.id.breath_rate_view) BreathRateView breathRateView;

    @Nullable @BindView(R.id.force_curve_view) ForceCurveView forceCurveView;
    @Nullable @BindView(R.id.stroke_rate_view) StrokeRateView strokeRateView;

    @Nullable @BindView(R.id.hr_br_view) HrBrView hrBrView;

    @Nullable @BindView(R.id.two_sensors_view) TwoSensorsView twoSensorsView;

    @Nullable @BindView(R.id.breathing_guidance_view) BreathingGuidanceView breathingGuidanceView;
    @Nullable @BindView(R.id.repetitions_view) RepetitionsView repetitionsView;

    /**
     * Every presenter is injected whatever the layout, but only those whose views exist are
     * initialized for real or added to the lifecycle list.
     */
    @Inject DashboardPresenter dashboardPresenter;
    @Inject TimePresenter timePresenter;
    @Inject StrokeRatePresenter strokeRatePresenter;
    @Inject DistancePresenter distancePresenter;
    @Inject PacePresenter pacePresenter;
    @Inject ForceCurvePresenter forceCurvePresenter;
    @Inject FlowPresenter flowPresenter;
    @Inject HeartRatePresenter heartRatePresenter;
    @Inject HrBrPresenter hrBrPresenter;
    @Inject TwoSensorsPresenter twoSensorsPresenter;
    @Inject GuidancePresenter guidancePresenter;
    @Inject RepetitionsPresenter repetitionsPresenter;

    /**
     * Used only by the guidance play button to delay the timer and repetitions by 3000 ms.
     */
    @Inject Delayed delayedExecutor;

    private DashboardNavigationListener dashboardNavigationListener;
    private OnSettingsSelectionListener onSettingsSelectionListener;
    private OnUILockListener onUILockListener;

    /**
     * Set to true only by getLayoutId, and only for the two-sensor layout. It must be read after
     * getLayoutId runs, because it decides how many sensors dashboardPresenter receives.
     */
    private boolean twoSensorsMode = false;
    /**
     * Presenters that receive start, pause and finish. The list is rebuilt on every onViewCreated,
     * so it always matches the current layout's views.
     */
    private List<Lifecycle> presenters;

    /**
     * The single go-to-settings dialog currently shown, kept so it can be dismissed before a new
     * one appears or when the view goes away.
     */
    private AlertDialog dialog = null;

    /**
     * A retained instance survives configuration changes. Its injected fields stay set, which is
     * why injectDependencies can skip injection and onDestroy runs only when the fragment is
     * really removed.
     */
    public DashboardFragment() {
        setRetainInstance(true);
    }

    /**
     * Factory for dashboards without guidance. Exercise name, duration and program name read as 0
     * later.
     */
    public static DashboardFragment newInstance(int layout) {
        DashboardFragment dashboardFragment = new DashboardFragment();
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_LAYOUT, layout);
        dashboardFragment.setArguments(extras);

        return dashboardFragment;
    }

    /**
     * Factory for guided exercises. The duration reaches both dashboardPresenter and the guidance
     * and repetitions presenters.
     */
    public static DashboardFragment newInstance(int layout, int exerciseName, int duration, int programName) {
        DashboardFragment dashboardFragment = new DashboardFragment();
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_LAYOUT, layout);
        extras.putInt(EXTRA_EXERCISE_NAME, exerciseName);
        extras.putInt(EXTRA_EXERCISE_DURATION, duration);
        extras.putInt(EXTRA_PROGRAM_NAME, programName);
        dashboardFragment.setArguments(extras);

        return dashboardFragment;
    }

    @Override
    protected int getLayoutId() {
        // Falls back to fragment_dashboard when no layout argument was given. getArguments() is
        // dereferenced directly, so the fragment must be created through one of the factories.
        final int layout = getArguments().getInt(EXTRA_LAYOUT, R.layout.fragment_dashboard);

        if (layout == R.layout.fragment_dashboard_2_sensors) {
            twoSensorsMode = true;
        }

        return layout;
    }

    @Override
    protected void injectDependencies() {
        // distancePresenter serves as the marker: it is non-null only when a retained instance has
        // already been injected.
        if (distancePresenter == null) { // Already injected when the instance is retained
            getComponent(FragmentComponent.class).inject(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement all three listener interfaces, or these casts throw
        // ClassCastException.
        onSettingsSelectionListener = (OnSettingsSelectionListener) context;
        onUILockListener = (OnUILockListener) context;
        dashboardNavigationListener = (DashboardNavigationListener) context;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Presenters are initialized against the freshly bound views before saved view state is
        // restored over them. Listeners are attached last, after the presenters list exists.
        initializePresenters();
        restoreInstanceState(savedInstanceState);
        configureDashboardControls();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start of the fragment. Starting a service that is already running just
        // delivers the intent to it again.
        getActivity().startService(BluetoothLeService.Companion.getStartIntent(getActivity()));
    }

    private void initializePresenters() {
        setupViewsForPresenters();
        setupLifecycleManagement();
    }

    /**
     * Collects the presenters that receive the lifecycle calls.
     * This way presenters don't leak the Android dependency and lifecycle is controlled here.
     */
    private void setupLifecycleManagement() {
        // Dashboard, time, distance and pace are always added, even when their views are null.
        // Every other presenter needs its view. Example: a layout with only flowView and
        // heartRateView among the optional views yields dashboard, time, distance, pace, heartRate
        // and flow, in that order.
        presenters = new ArrayList<>();
        presenters.add(dashboardPresenter);
        presenters.add(timePresenter);

        if (strokeRateView != null) {
            presenters.add(strokeRatePresenter);
        }

        presenters.add(distancePresenter);
        presenters.add(pacePresenter);

        if (heartRateView != null) {
            presenters.add(heartRatePresenter);
        }

        if (flowView != null) {
            presenters.add(flowPresenter);
        }

        if (forceCurveView != null) {
            presenters.add(forceCurvePresenter);
        }

        if (hrBrView != null) {
            presenters.add(hrBrPresenter);
        }

        if (twoSensorsView != null) {
            presenters.add(twoSensorsPresenter);
        }

        if (breathingGuidanceView != null) {
            presenters.add(guidancePresenter);
        }

        if (repetitionsView != null) {
            presenters.add(repetitionsPresenter);
        }
    }

    private void setupViewsForPresenters() {
        // In two-sensor mode both PRIMARY and SECONDARY are monitored, otherwise only PRIMARY. The
        // duration argument is 0 when the one-argument factory was used.
        dashboardPresenter.initialize(this, twoSensorsMode ? new Sensor[]{PRIMARY, SECONDARY} : new Sensor[]{PRIMARY},
                getArguments().getInt(EXTRA_EXERCISE_DURATION));

        // Each array pairs the bound view, possibly null, with the presenter's null view as the
        // fallback passed through NullUtil.nonNull.
        timePresenter.initialize(NullUtil.nonNull(new TimePresenter.View[]{timeView,
                TimePresenter.Companion.getNullView()}));
        strokeRatePresenter.initialize(NullUtil.nonNull(new StrokeRatePresenter.View[]{strokeRateView,
                StrokeRatePresenter.Companion.getNullView()}));

        distancePresenter.initialize(NullUtil.nonNull(new DistancePresenter.View[]{distanceView,
                DistancePresenter.Companion.getNullView()}));
        pacePresenter.initialize(NullUtil.nonNull(new PacePresenter.View[]{paceView,
                PacePresenter.Companion.getNullView()}));

        forceCurvePresenter.initialize(NullUtil.nonNull(new ForceCurvePresenter.View[]{forceCurveView,
                ForceCurvePresenter.Companion.getNullView()}));

        // Exactly one of these branches runs. The flow presenter takes the flow view plus the
        // heart-rate, breathing-pattern and breath-rate views, any of which may be null. The
        // combined HR/BR presenter is used only when there is no flow view. Otherwise heart rate
        // is wired alone.
        if (flowView != null) {
            flowPresenter.initialize(flowView, heartRateView, breathingPatternView, breathRateView);
            heartRatePresenter.initialize(NullUtil.nonNull(new HeartRatePresenter.View[]{heartRateView,
                    HeartRatePresenter.Companion.getNullView()}));
        } else if (hrBrView != null) {
            hrBrPresenter.initialize(hrBrView);
        } else {
            heartRatePresenter.initialize(NullUtil.nonNull(new HeartRatePresenter.View[]{heartRateView,
                    HeartRatePresenter.Companion.getNullView()}));
        }

        // Initialized in every layout, but started, paused and finished only when twoSensorsView
        // exists, because that decides its membership in the list.
        twoSensorsPresenter.initialize(NullUtil.nonNull(new TwoSensorsPresenter.View[]{twoSensorsView,
                TwoSensorsPresenter.Companion.getNullView()}));
        // Guidance needs exercise name, duration and program name from the arguments, so it only
        // makes sense with the four-argument factory.
        if (breathingGuidanceView != null) {
            guidancePresenter.initialize(NullUtil.nonNull(new GuidancePresenter.View[]{breathingGuidanceView,
                            GuidancePresenter.Companion.getNullView()}),
                    getArguments().getInt(EXTRA_EXERCISE_NAME),
                    getArguments().getInt(EXTRA_EXERCISE_DURATION),
                    getArguments().getInt(EXTRA_PROGRAM_NAME));
        }

        if (repetitionsView != null) {
            repetitionsPresenter.initialize(NullUtil.nonNull(new RepetitionsPresenter.View[]{repetitionsView,
                            RepetitionsPresenter.Companion.getNullView()}),
                    getArguments().getInt(EXTRA_EXERCISE_NAME), getArguments().getInt(EXTRA_EXERCISE_DURATION));
        }
    }

    private void configureDashboardControls() {
        if (dashboardControlsView != null) {
            // Only the unlock event is forwarded; the presenter then decides how to unlock the UI.
            dashboardControlsView.setOnLockChangeListener(new OnLockChangeListener() {
                @Override
                public void onViewUnlocked() {
                    dashboardPresenter.unlockUI();
                }
            });

            dashboardControlsView.setOnPlayClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    start();
                }
            });

            // Countdown start goes through the presenter, which later calls showCountdownToStart
            // and finally showCountdownFinished, where all presenters are started.
            dashboardControlsView.setOnCountdownClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dashboardPresenter.startDelayed();
                }
            });

            // Stop pauses every listed presenter without finishing the session.
            dashboardControlsView.setOnStopClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pause();
                }
            });

            dashboardControlsView.setOnSettingsClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSettingsSelectionListener.onSettingsSelected();
                }
            });

            // The dashboard finish button finishes without pausing first, unlike the guidance and
            // monitor finish buttons.
            dashboardControlsView.setOnFinishClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishSession();
                }
            });
        } else if (guidanceControlsView != null) {
            guidanceControlsView.setOnPlayClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This path skips start(). Dashboard and guidance start at once, time and
                    // repetitions start after 3000 ms, and other listed presenters such as
                    // distance and pace are not started by this click.
                    dashboardPresenter.start();
                    guidancePresenter.start();
                    delayedExecutor.execute(new Runnable() { // Timer and repetitions start 3 seconds later
                        @Override
                        public void run() {
                            timePresenter.start();
                            repetitionsPresenter.start();
                        }
                    }, 3000L);
                }
            });

            guidanceControlsView.setOnFinishClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pausing before finishing stops every listed presenter before the stats are
                    // collected.
                    pause();
                    finishSession();
                }
            });
        } else if (monitorControlsView != null) {
            monitorControlsView.setOnPlayClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    start();
                }
            });

            monitorControlsView.setOnFinishClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pause();
                    finishSession();
                }
            });
        }
    }

    /**
     * Acts on the list built by setupLifecycleManagement, so presenters whose views are absent
     * (other than the four always added) are never started.
     */
    private void start() {
        for (Lifecycle presenter : presenters) {
            presenter.start();
        }
    }

    private void pause() {
        for (Lifecycle presenter : presenters) {
            presenter.pause();
        }
    }

    /**
     * Every listed presenter is finished before history opens. The stats stay an empty list unless
     * a presenter whose runtime class is exactly GuidancePresenter is in the list, which only
     * happens in layouts with breathingGuidanceView.
     */
    private void finishSession() {
        ArrayList<Integer> stats = new ArrayList<>();

        for (Lifecycle presenter : presenters) {
            presenter.finish();
            if (presenter.getClass() == GuidancePresenter.class){
                stats = ((GuidancePresenter) presenter).getExerciseStats();
            }
        }
        dashboardNavigationListener.launchHistory(stats);
    }

    @Override
    public void showSessionStarted() {
        if (dashboardControlsView != null) {
            dashboardControlsView.showSessionStarted();
        } else if (guidanceControlsView != null) {
            guidanceControlsView.showSessionStarted();
        } else if (monitorControlsView != null) {
            monitorControlsView.showSessionStarted();
        }

        // The activity-level UI lock is requested whichever controls view is present, even when
        // none is.
        onUILockListener.lockUI();
    }

    @Override
    public void showSessionStartedDelayed() {
        // This and the following control callbacks affect only the dashboard controls, so they do
        // nothing in guidance or monitor layouts.
        if (dashboardControlsView != null) {
            dashboardControlsView.showSessionStartedDelayed();
        }
    }

    @Override
    public void showSessionStopped() {
        if (dashboardControlsView != null) {
            dashboardControlsView.showSessionStopped();
        }
    }

    @Override
    public void hideLock() {
        if (dashboardControlsView != null) {
            dashboardControlsView.hideLock();
        }
    }

    @Override
    public void resetUI() {
        if (dashboardControlsView != null) {
            dashboardControlsView.resetUI();
        }
    }

    @Override
    public void resetButtons() {
        if (dashboardControlsView != null) {
            dashboardControlsView.reset();
        }
    }

    @Override
    public void showStop() {
        if (dashboardControlsView != null) {
            dashboardControlsView.showStop();
        }
    }

    @Override
    public void showCountdownToStart(String timeLeft) {
        if (dashboardControlsView != null) {
            dashboardControlsView.showCountdown(timeLeft);
        }
    }

    @Override
    public void showCountdownFinished() {
        // Reached when the countdown started by the countdown button ends, and starts every listed
        // presenter.
        start();
    }

    @Override
    public void showAutostartActivated() {
        // Autostart, triggered by the presenter, starts the same presenters as the play button.
        start();
    }

    @Override
    public void showSessionOfFixedDurationFinished() {
        // A fixed-duration session ending follows the same pause-then-finish order as the guidance
        // and monitor finish buttons.
        pause();
        finishSession();
    }

    @Override
    public void showSessionNotSaved() {
        Toast.makeText(getContext(), R.string.session_not_saved, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSensorConnected() {
        if (sensorStatusText != null) {
            sensorStatusText.setText(R.string.connected);
        }
    }

    @Override
    public void showNoSavedSensor(int sensorNumber) {
        // Any sensor number other than the primary's or secondary's is ignored, so no dialog
        // appears.
        if (sensorNumber == PRIMARY.getSensorNumber()) {
            showAlertDialogGoToSettings(getString(R.string.no_saved_sensor_dashboard), R.string.connect_sensor);
        } else if (sensorNumber == SECONDARY.getSensorNumber()) {
            showAlertDialogGoToSettings(getString(R.string.no_saved_secondary_sensor_dashboard), R.string.connect_sensor);
        }
    }

    @Override
    public void showSensorConnectionError(int sensorNumber) {
        // Any number other than the primary's is treated as the secondary sensor, including
        // unexpected values.
        Sensor sensor = sensorNumber == PRIMARY.getSensorNumber() ? PRIMARY : SECONDARY;
        showAlertDialogGoToSettings(getString(R.string.sensor_connection_issue_dashboard, sensor.getSensorName()), R.string.sensor_test);
    }

    @Override
    public void showReconnectionFailure(int sensorNumber) {
        Sensor sensor = sensorNumber == PRIMARY.getSensorNumber() ? PRIMARY : SECONDARY;
        // This dialog is not stored in the dialog field, so cleanAlertDialog never dismisses it.
        // The status text still changes to disconnected when the fragment is detached and no
        // dialog can be shown.
        if (getActivity() != null) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(getString(R.string.reconnection_failure_dashboard, sensor.getSensorName()))
                    .setNegativeButton(R.string.close, null).create().show();
        }

        if (sensorStatusText != null) {
            sensorStatusText.setText(R.string.disconnected);
        }
    }

    /**
     * Does nothing when the fragment is not attached. Otherwise any earlier go-to-settings dialog
     * is dismissed first, so at most one is tracked at a time.
     */
    private void showAlertDialogGoToSettings(String message, int positiveButtonLabel) {
        if (getActivity() != null) {
            cleanAlertDialog();

            dialog = new AlertDialog.Builder(getActivity())
                    .setMessage(message)
                    .setPositiveButton(positiveButtonLabel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The positive button sends the user to settings through the host
                            // activity; the close button just dismisses.
                            onSettingsSelectionListener.onSettingsSelected();
                        }
                    })
                    .setNegativeButton(R.string.close, null).create();
            dialog.show();
        }
    }

    /**
     * Each present view writes its own state into the shared bundle. The guidance controls,
     * breathing guidance and repetitions views are not saved here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (dashboardControlsView != null) {
            dashboardControlsView.saveInstanceState(outState);
        }
        if (monitorControlsView != null) {
            monitorControlsView.saveInstanceState(outState);
        }

        if (timeView != null) {
            timeView.saveInstanceState(outState);
        }

        if (strokeRateView != null) {
            strokeRateView.saveInstanceState(outState);
        }

        if (heartRateView != null) {
            heartRateView.saveInstanceState(outState);
        }

        if (distanceView != null) {
            distanceView.saveInstanceState(outState);
        }

        if (paceView != null) {
            paceView.saveInstanceState(outState);
        }

        if (flowView != null) {
            flowView.saveInstanceState(outState);
        }

        if (breathingPatternView != null) {
            breathingPatternView.saveInstanceState(outState);
        }

        if (breathRateView != null) {
            breathRateView.saveInstanceState(outState);
        }

        if (forceCurveView != null) {
            forceCurveView.saveInstanceState(outState);
        }

        if (hrBrView != null) {
            hrBrView.saveInstanceState(outState);
        }

        if (twoSensorsView != null) {
            twoSensorsView.saveInstanceState(outState);
        }

        if (sensorStatusText != null) {
            // The status text is saved as a plain string and restored on recreation so it keeps
            // its connected or disconnected label.
            outState.putString(KEY_SENSOR_STATUS_TEXT, sensorStatusText.getText().toString());
        }
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        // A null bundle means a first creation, in which case the views keep the state the
        // presenters just gave them.
        if (savedInstanceState != null) {
            if (dashboardControlsView != null) {
                dashboardControlsView.restoreInstanceState(savedInstanceState);
            }

            if (monitorControlsView != null) {
                monitorControlsView.restoreInstanceState(savedInstanceState);
            }

            if (timeView != null) {
                timeView.restoreInstanceState(savedInstanceState);
            }

            if (strokeRateView != null) {
                strokeRateView.restoreInstanceState(savedInstanceState);
            }

            if (heartRateView != null) {
                heartRateView.restoreInstanceState(savedInstanceState);
            }

            if (distanceView != null) {
                distanceView.restoreInstanceState(savedInstanceState);
            }

            if (paceView != null) {
                paceView.restoreInstanceState(savedInstanceState);
            }

            if (flowView != null) {
                flowView.restoreInstanceState(savedInstanceState);
            }

            if (breathingPatternView != null) {
                breathingPatternView.restoreInstanceState(savedInstanceState);
            }

            if (breathRateView != null) {
                breathRateView.restoreInstanceState(savedInstanceState);
            }

            if (forceCurveView != null) {
                forceCurveView.restoreInstanceState(savedInstanceState);
            }

            if (hrBrView != null) {
                hrBrView.restoreInstanceState(savedInstanceState);
            }

            if (twoSensorsView != null) {
                twoSensorsView.restoreInstanceState(savedInstanceState);
            }

            if (sensorStatusText != null) {
                // The same set of views that onSaveInstanceState writes is read back here, so the
                // two methods must stay in step when a view is added.
                sensorStatusText.setText(savedInstanceState.getString(KEY_SENSOR_STATUS_TEXT));
            }
        }
    }

    /**
     * Clearing the field after dismissing stops a later call from dismissing the same dialog
     * twice.
     */
    private void cleanAlertDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A retained fragment outlives its view on rotation, so the dialog tied to the old window
        // is dismissed here.
        cleanAlertDialog();
    }

    /**
     * Stops the Bluetooth service and releases the dashboard and guidance presenters.
     */
    @Override
    public void onDestroy() {
        // Uses the same intent as onStart. Since the instance is retained, this runs only when the
        // fragment is finally removed, not on rotation. The null checks cover a destroy that
        // happens before injection ran.
        getActivity().stopService(BluetoothLeService.Companion.getStartIntent(getActivity()));

        if (dashboardPresenter != null) {
            dashboardPresenter.cleanUp();
        }

        if (guidancePresenter != null) {
            guidancePresenter.cleanUpView();
        }

        // Dismisses the tracked dialog again in case onDestroyView did not run before this point.
        cleanAlertDialog();

        super.onDestroy();
    }

}
