/*
 * Shows a bottom sheet with exactly four depth options and highlights the one equal to the current
 * depth. A tap selects an option, reports it to the listener and closes the sheet, while cancel
 * just closes it. Click handlers are wrapped in NBSActionInstrumentation enter and exit calls.
 */
package app.kline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;

import java.util.List;

public class DepthDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {
    public TextView[] depthTextViews;
    public int selectedIndex = 0;
    public DepthDialog.OnDepthSelectListener depthListener;

    public DepthDialog(Context context, List<String> depthList, String depth) {
        super(context, R.style.BottomSheetDialog);

            View dialog = LayoutInflater.from(context).inflate(R.layout.layout_depth_dialog, null);
            setContentView(dialog);

            // The four text views fix the number of options at four.
            depthTextViews = new TextView[]{findViewById(R.id.firstTv), findViewById(R.id.secondTv),
                    findViewById(R.id.thirdTv), findViewById(R.id.fourthTv)};
            findViewById(R.id.cancelTv).setOnClickListener(this::onCancelClick);

                // If the list is null or not exactly four long, the labels and item handlers are
                // never set, and only cancel works.
                if (depthList == null || depthList.size() != depthTextViews.length) {
                    return ;
                }
                for (int i = 0; i < depthTextViews.length; i++) {
                    depthTextViews[i].setText(depthList.get(i));
                    // depth must be non-null. When no entry matches, selectedIndex stays 0, so the
                    // first option is highlighted.
                    if (depth.equals(depthList.get(i))) {
                        selectedIndex = i;
                    }
                    // A per-iteration copy of the index is needed because the lambda can only
                    // capture effectively final locals.
                    int finalIndex = i;
                    depthTextViews[i].setOnClickListener(v -> onDepthItemClick(finalIndex, depthList, v));
                }
                // Applies the highlight once the matching index is known.
                updateTextColors();

    }

    private void onCancelClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Updates the highlight, calls the listener with the chosen string only if one is set, then
     * dismisses.
     */
    private void onDepthItemClick(int index, List<String> depthList, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        selectedIndex = index;
        updateTextColors();
        if (depthListener != null) {
            depthListener.onSelect(depthList.get(index));
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The selected option gets the main color and all others get text_h1.
     */
    public final void updateTextColors() {
        for (int i = 0; i < depthTextViews.length; i++) {
            if (selectedIndex == i) {
                depthTextViews[i].setTextColor(getContext().getResources().getColor(R.color.main));
            } else {
                depthTextViews[i].setTextColor(getContext().getResources().getColor(R.color.text_h1));
            }
        }
    }

    public void setOnDepthSelectListener(OnDepthSelectListener listener) {
        depthListener = listener;
    }

    public interface OnDepthSelectListener {
        void onSelect(String depth);
    }
}
