package com.fenbelio.dashboard.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenbelio.R;
import com.fenbelio.dashboard.domain.model.Flow;
import com.fenbelio.dashboard.presenter.FlowPresenter;

public class FlowView extends TextView implements FlowPresenter.View {

    private static final String KEY_FLOW = "FlowView.KEY_FLOW";

    public FlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void showFlow(Flow flow) {
        setText(getContext().getString(R.string.flow_value, Math.round(flow.getValue())));
    }

    public void saveInstanceState(Bundle outState) {
        outState.putCharSequence(KEY_FLOW, getText());
    }

    public void restoreInstanceState(Bundle inState) {
        setText(inState.getCharSequence(KEY_FLOW));
    }
}
