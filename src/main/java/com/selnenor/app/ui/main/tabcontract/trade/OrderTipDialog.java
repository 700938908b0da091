/*
 * Shows a bottom sheet that explains the market, limit and conditional order types, with one tab
 * per type, two description texts, an image pager and an optional recommendation layout. The
 * constructor only records the starting type as an int code and the recommendation flag.
 * onCreateView finds the views, attaches listeners and then calls refreshContent to render the
 * current type. Each tab click stores a new code and calls refreshContent again, which restyles
 * the tabs, resets the texts and installs a fresh pager adapter. The page listener changes the
 * indicators and price text only while the limit type, the one type with two pages, is shown.
 */
package com.selnenor.app.ui.main.tabcontract.trade;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.DensityUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.trade.common.OrderTradeType;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

public class OrderTipDialog extends BaseBottomSheetDialog {
    public RoundTextView marketButton;
    public RoundTextView limitButton;
    public RoundTextView conditionalButton;

    public TextView orderDescText;
    public TextView priceDescText;

    public View limitRecommendLayout;

    public View indicatorLayout;
    public View firstIndicator;
    public View secondIndicator;

    public ViewPager pager;

    public int selectedTextColor;
    public int normalTextColor;

    /**
     * Instance constants that orderType is compared against. Each tab click and the constructor
     * store one of them.
     */
    public final int MARKET_TYPE = 1;
    public final int LIMIT_TYPE = 2;
    public final int CONDITIONAL_TYPE = 3;

    /**
     * Holds the type being shown. refreshContent reads it to choose the content, and
     * onPageSelected reads it to decide whether paging matters.
     */
    public int orderType;

    public boolean recommendEnabled;

    /**
     * Any type other than Market or Limit, null included, falls through to the conditional code.
     * No views exist yet, so only state is stored here.
     */
    public OrderTipDialog(Context context, OrderTradeType type, boolean recommendEnabled) {
        super(context);
        if (type == OrderTradeType.Market)
            orderType = MARKET_TYPE;
        else if (type == OrderTradeType.Limit)
            orderType = LIMIT_TYPE;
        else
            orderType = CONDITIONAL_TYPE;

        this.recommendEnabled = recommendEnabled;
    }

    @Override
    public void onCreateView(View rootView) {
        marketButton = findViewById(R.id.marketTv);
        limitButton = findViewById(R.id.limitTv);
        conditionalButton = findViewById(R.id.conditionalTv);

        orderDescText = findViewById(R.id.orderDescTv);
        priceDescText = findViewById(R.id.priceDescTv);

        limitRecommendLayout = findViewById(R.id.limitRecommendTipLayout);

        indicatorLayout = findViewById(R.id.indicatorLayout);
        firstIndicator = findViewById(R.id.firstIndView);
        secondIndicator = findViewById(R.id.secondIndView);
        pager = findViewById(R.id.viewPager);

        selectedTextColor = ContextCompat.getColor(mContext, R.color.text_h1);
        normalTextColor = ContextCompat.getColor(mContext, R.color.text_h4);

        // Must come after every findViewById above, because refreshContent and the listeners use
        // those fields directly.
        bindListeners();

        refreshContent();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_contract_order_tip;
    }

    private void bindListeners() {
        marketButton.setOnClickListener(v -> onMarketClick(v));
        limitButton.setOnClickListener(v -> onLimitClick(v));
        conditionalButton.setOnClickListener(v -> onConditionalClick(v));
        // This listener is attached once and stays on the pager across the adapter replacements
        // made in refreshContent.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Market and conditional build a single page with hidden indicators, so only limit
                // paging updates anything.
                if (orderType != LIMIT_TYPE)
                    return;

                // Page 0 takes the first highlight drawable and the first limit price text. Any
                // other page, which can only be page 1, swaps both.
                if (position == 0) {
                    firstIndicator.setBackgroundResource(R.drawable.card_bg_txt1_corner_99dp);
                    secondIndicator.setBackgroundResource(R.drawable.card_bg_txt5_corner_99dp);
                    priceDescText.setText(StringUtil.getString(R.string.trade_limit_price_tip));
                } else {
                    firstIndicator.setBackgroundResource(R.drawable.card_bg_txt5_corner_99dp);
                    secondIndicator.setBackgroundResource(R.drawable.card_bg_txt1_corner_99dp);
                    priceDescText.setText(StringUtil.getString(R.string.trade_limit_price_tip2));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The instrumentation enter and exit calls wrap the state change and refresh. The limit and
     * conditional handlers follow the same pattern.
     */
    private void onMarketClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        this.orderType = MARKET_TYPE;
        refreshContent();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onLimitClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        this.orderType = LIMIT_TYPE;
        refreshContent();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onConditionalClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        this.orderType = CONDITIONAL_TYPE;
        refreshContent();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * A selected tab gets text_h1 text on a background_level0 fill. An unselected tab gets text_h3
     * text on a transparent fill. update() makes the delegate apply the new background.
     */
    private void updateTabStyle(RoundTextView button, boolean isSelected) {
        button.setTextColor(ContextCompat.getColor(mContext, isSelected ? R.color.text_h1 : R.color.text_h3));
        button.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, isSelected ? R.color.background_level0 : R.color.transparent));
        button.getDelegate().update();
    }

    /**
     * Clears all three tabs and hides the indicators first, so only the branch taken below turns
     * one tab and the indicators back on.
     */
    private void refreshContent() {
        updateTabStyle(marketButton, false);
        updateTabStyle(limitButton, false);
        updateTabStyle(conditionalButton, false);

        indicatorLayout.setVisibility(View.GONE);

        List<ImageView> imageViews = new ArrayList<>(1);
        List<Integer> drawableIds = new ArrayList<>(1);

        // The image spans the screen width less 40dp, and its height is 0.344 of that width. For
        // example, a 1080px screen at density 3 gives 1080 − 120 = 960px wide and (int) 330.24 =
        // 330px high.
        int imageWidth = DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(40f);
        int imageHeight = (int) (0.344 * imageWidth);
        ImageView imageView;
        imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(imageWidth, imageHeight));
        imageViews.add(imageView);

        // Each branch adds as many drawable ids as there are ImageViews, because the adapter
        // indexes both lists by the same position.
        if (orderType == MARKET_TYPE) {
            updateTabStyle(marketButton, true);
            drawableIds.add(R.drawable.order_tip_market);
            orderDescText.setText(StringUtil.getString(R.string.trade_market_order_tip));
            priceDescText.setText(StringUtil.getString(R.string.trade_market_price_tip));
        } else if (orderType == LIMIT_TYPE) {
            updateTabStyle(limitButton, true);
            indicatorLayout.setVisibility(View.VISIBLE);
            // Limit is the only type that needs a second page, so it gets a second ImageView of
            // the same size.
            imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(imageWidth, imageHeight));
            imageViews.add(imageView);

            drawableIds.add(R.drawable.order_tip_limit1);
            drawableIds.add(R.drawable.order_tip_limit2);
            // Sets the indicators and price text to their first-page state, matching what
            // onPageSelected sets for position 0.
            firstIndicator.setBackgroundResource(R.drawable.card_bg_txt1_corner_99dp);
            secondIndicator.setBackgroundResource(R.drawable.card_bg_txt5_corner_99dp);
            orderDescText.setText(StringUtil.getString(R.string.trade_limit_order_tip));
            priceDescText.setText(StringUtil.getString(R.string.trade_limit_price_tip));
        } else {
            updateTabStyle(conditionalButton, true);
            drawableIds.add(R.drawable.order_tip_conditional);
            orderDescText.setText(StringUtil.getString(R.string.trade_conditional_order_tip));
            priceDescText.setText(StringUtil.getString(R.string.trade_conditional_price_tip));
        }
        // A new adapter is built on every refresh, so the pager always shows the views and images
        // built in this call.
        pager.setAdapter(new TipPagerAdapter(imageViews, drawableIds));

        // The recommendation layout appears only for the market type, and only when the
        // constructor flag was true.
        if (recommendEnabled && orderType == MARKET_TYPE) {
            limitRecommendLayout.setVisibility(View.VISIBLE);
        } else {
            limitRecommendLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Serves prebuilt ImageViews and pairs each with the drawable id at the same index. The page
     * count comes from views, so imageResIds needs at least that many entries.
     */
    public class TipPagerAdapter extends PagerAdapter {

        public List<ImageView> views;
        public List<Integer> imageResIds;

        public TipPagerAdapter(List<ImageView> views, List<Integer> imageResIds) {
            this.views = views;
            this.imageResIds = imageResIds;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same prebuilt view that instantiateItem added, so the view can be added
            // again later.
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = views.get(position);
            // The image resource is applied each time the page is instantiated, not when the view
            // is built.
            view.setImageResource(imageResIds.get(position));
            container.addView(view);
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Compares by identity, since instantiateItem returns the page view itself as the key.
            return view == o;
        }
    }
}
