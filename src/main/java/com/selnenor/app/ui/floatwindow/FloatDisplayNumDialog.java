/*
 * Shows a bottom sheet with the row counts 0 to 5 and reports the one picked as an int, where 0 is
 * shown as AUTO_LABEL. The constructor fills options and turns the current number into its label.
 * onCreateView binds each option into the recycler list and colors the row equal to selected.
 * Tapping a different row updates selected, passes the number parsed back by getNumFromStr to the
 * listener, and dismisses. getStrFromNum and getNumFromStr are the two directions of the same
 * mapping, shared by the list and the listener.
 */
package com.selnenor.app.ui.floatwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class FloatDisplayNumDialog extends BaseBottomSheetDialog {
    /**
     * Read once when the class is first initialized; both conversion methods compare against this
     * value.
     */
    public static final String AUTO_LABEL = StringUtil.getString(R.string.auto);
    public final List<String> options = new ArrayList<>();
    public String selected;
    public BaseRecyclerAdapter adapter;
    public OnNumSelectListener listener;

    public FloatDisplayNumDialog(Context context, Integer num, OnNumSelectListener listener) {
        super(context);
        // Six options, 0 through 5; 0 becomes AUTO_LABEL, so the rows read AUTO_LABEL, 1, 2, 3, 4,
        // 5.
        for (int i = 0; i <= 5; i++) {
            options.add(getStrFromNum(i));
        }
        // A null num also maps to AUTO_LABEL and highlights the same row as 0; a number outside 0
        // to 5, such as 8, gives "8", which matches no row, so none is highlighted.
        selected = getStrFromNum(num);
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_float_window_display_num;
    }

    @Override
    public void onCreateView(View contentView) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(mContext));
        adapter = new BaseRecyclerAdapter<String>(mContext,R.layout.tv_num_40dp,options) {
            @Override
            public void onBindDefViewHolder(BaseViewHolder2 holder, String item) {
                TextView textView = holder.findViewById(R.id.tv);
                textView.setText(item);
                if (item.equals(selected)) {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.main));
                } else {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_h1));
                }
                textView.setOnClickListener(v -> {
                    // Tapping the row that is already selected only closes the dialog, without
                    // calling the listener.
                    if (item.equals(selected)){
                        dismiss();
                        return;
                    }
                    selected = item;
                    if (listener != null)
                        listener.onSelect(getNumFromStr(selected));
                    dismiss();
                });
            }
        };
        recyclerView.setAdapter(adapter);

        findViewById(R.id.cancelTv).setOnClickListener(this::onCancelClick);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    public static int getNumFromStr(String numStr) {
        if (TextUtils.isEmpty(numStr) || AUTO_LABEL.equals(numStr)) {
            return 0;
        }
        // Other non-numeric text makes parseInt throw NumberFormatException; the options built
        // here hold only AUTO_LABEL and digits.
        return Integer.parseInt(numStr);
    }

    public static String getStrFromNum(Integer num) {
        if (num == null) {
            return AUTO_LABEL;
        }
        if (num == 0) {
            return AUTO_LABEL;
        }
        return String.valueOf(num);
    }

    public interface OnNumSelectListener {
        void onSelect(int num);
    }
}
