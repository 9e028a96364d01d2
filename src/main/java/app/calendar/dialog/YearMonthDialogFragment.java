/*
 * Lets the user choose a year from 1900 to 2050 and a month from 1 to 12. Both values are packed
 * as one YYYYMM int that is restored from saved state, then from the arguments, and otherwise
 * defaults to today. Done passes the chosen year and month to the host activity, and cancel closes
 * the dialog without a callback.
 */
package app.calendar.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import calendar.CalendarResources;
import app.signals.DateUtil;

import kr.privetor.krcalendar.R;

public class YearMonthDialogFragment extends DialogFragment {
    public NumberPicker yearPicker;
    public NumberPicker monthPicker;

    public interface OnYearMonthSetListener {
        void onYearMonthSet(int year, int month);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        LayoutInflater inflater = this.getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_yearmonth, null);
        // Today's value stays only if both lookups below throw, as happens when the saved state
        // and the arguments are both null.
        int yearMonth = DateUtil.todayYearMonth();
        try {
            yearMonth = savedInstanceState.getInt("YYYYMM");
        } catch (Exception e) {
            try {
                yearMonth = this.getArguments().getInt("YYYYMM");
            } catch (Exception e1) {
            }
        }

        this.yearPicker = (NumberPicker) view.findViewById(R.id.picker_year);
        this.yearPicker.setMinValue(1900);
        this.yearPicker.setMaxValue(2050);
        // Unpacks the int: 202403 / 100 = 2024 for the year and 202403 % 100 = 3 for the month.
        this.yearPicker.setValue(yearMonth / 100);
        this.monthPicker = (NumberPicker) view.findViewById(R.id.picker_month);
        this.monthPicker.setMinValue(1);
        this.monthPicker.setMaxValue(12);
        this.monthPicker.setValue(yearMonth % 100);
        builder.setView(view).setPositiveButton(CalendarResources.doneLabel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                ((YearMonthDialogFragment.OnYearMonthSetListener)getActivity()).onYearMonthSet(yearPicker.getValue(), monthPicker.getValue());
            }
        }).setNegativeButton(CalendarResources.cancelLabel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                YearMonthDialogFragment.this.getDialog().cancel();
            }
        });

        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        int year = this.yearPicker.getValue() ;
        // Repacks in the same layout that onCreateDialog reads: 2024 * 100 + 3 = 202403.
        int yearmonth = year * 100 + this.monthPicker.getValue();
        savedInstanceState.putInt("YYYYMM", yearmonth);
        super.onSaveInstanceState(savedInstanceState);
    }
}
