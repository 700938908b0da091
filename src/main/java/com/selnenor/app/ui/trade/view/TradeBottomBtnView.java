/*
 * Bottom bar with a buy and a sell button, where the selected side widens and takes the filled
 * style. A click on the unselected button flips selectedLong and calls setSide. setSide animates
 * the layout weights and restyles both buttons, and updateLabels puts the symbol on the selected
 * label. setAndCallback sets all state at once and can hide the unselected button. setCustomEnable
 * greys both buttons out for a while, then restores the style through setSide. selectedLong is the
 * state every path reads.
 */
package com.selnenor.app.ui.trade.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DensityUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.widget.ShadowCardDrawable;

import app.trade.calc.SideCallback;

@NBSInstrumented
public class TradeBottomBtnView extends FrameLayout {
    /**
     * Field initialisers run before the constructor body, so this listener exists when initViews
     * attaches it to both buttons.
     */
    public final View.OnClickListener clickListener = v -> onButtonClick(v);
    public View buyButton, sellButton;
    public TextView buyText, sellText;
    public boolean selectedLong;
    public boolean singleSide;
    public String symbol;
    public boolean useOrderLabels;

    public TradeBottomBtnView(Context context) {
        super(context);
        initViews(context);
    }

    public TradeBottomBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TradeBottomBtnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public TradeBottomBtnView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_trade_bottom_btns, this);
        buyButton = rootView.findViewById(R.id.btn_lite_bottom_buy);
        sellButton = rootView.findViewById(R.id.btn_trade_sell);
        buyText = rootView.findViewById(R.id.txt_trade_buy);
        sellText = rootView.findViewById(R.id.txt_trade_sell);

        buyButton.setOnClickListener(clickListener);
        sellButton.setOnClickListener(clickListener);
        // The shadow card background takes a 10dp value converted to pixels for the current screen
        // density.
        setBackground(ShadowCardDrawable.createMainStyle(getContext(), DensityUtils.dp2px(10, getContext())));
    }

    /**
     * button click will switch
     */
    public final void onButtonClick(View btn) {
        // A click on the side already selected returns at once, so repeated taps neither flip the
        // state nor restart the animation.
        boolean isLong = btn == buyButton;
        if (isLong && selectedLong || !isLong && !selectedLong) {
            return;
        }
        selectedLong = !selectedLong;
        setSide(isLong);
    }

    public void animateWeight(final View v, final LinearLayout.LayoutParams lp, float stW, float endWeight) {
        // Weights run from stW to endWeight over 150 ms; each frame writes the weight into the
        // shared params and sets them again to relayout.
        ValueAnimator va = ValueAnimator.ofFloat(stW, endWeight);
        va.setDuration(150);
        va.addUpdateListener(animation -> {
            lp.weight = (float) animation.getAnimatedValue();
            v.setLayoutParams(lp);
        });
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
                // The view is disabled while its weight animates, so it takes no clicks
                // mid-change.
                v.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                v.setEnabled(true);
            }
        });
        va.start();
    }

    public final void setSide(boolean isLong) {
        Resources res = getResources();
        LinearLayout.LayoutParams buyLayP = ((LinearLayout.LayoutParams) buyButton.getLayoutParams());
        LinearLayout.LayoutParams sellLayP = ((LinearLayout.LayoutParams) sellButton.getLayoutParams());
        if (isLong) {
            // The selected button grows from weight 100 to 400 and the other shrinks from 400 to
            // 100, a 4:1 split. The check skips the animation when the buy weight is already 400.
            if (buyLayP.weight != 400) {
                animateWeight(buyButton, buyLayP, 100f, 400f);
                animateWeight(sellButton, sellLayP, 400f, 100f);
            }
            buyButton.setBackgroundResource(R.drawable.bg_buy_btn_on);
            sellButton.setBackgroundResource(R.drawable.bg_sell_btn_off);
            buyText.setTextColor(res.getColor(R.color.white));
            sellText.setTextColor(res.getColor(R.color.downColor));
            buyText.setCompoundDrawables(null, null, null, null);
            // The unselected sell label gets a short arrow on its left, with bounds of 24 by 36
            // pixels.
            Drawable drawable = res.getDrawable(R.drawable.ic_short_arrow);
            drawable.setBounds(0, 0, 24, 36);
            sellText.setCompoundDrawables(drawable, null, null, null);

        } else {
            // Mirror case: sell widens to 400 and buy shrinks to 100 unless buy already sits at
            // 100.
            if (buyLayP.weight != 100) {
                animateWeight(buyButton, buyLayP, 400f, 100f);
                animateWeight(sellButton, sellLayP, 100f, 400f);
            }
            buyButton.setBackgroundResource(R.drawable.bg_buy_btn_off);
            sellButton.setBackgroundResource(R.drawable.bg_sell_btn_on);
            buyText.setTextColor(res.getColor(R.color.upColor));
            sellText.setTextColor(res.getColor(R.color.white));
            sellText.setCompoundDrawables(null, null, null, null);
            Drawable drawable = res.getDrawable(R.drawable.ic_long_arrow);
            drawable.setBounds(0, 0, 24, 36);
            // The long arrow goes to the right of the unselected buy label.
            buyText.setCompoundDrawables(null, null, drawable, null);
        }
        updateLabels(isLong);
    }

    public final void updateLabels(boolean isLong) {
        String buyTxt = this.getResources().getString(R.string.placeOrderLong);
        String sellTxt = this.getResources().getString(R.string.placeOrderShort);
        // useOrderLabels swaps the long/short wording for buy/sell wording.
        if (useOrderLabels) {
            buyTxt = this.getResources().getString(R.string.orderBuy);
            sellTxt = this.getResources().getString(R.string.orderSell);
        }
        // Only the selected label carries the symbol. With symbol BTC and long selected, buy reads
        // the long label followed by BTC, and sell shows the short label alone.
        if (isLong) {
            buyText.setText(buyTxt + " " + symbol);
            sellText.setText(sellTxt);
        } else {
            buyText.setText(buyTxt);
            sellText.setText(sellTxt + " " + symbol);
        }
    }

    /**
     * Sets state without a click. Either side runs setSide, which animates and restyles.
     */
    public void setAndCallback(boolean singleSide, boolean useOrderLabels, boolean selectedLong, String symbol, SideCallback callback) {
        this.singleSide = singleSide;
        this.useOrderLabels = useOrderLabels;
        this.selectedLong = selectedLong;
        this.symbol = symbol;
        // Unlike a click, this always runs setSide, even when the side does not change, so it also
        // serves the first setup.
        if (!selectedLong) {
            setSide(false);
        } else {
            setSide(true);
        }
        // Both buttons are made visible first; in singleSide mode the unselected button is then
        // set to GONE.
        buyButton.setVisibility(VISIBLE);
        sellButton.setVisibility(VISIBLE);
        if (singleSide) {
            if (selectedLong) {
                sellButton.setVisibility(GONE);
            } else {
                buyButton.setVisibility(GONE);
            }
        }
    }

    /**
     * when flash is set, greys out and disables both buttons until the delay has passed
     */
    public void setCustomEnable(boolean flash, long delayTime) {
        if (flash) {
            this.buyButton.setBackgroundResource(R.color.greyColor);
            this.sellButton.setBackgroundResource(R.color.greyColor);
            this.buyButton.setEnabled(false);
            this.sellButton.setEnabled(false);
            // The restore reads selectedLong when it runs, so a side set during the delay is the
            // one restored; setSide also replaces the grey backgrounds.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    buyButton.setEnabled(true);
                    sellButton.setEnabled(true);
                    setSide(selectedLong);
                }
            }, delayTime);
        } else {
            // Without flash, the buttons are enabled and restyled at once.
            this.buyButton.setEnabled(true);
            this.sellButton.setEnabled(true);
            setSide(selectedLong);
        }
    }

}
