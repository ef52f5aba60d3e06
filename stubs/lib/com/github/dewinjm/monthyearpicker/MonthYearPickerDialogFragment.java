// Stand-in for the unserved library monthyear-picker (MonthYearPickerDialogFragment), written for this project.
package com.github.dewinjm.monthyearpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/**
 * A dialog with a month and a year wheel, bounded by a first and a last date. OK calls the
 * listener with the picked year and month (0 = January).
 */
public class MonthYearPickerDialogFragment extends DialogFragment {

  /** Called on OK with the picked year and the 0-based month. */
  public interface OnDateSetListener {
    void onDateSet(int year, int monthOfYear);
  }

  private static final String ARG_MONTH = "month";
  private static final String ARG_YEAR = "year";
  private static final String ARG_MIN_DATE = "minDate";
  private static final String ARG_MAX_DATE = "maxDate";

  private OnDateSetListener onDateSetListener;
  private NumberPicker monthPicker;
  private NumberPicker yearPicker;
  private final Calendar min = Calendar.getInstance();
  private final Calendar max = Calendar.getInstance();

  /**
   * month (0-based) and year are the first selection, moved inside the bounds if outside;
   * minDate and maxDate are times in milliseconds whose months bound the choice.
   */
  public static MonthYearPickerDialogFragment getInstance(int month, int year, long minDate,
      long maxDate) {
    Bundle args = new Bundle();
    args.putInt(ARG_MONTH, month);
    args.putInt(ARG_YEAR, year);
    args.putLong(ARG_MIN_DATE, minDate);
    args.putLong(ARG_MAX_DATE, maxDate);
    MonthYearPickerDialogFragment fragment = new MonthYearPickerDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public void setOnDateSetListener(OnDateSetListener listener) {
    onDateSetListener = listener;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Bundle args = requireArguments();
    min.setTimeInMillis(args.getLong(ARG_MIN_DATE));
    max.setTimeInMillis(args.getLong(ARG_MAX_DATE));
    int minIndex = monthIndex(min);
    int maxIndex = Math.max(minIndex, monthIndex(max));
    int index = args.getInt(ARG_YEAR) * 12 + args.getInt(ARG_MONTH);
    if (savedInstanceState != null) {
      index = savedInstanceState.getInt(ARG_YEAR) * 12 + savedInstanceState.getInt(ARG_MONTH);
    }
    index = Math.min(Math.max(index, minIndex), maxIndex);

    monthPicker = new NumberPicker(requireContext());
    yearPicker = new NumberPicker(requireContext());
    yearPicker.setMinValue(minIndex / 12);
    yearPicker.setMaxValue(maxIndex / 12);
    yearPicker.setValue(index / 12);
    yearPicker.setWrapSelectorWheel(false);
    updateMonths(index % 12);
    yearPicker.setOnValueChangedListener((picker, oldYear, newYear) -> updateMonths(monthPicker.getValue()));

    LinearLayout layout = new LinearLayout(requireContext());
    layout.setOrientation(LinearLayout.HORIZONTAL);
    layout.setGravity(Gravity.CENTER);
    layout.addView(monthPicker);
    layout.addView(yearPicker);

    return new AlertDialog.Builder(requireContext())
        .setTitle("Select month and year")
        .setView(layout)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
          if (onDateSetListener != null) {
            onDateSetListener.onDateSet(yearPicker.getValue(), monthPicker.getValue());
          }
        })
        .setNegativeButton(android.R.string.cancel, null)
        .create();
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    if (yearPicker != null) {
      outState.putInt(ARG_YEAR, yearPicker.getValue());
      outState.putInt(ARG_MONTH, monthPicker.getValue());
    }
  }

  private static int monthIndex(Calendar calendar) {
    return calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
  }

  /** Limits the month wheel to the months of the selected year inside the bounds. */
  private void updateMonths(int month) {
    int year = yearPicker.getValue();
    int first = year == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) : 0;
    int last = year == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) : 11;
    String[] names = DateFormatSymbols.getInstance().getMonths();
    monthPicker.setDisplayedValues(null);
    monthPicker.setMinValue(first);
    monthPicker.setMaxValue(last);
    monthPicker.setDisplayedValues(Arrays.copyOfRange(names, first, last + 1));
    monthPicker.setValue(Math.min(Math.max(month, first), last));
    monthPicker.setWrapSelectorWheel(false);
  }
}
