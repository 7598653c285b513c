/*
 * Shows the breath count against its target as text, as the repetitions presenter reports them.
 */
package com.fenbelio.guidance.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenbelio.R;
import com.fenbelio.guidance.presenter.RepetitionsPresenter;

public class RepetitionsView extends TextView implements RepetitionsPresenter.View {

    public RepetitionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void showRepetitions(int repetitions, int target) {
        // The count and then the target are the format's two int arguments.
        setText(getContext().getString(R.string.repetitions_value, repetitions, target));
    }
}
