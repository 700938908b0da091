/*
 * Renders one P2P advertisement as a card. The layout and the payment-method row are built once at
 * construction, and setData can then be called again to rebind the card to another advert. setData
 * fills either the maker block or the currency block, depending on the scene. It then shows price,
 * remaining amount, limits and payment methods, and enables the order button only when the
 * remaining amount, valued at the advert price, reaches the minimum fiat amount. Both the card and
 * the button use one debounced handler that logs an analytics event and opens the buy/sell screen.
 */
package com.selnenor.app.ui.c2c.p2p;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.c2c.item.AdvertiseDetail;
import com.selnenor.app.ui.c2c.C2CHelper;

import app.analytics.Analytics2;
import app.c2c.C2CPayMethodHelper;
import app.c2c.C2CUtils;
import app.util.ColorUtils;
import app.util.currency.CurrencyUtils;
import app.util.currency.FiatCurrencyUtils;
import decoration.DebouncedClickListener;
import app.util.DecimalUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Scene values passed to setData choose which header block is shown.
 */
public class P2PAdvertiseCardView extends FrameLayout {
    /**
     * 广告列表页
     */
    public static final int SCENT_ADVERTISE_PAGE = 1;
    /**
     * 商家页
     */
    public static final int SCENT_MAKER_PAGE = 2;
    /**
     * Created in initView and reused on every setData call, so rebinding only swaps its data.
     */
    public RecyclerView payRecyclerView;
    public PayMethodAdapter payAdapter;
    /**
     * Kept for listeners and the adapter; an instanceof check on P2PMakerActivity also decides the
     * order scene and the analytics position.
     */
    public Context context;

    public P2PAdvertiseCardView(@NonNull Context context) {
        this(context, null);
    }

    public P2PAdvertiseCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so initView always runs before any setData call can
     * touch the recycler fields.
     */
    public P2PAdvertiseCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        this.context = context;
        initView(context);
    }

    public final void initView(Context context) {
        inflate(context, R.layout.layout_c2c_p2p_advertise_card, this);
        payRecyclerView = findViewById(R.id.recycler_view_pay);
        // A horizontal layout manager lays the payment methods out as a single scrolling row.
        payRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        payAdapter = new PayMethodAdapter(this.context);
        payRecyclerView.setAdapter(payAdapter);
    }

    /**
     * Converts the scaled minimum, price and remaining amount to raw doubles and checks remaining
     * × price against the minimum. Example: 0.5 remaining at 20000 gives 10000, so a 10000 minimum
     * passes and a 10001 minimum fails.
     */
    public final boolean isAmountSufficientForBuy(AdvertiseDetail advertiseDetail) {
        String scheme = advertiseDetail.digitalCurrency;
        double minFiat = FiatCurrencyUtils.scaleValueToRawValue(advertiseDetail.minFiatAmountEv);
        double price = FiatCurrencyUtils.scaleValueToRawValue(advertiseDetail.price);
        double remainAmount = CurrencyUtils.scaleValueToRawValue(scheme, advertiseDetail.remainDigitalAmountEv);
        // Negating "<" lets equality count as sufficient.
        return !(DecimalUtils.multiply(remainAmount, price) < minFiat);
    }

    /**
     * 判断广告剩余数量按价格折算后是否不低于单笔订单的最小法币金额
     */
    public final boolean isAmountSufficientForSell(AdvertiseDetail advertiseDetail) {
        // Same calculation as the buy check, using the same three fields of the advert.
        String scheme = advertiseDetail.digitalCurrency;
        double minFiat = FiatCurrencyUtils.scaleValueToRawValue(advertiseDetail.minFiatAmountEv);
        double price = FiatCurrencyUtils.scaleValueToRawValue(advertiseDetail.price);
        double remainAmount = CurrencyUtils.scaleValueToRawValue(scheme, advertiseDetail.remainDigitalAmountEv);
        return !(DecimalUtils.multiply(remainAmount, price) < minFiat);
    }

    public void setData(AdvertiseDetail advertiseDetail, int scene) {
        String fiatCurrencyStr = C2CUtils.getFiatUnit(advertiseDetail.fiatCurrency);
        boolean isBuyOnTaker = advertiseDetail.isBuyOnTaker();
        // Any scene value other than SCENT_ADVERTISE_PAGE, including SCENT_MAKER_PAGE, takes the
        // currency-header branch.
        if (scene == SCENT_ADVERTISE_PAGE) {
            findViewById(R.id.layout_maker_info).setVisibility(VISIBLE);
            findViewById(R.id.layout_currency_info).setVisibility(GONE);
            findViewById(R.id.layout_maker_info).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view);
                    P2PMakerActivity.start(context, advertiseDetail.makerFeature);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            TextView tvNameFirst = findViewById(R.id.tv_name_first);
            TextView tvUserName = findViewById(R.id.tv_name_full);
            String userName = advertiseDetail.makerFeature.makerNickName;
            // An empty nickname becomes "--", so the substring below always has a first character
            // to show as the avatar letter ("-").
            if (StringUtil.isEmpty(userName)) {
                userName = "--";
            }
            // The avatar letter is the first character uppercased, e.g. "alice" shows "A".
            tvNameFirst.setText(userName.substring(0, 1).toUpperCase());
            // The avatar background tint is derived from lastUserIdNum rather than from the name.
            tvNameFirst.getBackground().setTint(C2CUtils.getHeadPortraitColor(advertiseDetail.lastUserIdNum));
            tvUserName.setText(userName);
            ImageView ivMerchantAuth = findViewById(R.id.iv_merchant_auth);
            // The badge is explicitly hidden in the else branch, so a rebound card does not keep a
            // previous advert's badge.
            if (advertiseDetail.makerFeature != null && advertiseDetail.makerFeature.isLevelImgValid()) {
                ivMerchantAuth.setImageResource(advertiseDetail.makerFeature.getLevelImgRes());
                ivMerchantAuth.setVisibility(View.VISIBLE);
                ivMerchantAuth.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view);
                        C2CHelper.showMakerLevelTips(context, advertiseDetail.makerFeature.level);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            } else {
                ivMerchantAuth.setVisibility(View.GONE);
            }
            TextView tvTraderSummary = findViewById(R.id.tv_trader_summary);
            int succeedOrderCount = advertiseDetail.makerFeature.succeedOrderCount;
            // Produces text of the form "<total trades label> 42 | <30-day success rate>".
            tvTraderSummary.setText(context.getString(R.string.c2c_mptotaltrades) + " " + succeedOrderCount + " | " + advertiseDetail.makerFeature.getSucceedOrderRate30Str());
            ImageView ivOnlineStatus = findViewById(R.id.ivOnlineStatus);
            ivOnlineStatus.setVisibility(VISIBLE);
            // The online and offline states map to two different drawables; the icon is always
            // made visible in this branch.
            ivOnlineStatus.setImageResource(advertiseDetail.makerFeature.userOnlineStatus ? R.drawable.ic_p2p_ad_online_status : R.drawable.ic_p2p_ad_offline_status);
        } else {
            findViewById(R.id.layout_maker_info).setVisibility(GONE);
            findViewById(R.id.layout_currency_info).setVisibility(VISIBLE);
            ImageView ivCurrency = findViewById(R.id.img_currency);
            // Glide loads the coin icon asynchronously from the URL for the advert's digital
            // currency.
            Glide.with(context).load(CurrencyUtils.getIconUrl(advertiseDetail.digitalCurrency)).into(ivCurrency);
            TextView tvCurrencyName = findViewById(R.id.tv_currency);
            tvCurrencyName.setText(advertiseDetail.digitalCurrency);
        }
        TextView price_unit = findViewById(R.id.tv_price_unit);
        TextView price_value = findViewById(R.id.tv_price_value);
        price_unit.setText(fiatCurrencyStr);
        // The price is converted from its scaled form to a raw string before comma grouping is
        // applied.
        price_value.setText(StringUtil.formatNumberComma3(FiatCurrencyUtils.scaleValueToRawStr(advertiseDetail.price)));

        TextView availableValue = findViewById(R.id.tv_available_value);
        // The remaining amount is unscaled using the advert's digital currency, then passed
        // through removeExtraZeroAtEnd; the currency code is appended after a space.
        String availableDigitalStr = DecimalUtils.removeExtraZeroAtEnd(CurrencyUtils.scaleValueToRawStr(advertiseDetail.digitalCurrency, advertiseDetail.remainDigitalAmountEv));
        availableValue.setText(availableDigitalStr + " " + advertiseDetail.digitalCurrency);
        TextView limitValue = findViewById(R.id.tv_limit_value);
        limitValue.setText(advertiseDetail.getTradeFiatLimitAmountStr());
        Map<String, List<Integer>> payMethodMap = advertiseDetail.paymentMethodGroup;
        // A null or empty group hides the row. Only the map's keys are shown, in the key set's
        // iteration order; the integer lists are not used here.
        if (payMethodMap != null && payMethodMap.size() > 0) {
            payRecyclerView.setVisibility(View.VISIBLE);
            Set<String> payMethodSets = advertiseDetail.paymentMethodGroup.keySet();
            List<String> data = new ArrayList<>(payMethodSets);
            payAdapter.setData(data);
            // The adapter is fully refreshed because the whole list is replaced on each bind.
            payAdapter.notifyDataSetChanged();
        } else {
            payRecyclerView.setVisibility(View.GONE);
        }
        Button btnCreateOrder = findViewById(R.id.btn_create_order);
        // The button is hidden for the viewer's own adverts; the buy/sell choice below drives both
        // its colour and its label.
        btnCreateOrder.setVisibility(!advertiseDetail.own ? VISIBLE : GONE);
        btnCreateOrder.setBackgroundTintList(ColorUtils.getColorStateList(context, isBuyOnTaker ? R.color.selector_color_up_btn : R.color.selector_color_down_btn));
        btnCreateOrder.setText(context.getString(isBuyOnTaker ? R.string.orderBuy : R.string.orderSell));
        // One listener instance is shared by the button and the whole card, so both taps go
        // through the same debounce, tracking and navigation.
        DebouncedClickListener listener = new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                trackBuySellClick(advertiseDetail);
                // 3: opened from the maker page, 2: opened from the advertise list
                int createOrderScene = context instanceof P2PMakerActivity ? 3 : 2;
                P2PBuySellActivity.start(context, advertiseDetail, createOrderScene);
                NBSActionInstrumentation.onClickEventExit();
            }
        };
        btnCreateOrder.setOnClickListener(listener);
        // The card root gets the same listener, so tapping the card opens the buy/sell screen even
        // when the button is hidden or disabled.
        setOnClickListener(listener);
        // Enablement is recomputed on every bind, so a reused card reflects the current advert's
        // amounts.
        if (isBuyOnTaker) {
            btnCreateOrder.setEnabled(isAmountSufficientForBuy(advertiseDetail));
        } else {
            btnCreateOrder.setEnabled(isAmountSufficientForSell(advertiseDetail));
        }
    }

    /**
     * Sends "p2p_click_buy_sell" with the trade direction, the coin, and a position that depends
     * on whether the host context is P2PMakerActivity.
     */
    public final void trackBuySellClick(AdvertiseDetail advertiseDetail) {
        Map<String, String> params = new HashMap<>();
        params.put("p2p_trade_type", (advertiseDetail.isBuyOnTaker() ? "buy" : "sell"));
        params.put("trade_coin", advertiseDetail.digitalCurrency);
        params.put("ui_position", context instanceof P2PMakerActivity ? "maker_advertiser" : "p2p_trading");
        Analytics2.eventByMap("p2p_click_buy_sell", params);
    }

    /**
     * A non-static inner adapter whose items are payment-method names taken from the advert's
     * group keys.
     */
    public class PayMethodAdapter extends BaseRecyclerAdapter<String> {

        public PayMethodAdapter(Context context) {
            super(context, R.layout.layout_c2c_p2p_pay_item);
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, String item) {
            holder.setText(R.id.tv_name, item);
            // The cursor colour is looked up by the payment-method name, so the same method gets
            // the same colour on every card.
            holder.findViewById(R.id.cursor_view).setBackgroundColor(C2CPayMethodHelper.getPayRemarkColor(item));
        }
    }
}
