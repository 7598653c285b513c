package com.fenbelio.dashboard.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A value shown as text, kept across a rotation under the view's id.
 */
public class ValueView extends TextView {

    public ValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void saveInstanceState(Bundle outState) {
        outState.putCharSequence(String.valueOf(getId()), getText());
    }

    public void restoreInstanceState(Bundle inState) {
        setText(inState.getCharSequence(String.valueOf(getId())));
    }
}
