/*
 * Binds each view field of DashboardFragment to its id in the inflated layout with findViewById. A
 * layout without one of these ids leaves that field null, so the fragment has to check a view
 * before using it. unbind leaves the fields as they are.
 */
package com.fenbelio.dashboard.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.fenbelio.R;

/**
 * Hand-written, as ButterKnife's processor doesn't run. Every view is optional.
 */
public class DashboardFragment_ViewBinding implements Unbinder {

  public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
    target.dashboardControlsView = source.findViewById(R.id.dashboard_controls);
    target.monitorControlsView = source.findViewById(R.id.monitor_controls);
    target.guidanceControlsView = source.findViewById(R.id.guidance_controls);
    target.sensorStatusText = source.findViewById(R.id.sensor_status);
    target.timeView = source.findViewById(R.id.time_view);
    target.distanceView = source.findViewById(R.id.distance_view);
    target.paceView = source.findViewById(R.id.pace_view);
    target.flowView = source.findViewById(R.id.flow_view);
    target.heartRateView = source.findViewById(R.id.heart_rate_view);
    target.breathingPatternView = source.findViewById(R.id.breathing_pattern_view);
    target.breathRateView = source.findViewById(R.id.breath_rate_view);
    target.forceCurveView = source.findViewById(R.id.force_curve_view);
    target.strokeRateView = source.findViewById(R.id.stroke_rate_view);
    target.hrBrView = source.findViewById(R.id.hr_br_view);
    target.twoSensorsView = source.findViewById(R.id.two_sensors_view);
    target.breathingGuidanceView = source.findViewById(R.id.breathing_guidance_view);
    target.repetitionsView = source.findViewById(R.id.repetitions_view);
  }

  @Override
  public void unbind() {}
}
