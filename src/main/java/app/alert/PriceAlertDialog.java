/*
 * Shows a floating dialog when a price, amplitude or technical-indicator alert fires for a symbol.
 * The constructor records the fire time in AlertManager.alertTimeMap and picks a window type that
 * can appear outside an Activity. onCreateView binds the common rows, then hands off to one bind
 * method chosen by alert type. Each bind method fills the description and sets soundResId, and
 * show() reads that field after super.show() to play sound, vibrate or both according to
 * AlertManager.alertMode. Cancel, "not remind" and confirm all end in dismiss(), which stops the
 * sound and vibration that show() started.
 */
package app.alert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.product.ProductConfig;
import app.util.DecimalUtils;
import app.util.SoundPlayer;
import app.util.TimeUtils;
import app.util.VibrationUtil;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.alert.AlertManager;
import com.selnenor.app.ui.alert.bean.PriceAlertBean;
import com.selnenor.app.ui.main.MainTabActivity;
import com.selnenor.ui.widget.floatwindow.CommonUtils;

public class PriceAlertDialog extends BaseDialog {

    private final PriceAlertBean alert;
    /**
     * Sound for show() to play. It starts as the rise tone, and each bind method overwrites it
     * with the rise or fall tone that matches the alert direction.
     */
    private int soundResId = R.raw.alert_rose;

    public PriceAlertDialog(Context context, PriceAlertBean priceAlertBean) {
        super(context);
        this.alert = priceAlertBean;
        // Stores the current time under the alert's symbol as soon as the dialog is built, before
        // it is shown.
        AlertManager.alertTimeMap.put(priceAlertBean.getSymbol(), System.currentTimeMillis());
        // On API 25 (N_MR1) and above, and on older devices where CommonUtils.rom() is true, an
        // overlay window type is used; every other device gets TYPE_TOAST.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            setAlertWindowType();
        } else {
            if (CommonUtils.rom()) {
                setAlertWindowType();
            } else {
                getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
            }
        }
    }

    private void onCancelClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Deletes the alert through AlertManager only when its id is positive, passing no callback. An
     * id of 0 or less skips the delete but still dismisses the dialog.
     */
    private void onNotRemindClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (alert.getId() > 0) {
            AlertManager.getInstance().deleteAlert(alert.getId(), null);
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Runs the base dismiss first, then stops any vibration and sound that show() started. All
     * three click handlers end here.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        VibrationUtil.cancelVib();
        SoundPlayer.getInstance().stop();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.dialog_price_alert;
    }


    /**
     * Maps an indicator interval to a label: 900 gives the 15-minute string, 3600 the 1-hour
     * string and 14400 (4 * 3600) the 4-hour string. Any other value yields an empty string, so
     * the indicator text shows no interval.
     */
    private String getIntervalText(long interval) {
        if (interval == 900) {
            return StringUtil.getString(R.string.alert_indicate_time_15min);
        } else if (interval == 3600) {
            return StringUtil.getString(R.string.alert_indicate_time_1h);
        } else if (interval == 4 * 3600) {
            return StringUtil.getString(R.string.alert_indicate_time_4h);
        }
        return "";
    }

    /**
     * Treats the price string as scaled by a power of ten and rescales it for display. Spot
     * example: "123450" with a quote-currency scale of 4 becomes 12.345, and safeFixed then
     * formats it to pricePrecision digits. Contract symbols use contractPriceScale and
     * pricePrecision in the same way. A spot symbol with no ProductConfig falls through and
     * returns the input unchanged.
     */
    private String formatPrice(String price) {
        String symbol = alert.getSymbol();
        if (SymbolUtils.isSpot(symbol)) {
            ProductConfig config = ConfigManager.getInstance().
                    getSpotProductsBySymbol(symbol);
            if (config != null) {
                int prec = ConfigManager.getInstance().
                        currencyValueScale(config.quoteCurrency);

                int precision = config.pricePrecision;
                double priceVal = DecimalUtils.parseDoubleSafe(price);
                priceVal = DecimalUtils.divide(priceVal, Math.pow(10, prec));
                return DecimalUtils.safeFixed(priceVal, precision);
            }
        } else {
            int precision = ConfigManager.getInstance().pricePrecision(symbol);
            int scale = ConfigManager.getInstance().contractPriceScale(symbol);
            // Mark symbols are checked through their underlying symbol from markToSymbol. If that
            // symbol supports two-way contracts, the raw price string is returned with no
            // rescaling.
            if (SymbolUtils.isSupportTwoWayContract(SymbolUtils.isMark(symbol) ?
                    ConfigManager.getInstance().markToSymbol(symbol) : symbol)) {
                return price;
            }
            double priceVal = DecimalUtils.parseDoubleSafe(price);
            priceVal = DecimalUtils.divide(priceVal, Math.pow(10, scale));
            return DecimalUtils.safeFixed(priceVal, precision);
        }
        return price;
    }

    /**
     * Builds the intent that opens MainTabActivity on the alert's market. Mark symbols are swapped
     * for their underlying symbol and use pageIndex 2, spot symbols use 3, and all others use 2;
     * tabIndex is always 0.
     */
    private void openMainTab(String price, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        Intent intent = new Intent(getContext(), MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        String symbol = alert.getSymbol();
        if (SymbolUtils.isMark(symbol)) {
            symbol = ConfigManager.getInstance().markToSymbol(symbol);
            intent.putExtra("pageIndex", 2);
        } else if (SymbolUtils.isSpot(symbol)) {
            intent.putExtra("pageIndex", 3);
        } else {
            intent.putExtra("pageIndex", 2);
        }
        intent.putExtra("tabIndex", 0);
        intent.putExtra("symbol", symbol);

        // context is not Activity,must open new task
        if (!(getContext() instanceof Activity)) {
            // setFlags replaces the flags added above, which is why CLEAR_TOP and SINGLE_TOP are
            // added again below.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("source_alert_type", "price-alert-price");
        // The price here is the formatted latest price captured in onCreateView, so the target
        // screen gets the same text the dialog showed.
        intent.putExtra("key_alert_price", price);
        intent.putExtra("key_alert_indicator_name", alert.getIndicatorName());

        // The activity is started before dismiss(), so sound and vibration stop only after
        // navigation has been requested.
        getContext().startActivity(intent);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreateView(View view) {
        TextView lastPriceTv = view.findViewById(R.id.lastPriceTv);
        TextView timeTv = view.findViewById(R.id.timeTv);
        TextView lastPriceTitleTv = view.findViewById(R.id.lastPriceTitleTv);
        TextView alertTimeTitleTv = view.findViewById(R.id.alertTimeTitleTv);
        TextView notRemindTv = view.findViewById(R.id.notRemindTv);
        // The underline and anti-alias on the "not remind" text are applied before the null check,
        // so they are set even when the alert is null.
        notRemindTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        notRemindTv.getPaint().setAntiAlias(true);
        // With no alert, the method returns early and leaves every text and click listener unset.
        if (alert == null) {
            return;
        }
        // The repeat label is visible only when getRepeated() is exactly 1.
        view.findViewById(R.id.repeatTv).setVisibility(alert.getRepeated() == 1 ? View.VISIBLE : View.GONE);
        // Type 1 is bound as a price alert, 2 as amplitude and 3 as indicator. Any other type
        // leaves priceTv and descTv as laid out and keeps soundResId at its default.
        if (alert.getType() == 1) {
            bindPriceView(view, alert);
        } else if (alert.getType() == 2) {
            bindAmplitudeView(view, alert);
        } else if (alert.getType() == 3) {
            bindIndicatorView(view, alert);
        }

        alertTimeTitleTv.setText(StringUtil.getString(R.string.alert_alert_time).concat(" :"));
        // A timestamp of 0 falls back to the current time; any other value is multiplied by 1000
        // before formatting, so 1000 becomes 1,000,000 ms.
        timeTv.setText(TimeUtils.timeStr(alert.getTimestamp() == 0 ? System.currentTimeMillis() : alert.getTimestamp() * 1000
                , "MM-dd HH:mm"));
        lastPriceTitleTv.setText(StringUtil.getString(R.string.alert_latest_price).concat(" :"));

        // The latest price (getPrice) is formatted once here and captured by the confirm lambda
        // below.
        String price = formatPrice(alert.getPrice());
        lastPriceTv.setText(price);

        // 取消按钮
        view.findViewById(R.id.btn_cancel).setOnClickListener(this::onCancelClick);
        // 确认按钮
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> openMainTab(price, v));
        // 不再提醒
        notRemindTv.setOnClickListener(this::onNotRemindClick);
    }


    /**
     * API 26 (O) and above use TYPE_APPLICATION_OVERLAY; older levels use TYPE_PHONE.
     */
    private void setAlertWindowType() {
        if (Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.O) {
            getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
        }
    }

    /**
     * Takes the coin name from the symbol's base currency, or the display name when that is empty.
     * The amplitude is formatted to one decimal and placed in the rise or fall string. The
     * direction also picks the text colour and the sound.
     */
    private void bindAmplitudeView(View view, PriceAlertBean alert) {
        TextView priceTv = view.findViewById(R.id.priceTv);
        TextView descTv = view.findViewById(R.id.descTv);
        String symbol = alert.getSymbol();
        String coinName = ConfigManager.getInstance().baseCurrency(symbol);
        if (TextUtils.isEmpty(coinName)) {
            coinName = ConfigManager.getInstance().getDisplayName(symbol);
        }

        if (alert.isUp()) {
            descTv.setText(StringUtil.getString(R.string.alert_amplitude_rose, coinName, DecimalUtils.safeFixed(alert.getAmplitude(), 1)));
            descTv.setTextColor(ContextCompat.getColor(getContext(), R.color.upColor));
            priceTv.setTextColor(ContextCompat.getColor(getContext(), R.color.upColor));
            soundResId = R.raw.alert_rose;
        } else {
            descTv.setText(StringUtil.getString(R.string.alert_amplitude_fell, coinName, DecimalUtils.safeFixed(alert.getAmplitude(), 1)));
            descTv.setTextColor(ContextCompat.getColor(getContext(), R.color.downColor));
            priceTv.setTextColor(ContextCompat.getColor(getContext(), R.color.downColor));
            soundResId = R.raw.alert_fall;
        }
        // 涨跌幅不显示价格
        priceTv.setVisibility(View.GONE);
    }

    /**
     * Indicator types 1 to 6 select a message string. The message gets the coin name, the
     * formatted latest price and the interval label from getIntervalText.
     */
    private void bindIndicatorView(View view, PriceAlertBean alert) {
        TextView priceTv = view.findViewById(R.id.priceTv);
        TextView descTv = view.findViewById(R.id.descTv);
        String symbol = alert.getSymbol();
        String coinName = ConfigManager.getInstance().baseCurrency(symbol);
        if (TextUtils.isEmpty(coinName)) {
            coinName = ConfigManager.getInstance().getDisplayName(symbol);
        }

        // 技术指标不显示价格
        priceTv.setVisibility(View.GONE);
        // An indicateType outside 1 to 6 leaves tipResId at -1.
        int type = alert.getIndicateType();
        int tipResId = -1;
        if (type == 1) {
            tipResId = R.string.alert_rsi_over_bought;
        } else if (type == 2) {
            tipResId = R.string.alert_rsi_over_sold;
        } else if (type == 3) {
            tipResId = R.string.alert_kdj_golden_cross;
        } else if (type == 4) {
            tipResId = R.string.alert_kdj_dead_cross;
        } else if (type == 5) {
            tipResId = R.string.alert_boll_upper_band;
        } else if (type == 6) {
            tipResId = R.string.alert_boll_lower_band;
        }
        String price = formatPrice(alert.getPrice());
        descTv.setText(StringUtil.getString(tipResId, coinName, price, getIntervalText(alert.getInterval())));

        // Types 1, 3 and 5 use the up colour and rise sound. Every other value, including unknown
        // ones, uses the down colour and fall sound.
        if (type == 1 || type == 3 || type == 5) {
            descTv.setTextColor(ContextCompat.getColor(getContext(), R.color.upColor));
            priceTv.setTextColor(ContextCompat.getColor(getContext(), R.color.upColor));

            soundResId = R.raw.alert_rose;
        } else {
            descTv.setTextColor(ContextCompat.getColor(getContext(), R.color.downColor));
            priceTv.setTextColor(ContextCompat.getColor(getContext(), R.color.downColor));

            soundResId = R.raw.alert_fall;
        }
    }

    /**
     * Shows the alert's trigger price (getSettingPrice) in the large price view, while
     * onCreateView puts the latest price (getPrice) in its own row. isUp() selects the rise or
     * fall message, colour and sound.
     */
    private void bindPriceView(View view, PriceAlertBean alert) {
        TextView priceTv = view.findViewById(R.id.priceTv);
        TextView descTv = view.findViewById(R.id.descTv);
        String symbol = alert.getSymbol();
        String coinName = ConfigManager.getInstance().baseCurrency(symbol);
        if (TextUtils.isEmpty(coinName)) {
            coinName = ConfigManager.getInstance().getDisplayName(symbol);
        }
        String price = formatPrice(alert.getSettingPrice());
        priceTv.setText(price);
        if (alert.isUp()) {
            descTv.setText(StringUtil.getString(R.string.alert_rose_to, coinName));
            descTv.setTextColor(ContextCompat.getColor(getContext(), R.color.upColor));

            priceTv.setTextColor(ContextCompat.getColor(getContext(), R.color.upColor));
            soundResId = R.raw.alert_rose;
        } else {
            descTv.setText(StringUtil.getString(R.string.alert_fell_to, coinName));
            descTv.setTextColor(ContextCompat.getColor(getContext(), R.color.downColor));

            priceTv.setTextColor(ContextCompat.getColor(getContext(), R.color.downColor));
            soundResId = R.raw.alert_fall;
        }
    }

    /**
     * Alert mode 1 plays soundResId with an extra argument of 2. Mode 2 only vibrates with the
     * 5000/3000/5000 pattern. Mode 3 plays the sound without that argument and vibrates with the
     * longer 6000/5000/6000 pattern. Any other mode shows the dialog silently.
     */
    @Override
    public void show() {
        super.show();
        int alertMode = AlertManager.alertMode;
        if (alertMode == 1) {
            SoundPlayer.getInstance().play(soundResId, 2);
        } else if (alertMode == 2) {
            VibrationUtil.waveVibrate(new long[]{0, 5000, 3000, 5000});
        } else if (alertMode == 3) {
            SoundPlayer.getInstance().play(soundResId);
            VibrationUtil.waveVibrate(new long[]{0, 6000, 5000, 6000});
        }
        // After showing, an alert with a positive id is passed to popAlertDelete. A null alert or
        // a non-positive id skips this step.
        if (alert != null && alert.getId() > 0) {
            AlertManager.getInstance().popAlertDelete(alert.getId());
        }
    }
}
