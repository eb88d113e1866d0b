// Stand-in for Android-PickerView (not served here): shows a year/month/day DatePicker in a dialog
// and hands the confirmed date (at midnight) to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * Unlike the library's wheel picker, this stub's show() builds a platform DatePicker inside an
 * AlertDialog on every call, so the device theme sets its look and layout; only the title, range,
 * starting date, colors and text sizes come from the builder.
 */
public class TimePickerView {

    private final TimePickerBuilder options;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    public void show() {
        final DatePicker picker = new DatePicker(options.context);
        if (options.startDate != null) {
            picker.setMinDate(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            picker.setMaxDate(options.endDate.getTimeInMillis());
        }
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

        TextView title = new TextView(options.context);
        title.setText(options.titleText);
        title.setGravity(Gravity.CENTER);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        if (options.titleColor != 0) {
            title.setTextColor(options.titleColor);
        }
        if (options.titleBgColor != 0) {
            title.setBackgroundColor(options.titleBgColor);
        }
        if (options.titleSize > 0) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.titleSize);
        }

        AlertDialog dialog = new AlertDialog.Builder(options.context)
                .setCustomTitle(title)
                .setView(picker)
                .setPositiveButton("确定", (d, which) -> {
                    Calendar picked = Calendar.getInstance();
                    picked.clear();
                    picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    if (options.listener != null) {
                        options.listener.onTimeSelect(picked.getTime(), picker);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        style(dialog.getButton(DialogInterface.BUTTON_POSITIVE), options.submitColor);
        style(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), options.cancelColor);
    }

    private void style(Button button, int color) {
        if (button == null) {
            return;
        }
        if (color != 0) {
            button.setTextColor(color);
        }
        if (options.subCalSize > 0) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.subCalSize);
        }
    }
}
