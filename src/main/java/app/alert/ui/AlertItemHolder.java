/*
 * Binds one alert row: updateData reads the AlertEntity inside an AlertDetailBean, fills the
 * title, price and repeat texts, and wires the delete area to the listener from
 * setOnDetailClickListener. The listener is read at click time, so it may be set before or after
 * updateData. The price comes from one of three paths: the amplitude as a percent, a spot price
 * scaled by the quote currency, or a contract price shown raw or scaled by the contract price
 * scale.
 */
package app.alert.ui;

import android.view.View;
import android.widget.TextView;

import app.product.ProductConfig;
import app.util.DecimalUtils;

import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.AlertResponseEntity;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.ui.alert.bean.AlertDetailBean;

public class AlertItemHolder extends BaseViewHolder2 {
    public AlertDeleteListener listener;

    public AlertItemHolder(View itemView) {
        super(itemView);
    }

    public void setOnDetailClickListener(AlertDeleteListener listener) {
        this.listener = listener;
    }

    public void updateData(AlertDetailBean alertDetailBean) {
        // The bean's value is cast without a check, so a bean holding any other type throws
        // ClassCastException here.
        AlertResponseEntity.AlertEntity entity = (AlertResponseEntity.AlertEntity) alertDetailBean.getValue();
        TextView titleTv = findViewById(R.id.titleTv);
        TextView priceTv = findViewById(R.id.priceTv);
        TextView repeatTv = findViewById(R.id.repeatTv);
        boolean isSpot = SymbolUtils.isSpot(entity.symbol);
        findViewById(R.id.deleteLayout).setOnClickListener((view) -> {
            if (listener != null) {
                listener.onDeleteClick(alertDetailBean);
            }
        });
        if (entity.repeatAlert == 1) {
            repeatTv.setText(R.string.AlertRepeatalerts);
        } else {
            repeatTv.setText(R.string.alert_once_only);
        }
        if (entity.priceAlertType == 2) {
            titleTv.setText(R.string.alert_quote_change);
            priceTv.setText(DecimalUtils.safeFixed(entity.amplitude, 1).concat("%"));
        } else {
            if (isSpot) {
                ProductConfig product = ConfigManager.getInstance().getSpotProductsBySymbol(entity.symbol);
                // Without a spot product config the method stops here, so the price and title keep
                // whatever this recycled view showed before.
                if (product == null) {
                    return;
                }
                int scale = ConfigManager.getInstance().currencyValueScale(product.quoteCurrency);
                int pricePrecision = product.pricePrecision;
                // priceEp and 10^scale go to DecimalUtils.divide (for scale 4 the divisor is
                // 10000.0), and the result is fixed to the product's pricePrecision digits.
                priceTv.setText(DecimalUtils.safeFixed(DecimalUtils.divide(entity.priceEp, Math.pow(10, scale)), pricePrecision));
            } else {
                int pricePrecision = ConfigManager.getInstance().pricePrecision(entity.symbol);
                String trendSymbol = entity.symbol;
                // Mark symbols are mapped only for the two-way check; the precision and scale
                // lookups still use entity.symbol.
                if (SymbolUtils.isMark(trendSymbol)) {
                    trendSymbol = ConfigManager.getInstance().markToSymbol(entity.symbol);
                }
                if (SymbolUtils.isSupportTwoWayContract(trendSymbol)) {
                    priceTv.setText(entity.priceRp);
                } else {
                    int scale = ConfigManager.getInstance().contractPriceScale(entity.symbol);
                    priceTv.setText(DecimalUtils.safeFixed(DecimalUtils.divide(entity.priceEp, Math.pow(10, scale)), pricePrecision));
                }
            }
            if (entity.isUp()) {
                // The empty string fills the format argument, so the title shows only the
                // direction and the price stays in priceTv.
                titleTv.setText(StringUtil.getString(R.string.alert_rose_to, ""));
            } else {
                titleTv.setText(StringUtil.getString(R.string.alert_fell_to, ""));
            }
        }
    }

    public interface AlertDeleteListener {
        public void onDeleteClick(AlertDetailBean alertDetailBean);
    }
}
