/*
 * A bottom sheet that shows the tiered APY ladder for a currency, one row per item in the list
 * given to the constructor. In onCreateView each item becomes a 32dp-high row. The row shows a
 * 1-based level label with the item's lower and upper amounts, and the item's rate. The rows are
 * built once and never refreshed.
 */
package com.selnenor.app.ui.finance.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DecimalUtils;
import app.util.DensityUtils;
import app.util.currency.CurrencyUtils;

import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.trade.item.FinProductData;
import com.selnenor.app.manager.trade.item.FinProductData.FinLadderApyItem;

import java.util.List;

import ui.FinanceCalculator;

public class LadderApyDialog extends BaseBottomSheetDialog {
    private Context context;
    private List<FinProductData.FinLadderApyItem> ladderItems;
    private String currency;

    public LadderApyDialog(Context context, String currency, List<FinProductData.FinLadderApyItem> finLadderApy) {
        super(context);
        this.context = context;
        this.currency = currency;
        // The list is kept as given. onCreateView calls size() on it, so it must be non-null by
        // then.
        this.ladderItems = finLadderApy;
    }

    @Override
    public void onCreateView(View convertView) {
        LinearLayout container = convertView.findViewById(R.id.ladder_container);
        int size = ladderItems.size();
        for (int i = 0; i < size; i++) {
            FinLadderApyItem item = ladderItems.get(i);
            // Inflated without a parent, so the row's size comes from the params set on the next
            // line.
            View view = LayoutInflater.from(context).inflate(R.layout.item_common_ladder_row, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(32f));
            container.addView(view, params);
            // The same display name is fetched on every pass of the loop. It is used both as the
            // amount suffix and as the currency argument to rateStr.
            String c = CurrencyUtils.getDisplayName(currency);
            TextView levelTv = view.findViewById(R.id.tv_line_level);

            // Raw integer amounts are scaled to decimal strings for the currency, and trailing
            // zeros are trimmed. They are comma-grouped when the label is formatted.
            String fromStr = DecimalUtils.removeExtraZeroAtEnd(CurrencyUtils.scaleValueToRawStr(currency, item.lowerAmountEv));
            String toStr = DecimalUtils.removeExtraZeroAtEnd(CurrencyUtils.scaleValueToRawStr(currency, item.upperAmountEv));
            // Levels are numbered from 1, so index 0 gives a label like "L1: 1,000-5,000 "
            // followed by the currency display name. The rate on the next line is formatted with
            // the display name rather than the raw currency code.
            levelTv.setText(String.format("L%s: %s-%s %s", i + 1, StringUtil.formatNumberComma3(fromStr), StringUtil.formatNumberComma3(toStr), c));
            ((TextView)view.findViewById(R.id.tv_line_value)).setText(FinanceCalculator.rateStr(item.ratioEr, c));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_fin_bottom_ladder;
    }
}
