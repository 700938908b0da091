/*
 * A grid cell for one spot or contract ticker. setData stores the ticker and fills in the title
 * and description, a leverage badge, the price and a coloured change rate. A debounced click then
 * uses the ticker's runtime type to open either the margin trade screen or MainTabActivity with a
 * page index and symbol. marginEnabled is set only by the two-argument constructor, and it affects
 * both binding and clicks.
 */
package com.selnenor.app.ui.asset.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.model.ContractTicker;
import app.model.MarketTicker;
import app.model.SpotTicker;
import app.navigation.ActivityLauncher;
import app.util.NumberUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.third.firebase.RemoteConfigManager;
import com.selnenor.app.ui.main.MainTabActivity;

import decoration.DebouncedClickListener;

public class HotProductItemView extends FrameLayout {
    public TextView titleText;
    public TextView descText;
    public TextView priceText;
    public TextView roeText;
    public int upColor;
    public int downColor;
    public MarketTicker product;
    public boolean marginEnabled = false;
    public TextView leverageText;


    /**
     * The flag can be assigned only after the chained constructor has inflated the view, because
     * Java requires this(...) to come first.
     */
    public HotProductItemView(Context context,boolean marginEnabled) {
        this(context,null);
        this.marginEnabled = marginEnabled;
    }

    public HotProductItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotProductItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.layout_asset_hot_product_item, this);
        titleText = (TextView) findViewById(R.id.tv_title);
        descText = (TextView) findViewById(R.id.tv_desc);
        priceText = (TextView) findViewById(R.id.tv_price);
        roeText = (TextView) findViewById(R.id.tv_roe);
        leverageText = (TextView) findViewById(R.id.spotMarginLeverageTv);
        upColor = getResources().getColor(R.color.upColor);
        downColor = getResources().getColor(R.color.downColor);
        setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
              NBSActionInstrumentation.onClickEventEnter(v);
              openProductPage();
              NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * A spot ticker opens margin trading when marginEnabled is set. Otherwise it opens page 3 with
     * CLEAR_TOP, and a contract ticker opens page 2 with BROUGHT_TO_FRONT. Any other type, or a
     * null product before setData, matches no branch and does nothing.
     */
    public final void openProductPage() {
        if (product instanceof SpotTicker) {
            if (marginEnabled) {
                ActivityLauncher.startSpotMarginTrade(getContext(),product.symbol);
                return;
            } else {
                Intent intent = new Intent(getContext(), MainTabActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("pageIndex", 3);
                intent.putExtra("symbol", product.symbol);
                getContext().startActivity(intent);
            }
        } else if (product instanceof ContractTicker) {
            Intent intent = new Intent(getContext(), MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            intent.putExtra("pageIndex", 2);
            intent.putExtra("symbol", product.symbol);
            getContext().startActivity(intent);
        }
    }

    public void setData(MarketTicker product) {
        this.product = product;
        // Titles branch on the isSpot field, while click routing checks the runtime class.
        if (product.isSpot) {
            String name = ConfigManager.getInstance().getDisplayName(product.symbol);
            // The name is split at the first slash and the slash stays with the second part:
            // "BTC/USDT" gives title "BTC" and description "/USDT".
            int indexOf = name.indexOf("/");
            if (indexOf >= 0) {
                String mainName = name.substring(0, indexOf);
                String secondName = name.substring(indexOf);
                titleText.setText(mainName);
                descText.setText(secondName);
            } else {
                titleText.setText(name);
                descText.setText("");
            }
        } else {
            titleText.setText(ConfigManager.getInstance().getDisplayName(product.symbol));
            // The leading space separates the suffix from the title text.
            descText.setText(" Perp");
        }

        double spotMarginLeverage = SymbolUtils.getSpotLeverage(product.symbol);
        // The badge needs all three conditions: the margin flag, a positive leverage and remote
        // support for margin trading; the text is the formatted leverage followed by "X".
        if (marginEnabled && spotMarginLeverage > 0 && RemoteConfigManager.getInstance().isSupportMarginTrading()) {
            leverageText.setVisibility(VISIBLE);
            leverageText.setText(StringUtil.format("%sX",NumberUtils.doubleToString(spotMarginLeverage)));
        } else {
            leverageText.setVisibility(GONE);
        }
        // The colour comes from isRise, not from the sign of the change-rate string.
        if (product.isRise) {
            roeText.setTextColor(upColor);
        } else {
            roeText.setTextColor(downColor);
        }
        priceText.setText(product.priceStr);
        // A percent sign is appended to the rate string as returned.
        roeText.setText(product.getchangeRateStr() + "%");
    }
}
