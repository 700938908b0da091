/*
 * Shows a bottom-sheet date picker whose latest selectable date is eighteen years before now,
 * optionally preset to a given date. The static show method stores the listener and initial millis
 * on a new dialog, then shows it. onCreateView reads those fields to set up the picker and the
 * confirm button. Confirm turns the picked day into epoch millis for the listener and closes the
 * dialog.
 */
package app.kyc2;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;

import java.util.Calendar;

public class KycDateDialog extends BaseBottomSheetDialog {
    public interface OnDateSelectListener {
        void onSelectDate(long timestamp);
    }

    public KycDateDialog(Context context) {
        super(context);
    }

    /**
     * Zero means no preset, leaving the picker on its own default date.
     */
    public long initialDateMillis;

    public OnDateSelectListener listener;

    public static void show(Context context, long initialDateMillis, OnDateSelectListener listener) {
        KycDateDialog dialog = new KycDateDialog(context);
        dialog.listener = listener;
        dialog.initialDateMillis = initialDateMillis;
        dialog.show();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_kyc_select_date;
    }

    /**
     * Creates a date 18 years ago in milliseconds.
     *
     * @return {@code 18} years ago in milliseconds.
     */
    public final long getMaxBirthDateMillis() {
        Calendar calendar = Calendar.getInstance();
        // Only the year changes; month, day and time of day stay as now.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 18);
        return calendar.getTimeInMillis();
    }

    @Override
    public void onCreateView(View view) {
        DatePicker datePicker = view.findViewById(R.id.date_picker);
        // 最大+18岁
        datePicker.setMaxDate(getMaxBirthDateMillis());
        if (initialDateMillis != 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(initialDateMillis);
            // Calendar.MONTH is zero-based like DatePicker's month, so it passes through
            // unchanged. The change listener is empty, so the date is read only on confirm.
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                }
            });
        }

        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (listener != null) {
                    // Starts from the current instant and replaces only year, month and day, so
                    // the millis carry the current time of day in the default time zone.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, datePicker.getYear());
                    calendar.set(Calendar.MONTH, datePicker.getMonth());
                    calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());

                    listener.onSelectDate(calendar.getTimeInMillis());
                }
                // Runs even when no listener is set, so confirm always closes the dialog.
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
