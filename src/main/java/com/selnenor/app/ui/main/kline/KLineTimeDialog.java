package com.selnenor.app.ui.main.kline;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.databinding.KlineDialogTimeMenuBinding;
import com.selnenor.app.manager.kline.item.KLineTimeType;

import java.util.List;

import app.kline2.KLineTimeConfig;

/**
 * Every chart time frame, opened from the time menu's "more" buttons. A row tap marks a frame and
 * confirm closes the sheet with it; closing any other way leaves getSelectTimeType null, so the
 * menu keeps its frame. Reset marks the frame the menu had again. The top line lists the menu's
 * own frames.
 */
public class KLineTimeDialog extends BaseBottomSheetDialog {

    public final List<KLineTimeType> preferTimeTypes;
    public final KLineTimeType currentTimeType;
    public KLineTimeType pickedTimeType;
    public KLineTimeType selectTimeType;

    public KLineTimeDialog(Context context, List<KLineTimeType> preferTimeTypes, KLineTimeType currentTimeType) {
        super(context);
        this.preferTimeTypes = preferTimeTypes;
        this.currentTimeType = currentTimeType;
        this.pickedTimeType = currentTimeType;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kline_dialog_time_menu;
    }

    @Override
    public void onCreateView(View view) {
        KlineDialogTimeMenuBinding binding = KlineDialogTimeMenuBinding.bind(view);
        KLineTimeAdapter adapter = new KLineTimeAdapter(mContext);
        adapter.setSelectTime(currentTimeType);
        adapter.setOnTimeSelectListener(timeType -> pickedTimeType = timeType);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        binding.recyclerView.setAdapter(adapter);

        StringBuilder names = new StringBuilder();
        for (KLineTimeType type : preferTimeTypes) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(KLineTimeConfig.getInstance().getDisplayStr(type, mContext));
        }
        binding.tvSelectTypes.setText(names);

        binding.btnReset.setOnClickListener(v -> {
            pickedTimeType = currentTimeType;
            adapter.setSelectTime(currentTimeType);
        });
        binding.btnConfirm.setOnClickListener(v -> {
            selectTimeType = pickedTimeType;
            dismiss();
        });
    }

    /** The frame confirmed in the sheet; null until confirm is tapped. */
    public KLineTimeType getSelectTimeType() {
        return selectTimeType;
    }
}
