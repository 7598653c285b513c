/*
 * Shows the names on two lines with the current phase beneath, as the guidance presenter calls it.
 * showExercise stores the names that each phase call rebuilds the text from, so a phase shown
 * before it sits under an empty line.
 */
package com.fenbelio.guidance.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenbelio.R;
import com.fenbelio.guidance.presenter.GuidancePresenter;

/**
 * The program and exercise names, and under them the phase to breathe.
 */
public class BreathingGuidanceView extends TextView implements GuidancePresenter.View {

    private String names = "";

    public BreathingGuidanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void showExercise(int exerciseName, int programName) {
        // Both arguments are string resource ids; the program name comes first, even though the
        // call passes the exercise first.
        names = getContext().getString(programName) + "\n" + getContext().getString(exerciseName);
        setText(names);
    }

    @Override
    public void showInhale() {
        setText(names + "\n" + getContext().getString(R.string.inhale));
    }

    @Override
    public void showExhale() {
        setText(names + "\n" + getContext().getString(R.string.exhale));
    }
}
