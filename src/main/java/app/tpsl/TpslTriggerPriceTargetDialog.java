/*
 * Dialog for choosing what a take-profit or stop-loss trigger is measured in: 1 for ROI, 2 for
 * PnL, any other value for price change. onCreateView wires the three rows and marks the type
 * passed to the constructor. Each row click re-marks the selection, reports the new type to the
 * optional listener and dismisses the dialog.
 */
package app.tpsl;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.databinding.DialogTpslTriggerPriceTargetBinding;
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog;

import org.jetbrains.annotations.NotNull;

public class TpslTriggerPriceTargetDialog extends SingleBindingDialog<DialogTpslTriggerPriceTargetBinding> {
    public OnTargetTypeSelectListener targetTypeListener;
    public int targetType;


    public TpslTriggerPriceTargetDialog(Context context, int targetType) {
        super(context);
        this.targetType = targetType;
    }

    /**
     * Resets all three check icons and title colours to unselected before highlighting one, so
     * exactly one row ends up marked.
     */
    public final void selectTargetType(int targetType) {
        this.targetType = targetType;
        binding.roiSelIv.setVisibility(View.GONE);
        binding.pnlSelIv.setVisibility(View.GONE);
        binding.priceChangeSelIv.setVisibility(View.GONE);

        int themeMain = ContextCompat.getColor(mContext, R.color.theme_main);
        int h1 = ContextCompat.getColor(mContext, R.color.text_h1);

        binding.roiTitleTv.setTextColor(h1);
        binding.pnlTitleTv.setTextColor(h1);
        binding.priceChangeTitleTv.setTextColor(h1);

        if (targetType == 1) {
            binding.roiSelIv.setVisibility(View.VISIBLE);
            binding.roiTitleTv.setTextColor(themeMain);
        } else if (targetType == 2) {
            binding.pnlSelIv.setVisibility(View.VISIBLE);
            binding.pnlTitleTv.setTextColor(themeMain);
        } else {
            binding.priceChangeSelIv.setVisibility(View.VISIBLE);
            binding.priceChangeTitleTv.setTextColor(themeMain);
        }
    }

    @Override
    public void onCreateView(View view) {
        binding.roiLayout.setOnClickListener(this::onRoiClicked);
        binding.pnlLayout.setOnClickListener(this::onPnlClicked);
        binding.priceChangeLayout.setOnClickListener(this::onPriceChangeClicked);

        selectTargetType(targetType);
    }

    private void onRoiClicked(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The selection is set before notifying, so the listener receives the updated targetType.
        selectTargetType(1);
        // The listener is optional; without one the dialog just closes.
        if (targetTypeListener != null) {
            targetTypeListener.onSelect(targetType);
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onPnlClicked(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        selectTargetType(2);
        if (targetTypeListener != null) {
            targetTypeListener.onSelect(targetType);
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onPriceChangeClicked(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        selectTargetType(3);
        if (targetTypeListener != null) {
            targetTypeListener.onSelect(targetType);
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The listener is read at click time, so it can be set any time before a row is tapped.
     */
    public void setOnTargetTypeSelectListener(OnTargetTypeSelectListener targetTypeListener) {
        this.targetTypeListener = targetTypeListener;
    }

    public interface OnTargetTypeSelectListener {
        void onSelect(int type);
    }

    @NotNull
    @Override
    public DialogTpslTriggerPriceTargetBinding getViewBinding() {
        // A new binding is inflated from the dialog's own layout inflater on each call.
        return DialogTpslTriggerPriceTargetBinding.inflate(getLayoutInflater());
    }
}
