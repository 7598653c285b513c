/*
 * Shows an elapsed time either as given or, in the reduced style chosen by the showReduced layout
 * attribute, as total minutes and seconds. The style is fixed at construction: it selects the
 * inflated layout, the unit label and the font, and it decides how showTime reformats its input.
 * The text on display is what gets saved and restored.
 */
package com.fenbelio.dashboard.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbelio.R;
import com.fenbelio.dashboard.presenter.TimePresenter;

public class TimeView extends FrameLayout implements TimePresenter.View {

  private static final String KEY_TIME = "TimeView.KEY_TIME";

  @BindView(R.id.time_text)
  TextView timeText;

  @BindView(R.id.time_unit)
  TextView timeUnit;

  /**
   * Set once by initialize after the views are bound, and read by showTime on every call.
   */
  private Boolean showReduced = false;

  public TimeView(Context context) {
    this(context, null);
  }

  public TimeView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TimeView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    if (attrs != null) {
      TypedArray attributes = context.getTheme()
              .obtainStyledAttributes(attrs, R.styleable.TimeView, 0, 0);
      boolean showReduced;
      try {
        showReduced = attributes.getBoolean(R.styleable.TimeView_showReduced, false);
      } finally {
        attributes.recycle();
      }
      initialize(context, showReduced);
    } else {
      initialize(context, false);
    }
  }

  private void initialize(Context context, Boolean showReduced) {
    LayoutInflater.from(context).inflate(showReduced ? R.layout.view_time_simple : R.layout.view_time, this, true);
    ButterKnife.bind(this);
    // Only the reduced layout gets the minutes:seconds unit label and the semi-bold font from the
    // app's assets.
    if (showReduced) {
      timeUnit.setText(context.getString(R.string.minutes_seconds));
      Typeface typeface = Typeface.createFromAsset(context.getAssets(), "JosefinSans-SemiBold.ttf");
      timeText.setTypeface(typeface);
    }
    this.showReduced = showReduced;
  }

  @Override
  public void showTime(String time) {
    if (showReduced) {
      // Expects hours:minutes:seconds and folds the hours into minutes. For example, "01:05:07"
      // gives 60 + 5 = 65 minutes and prints "65:07"; minutes above 99 show with three digits.
      String[] timeArray = time.split(":");
      int minutes = Integer.parseInt(timeArray[0]) * 60;
      time = String.format("%02d:%02d", minutes + Integer.parseInt(timeArray[1]), Integer.parseInt(timeArray[2]));
    }
    timeText.setText(time);
  }

  public void saveInstanceState(Bundle outState) {
    outState.putString(KEY_TIME, timeText.getText().toString());
  }

  public void restoreInstanceState(Bundle inState) {
    // Restores the text that was already formatted, so it is not reformatted a second time.
    String time = inState.getString(KEY_TIME);
    timeText.setText(time);
  }
}
