/*
 * Binds a category header row. updateData splits the symbol's display name around its last slash
 * and shows a badge for some contracts. It also shows the alert count and rotates an arrow by the
 * expanded state. Clicking the row passes the category to the listener from setOnSummaryClick.
 */
package app.alert.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.ui.alert.bean.AlertCategoryBean;

public class PriceAlertSummaryHolder extends BaseViewHolder2 {
    public ExpandedClickListener listener;

    public PriceAlertSummaryHolder(View itemView) {
        super(itemView);
    }

    public void setOnSummaryClick(ExpandedClickListener listener) {
        this.listener = listener;
    }

    public void updateData(AlertCategoryBean item) {
        TextView t1 = findViewById(R.id.symbolTv);
        TextView t2 = findViewById(R.id.id_second_symbol);
        String symbol = item.getSymbol();
        if (SymbolUtils.isMark(symbol)) {
            // Mark symbols are mapped first, so the display name, contract check and side map
            // below all use the mapped symbol.
            symbol = ConfigManager.getInstance().markToSymbol(symbol);
        }
        String display = ConfigManager.getInstance().getDisplayName(symbol);
        // Example: "BTC/USDT" gives i = 3, so t1 shows "BTC" and t2 shows "/USDT" with the slash
        // kept. An empty or null name, or one with no slash, goes wholly into t1 and hides t2.
        int i = TextUtils.isEmpty(display) ? -1 : display.lastIndexOf('/');
        if (i == -1) {
            t1.setText(display);
            t2.setVisibility(View.GONE);
        } else {
            t1.setText(i == 0 ? "" : display.substring(0, i));
            t2.setVisibility(View.VISIBLE);
            t2.setText(display.substring(i));
        }
        TextView coinMTv = findViewById(R.id.coinMTv);
        if (SymbolUtils.isContract(symbol)) {
            int sideMap = ConfigManager.getInstance().contractSideMap(symbol);
            // The badge shows only for contracts whose side map is -1; non-contract symbols always
            // hide it.
            if (sideMap == -1) {
                coinMTv.setVisibility(View.VISIBLE);
            } else {
                coinMTv.setVisibility(View.GONE);
            }
        } else {
            coinMTv.setVisibility(View.GONE);
        }
        TextView numTv = findViewById(R.id.numTv);
        numTv.setText(String.valueOf(item.getNumber()));

        ImageView arrowIv = findViewById(R.id.id_pref_arrow);
        // 90 degrees when expanded, 0 when collapsed.
        arrowIv.setRotation(item.isExpanded() ? 90 : 0);
        itemView.setOnClickListener((view) -> {
            if (listener != null) {
                listener.onExpandedClick(item);
            }
        });
    }

    public interface ExpandedClickListener {
        public void onExpandedClick(AlertCategoryBean item);
    }
}
