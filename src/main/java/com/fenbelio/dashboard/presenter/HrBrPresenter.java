package com.fenbelio.dashboard.presenter;

import javax.inject.Inject;

/**
 * Heart rate and breath rate on one view, shown and written by a heart rate and a flow presenter.
 */
public class HrBrPresenter implements Lifecycle {

    private final HeartRatePresenter heartRatePresenter;
    private final FlowPresenter flowPresenter;

    @Inject
    public HrBrPresenter(HeartRatePresenter heartRatePresenter, FlowPresenter flowPresenter) {
        this.heartRatePresenter = heartRatePresenter;
        this.flowPresenter = flowPresenter;
    }

    public void initialize(View view) {
        heartRatePresenter.initialize(view);
        flowPresenter.initialize(null, null, null, view);
        start(); // the guidance controls' Play starts neither; their writes reach the session once it opens
    }

    @Override
    public void start() {
        heartRatePresenter.start();
        flowPresenter.start();
    }

    @Override
    public void pause() {
        heartRatePresenter.pause();
        flowPresenter.pause();
    }

    @Override
    public void finish() {
        heartRatePresenter.finish();
        flowPresenter.finish();
    }

    public interface View extends HeartRatePresenter.View, FlowPresenter.BreathRateView {}
}
