/*
 * Header view with a buy/sell tab pair and a fiat currency selector. The buy flag, the currency
 * list and the selected fiat are held in fields. Each change (a tab click, setIsBuy, setData or a
 * picker selection) goes through refreshUi, which restyles both tabs from the flag and redraws the
 * fiat label and icon. Callers supply the currencies through setData, because the picker opens
 * only when that list is non-empty.
 */
package com.selnenor.app.ui.trade.buycrypto;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import android.text.TextUtils;

import app.analytics.Analytics2;
import app.dialog.CurrencyChooser;
import app.url.ApiUrls;
import app.util.CollectionUtils;
import app.util.ColorUtils;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MainHeaderView extends FrameLayout {

    public final Context context;

    public TextView buyTv;
    public View buyDivider;
    public TextView sellTv;
    public View sellDivider;
    public ImageView fiatIv;
    public TextView fiatTv;

    public List<String> currencies;
    public String fiatCurrency;

    /**
     * True selects the buy tab. The constructor never runs refreshUi, so tab styling comes from
     * the inflated layout until the first setter call.
     */
    public boolean buy = true;

    public MainHeaderView(Context context) {
        this(context, null);
    }

    public MainHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);

        this.context = context;
        initViews(context);
    }

    public final void initViews(Context context) {
        // Inflates with this view as root, so the ids below resolve to the freshly inflated
        // children and every view field is set before any setter can run.
        inflate(context, R.layout.layout_buy_crypto_header, this);

        buyTv = findViewById(R.id.buyTv);
        buyDivider = findViewById(R.id.buyDivider);
        sellTv = findViewById(R.id.sellTv);
        sellDivider = findViewById(R.id.sellDivider);
        fiatIv = findViewById(R.id.fiatIv);
        fiatTv = findViewById(R.id.fiatTv);

        findViewById(R.id.buyLayout).setOnClickListener(this::onBuyClicked);

        findViewById(R.id.sellLayout).setOnClickListener(this::onSellClicked);

        // The analytics event depends on the tab active at click time; the currency the user then
        // picks updates fiatCurrency and refreshes through the listener in showCurrencyPicker.
        findViewById(R.id.selectFaitLayout).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (isBuy()) {
                Analytics2.click("One-Click Buy", "oneclickbuy_currency_choose");
            } else {
                Analytics2.click("One-Click Sell", "oneclicksell_currency_choose");
            }
            showCurrencyPicker();
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    public final void onBuyClicked(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Clicking the tab that is already active changes nothing and skips the restyle.
        if (!buy) {
            buy = true;
            refreshUi();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public boolean isBuy(){
        return buy;
    }

    public final void onSellClicked(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (buy) {
            buy = false;
            refreshUi();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void refreshUi() {
        boolean isBuy = buy;
        // The active tab is drawn at 16sp and the inactive one at 14sp.
        buyTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, isBuy ? 16 : 14);
        buyTv.setTextColor(ColorUtils.getColor(context,  isBuy ? R.color.text_h1 : R.color.text_h4));
        buyDivider.setVisibility(isBuy ? View.VISIBLE : View.GONE);
        sellTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, !isBuy ? 16 : 14);
        sellTv.setTextColor(ColorUtils.getColor(context,  !isBuy ? R.color.text_h1 : R.color.text_h4));
        // Mirrors the buy divider, so exactly one divider is visible for either value of the flag.
        sellDivider.setVisibility(isBuy ? View.GONE : View.VISIBLE);
        // An empty or null fiat leaves the label and icon from an earlier refresh on screen rather
        // than clearing them.
        if (!TextUtils.isEmpty(fiatCurrency)) {
            fiatTv.setText(fiatCurrency);
            Glide.with(fiatIv).load(ApiUrls.getFiatImageUrl(fiatCurrency)).into(fiatIv);
        }
    }

    public final void showCurrencyPicker() {
        if (CollectionUtils.isEmpty(currencies)) return;
        // The chooser receives its own copy, so it never holds the currencies field list itself.
        List<String> list = new ArrayList<>(currencies);
        CurrencyChooser.showOnC2C(getContext(), list, fiatCurrency, new CurrencyChooser.CurrencySelectListener() {
            @Override
            public void onCurrencySelect(String newCurrency) {
                // Stores the chosen code, and the refresh then reloads the flag image for it.
                fiatCurrency = newCurrency;
                refreshUi();
            }
        });
    }

    public String getFiatCurrency() {
        return fiatCurrency;
    }

    /**
     * Unlike the click handlers, this refreshes even when the value is unchanged.
     */
    public void setIsBuy(boolean isBuy) {
        this.buy = isBuy;
        refreshUi();
    }

    /**
     * The list is kept by reference; it is copied only when the picker opens.
     */
    public void setData(List<String> currencies, String curCurrency) {
        this.fiatCurrency = curCurrency;
        this.currencies = currencies;
        refreshUi();
    }

    public void setCallback(Callback callback) {
    }

    public interface Callback {
    }
}
