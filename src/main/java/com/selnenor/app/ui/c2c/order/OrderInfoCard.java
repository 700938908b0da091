package com.selnenor.app.ui.c2c.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.c2c.C2CUtils;

import com.bumptech.glide.Glide;
import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.c2c.item.OrderInfo;
import com.selnenor.app.manager.c2c.item.UserPayMethodData;
import com.selnenor.app.manager.c2c.item.UserPayMethodData.PayItem;
import com.selnenor.app.ui.settings.widget.TitleHintIconPreference;
import com.selnenor.app.ui.settings.widget.TitleHintPreference;
import android.text.TextUtils;

import app.util.currency.CurrencyUtils;
import app.util.currency.FiatCurrencyUtils;

import java.util.List;

import app.util.DensityUtils;
import util.DrawableUtils;
import app.util.TimeUtils;

/**
 * Description: 订单信息item
 */
public class OrderInfoCard extends FrameLayout {

    public Context context;
    public OrderInfo orderInfo;
    public UserPayMethodData paymentMethod;

    public OrderInfoCard(Context context) {
        this(context, null);
    }

    public OrderInfoCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderInfoCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        this.context = context;
        View.inflate(context, R.layout.layout_c2c_order_info_card, this);
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        // Skips only the exact same instance. A new OrderInfo object with identical data is bound
        // again in full.
        if (orderInfo == null || this.orderInfo == orderInfo) return;
        this.orderInfo = orderInfo;
        boolean isBuy = orderInfo.isBuy();
        String digitCurrency = orderInfo.digitalCurrency;
        String fiatCurrency = orderInfo.fiatCurrency;
        // Views are looked up on every bind rather than kept in fields.
        ImageView currencyIconImg = findViewById(R.id.img_currency_icon);
        String iconUrl = CurrencyUtils.getIconUrl(digitCurrency);
        // Binding the load to this view ties the request to the view's lifecycle.
        Glide.with(this).load(iconUrl).into(currencyIconImg);
        TextView orderCurrencyView = findViewById(R.id.tv_order_type);
        String orderCurrencyStr = context.getString(isBuy ? R.string.orderBuy : R.string.orderSell) + " " + digitCurrency;
        orderCurrencyView.setText(orderCurrencyStr);
        TitleHintPreference fiatAmountItem = findViewById(R.id.item_fiat_amount);
        fiatAmountItem.setHintTextSize(24);
        fiatAmountItem.setHintNumberText(orderInfo.getFormatFiatAmountStr());
        TitleHintPreference priceItem = findViewById(R.id.item_price);
        // The scaled price is comma-grouped here before the fiat unit is added, unlike the
        // ungrouped price on the history card.
        String price = FiatCurrencyUtils.scaleValueToRawStr(orderInfo.enlargePrice);
        price = StringUtil.formatNumberComma3(price);
        priceItem.setHintNumberText(C2CUtils.getFiatUnit(fiatCurrency) + price);
        TitleHintPreference cryptoAmountItem = findViewById(R.id.item_crypto_amount);
        cryptoAmountItem.setHintNumberText(orderInfo.getFormatDigitalAmountStr());
        TitleHintPreference createTimeItem = findViewById(R.id.item_create_time);
        createTimeItem.setHintNumberText(TimeUtils.timeStr(orderInfo.createTime, "MM-dd-yyyy HH:mm:ss"));
        TitleHintPreference orderNumberItem = findViewById(R.id.item_order_number);
        orderNumberItem.setHintNumberText(orderInfo.id + "");
        TitleHintPreference buyerEmailItem = findViewById(R.id.item_buyer_email);
        TitleHintPreference buyerNameItem = findViewById(R.id.item_buyer_name);
        View sellerNameItem = findViewById(R.id.item_seller_name);
        // For a buy order, the counterparty is the seller. The buyer rows are hidden, and the
        // seller row stays hidden until payment is no longer pending.
        if (isBuy) {
            buyerEmailItem.setVisibility(GONE);
            buyerNameItem.setVisibility(GONE);
            if (orderInfo.status.equals("Pending_payment")) {//待付款
                sellerNameItem.setVisibility(GONE);
            } else {
                sellerNameItem.setVisibility(VISIBLE);
                TextView sellerNameFirstView = sellerNameItem.findViewById(R.id.tv_seller_name_first);
                TextView sellerNameFullView = sellerNameItem.findViewById(R.id.tv_seller_name_full);
                String traderNickName = orderInfo.getTraderNickName();
                // The avatar letter needs a non-empty nickname, or substring throws.
                sellerNameFirstView.setText(traderNickName.substring(0, 1).toUpperCase());
                sellerNameFirstView.setBackground(DrawableUtils.createSolidDrawable(context, 20.0F, C2CUtils.getHeadPortraitColor(orderInfo.getTraderLastUserIdNum())));
                sellerNameFullView.setText(traderNickName);
                // While awaiting transfer confirmation, only the full seller name shows and the
                // initial is hidden.
                if (orderInfo.status.equals("Pending_transfer_confirm")) {
                    sellerNameFirstView.setVisibility(GONE);
                } else {
                    sellerNameFirstView.setVisibility(VISIBLE);
                }
            }
        } else {//卖出隐藏卖家信息
            sellerNameItem.setVisibility(GONE);
            buyerEmailItem.setVisibility(VISIBLE);
            // On a sell order, the buyer email row displays the trader nickname.
            buyerEmailItem.setHint(orderInfo.getTraderNickName());
            buyerNameItem.setVisibility(VISIBLE);
            // Both parts are joined with a space. A null part is printed as "null".
            buyerNameItem.setHint(orderInfo.buyerFirstName + " " + orderInfo.buyerLastName);
        }
    }

    public void setPaymentMethod(UserPayMethodData paymentMethod) {
        // Skips only when the same non-null instance is passed again. A null argument always falls
        // through and hides the row.
        if (this.paymentMethod != null && this.paymentMethod == paymentMethod) return;
        this.paymentMethod = paymentMethod;
        TitleHintIconPreference payMethodPreference = findViewById(R.id.item_pay_method);
        if (paymentMethod == null || TextUtils.isEmpty(paymentMethod.name)) {
            payMethodPreference.setVisibility(GONE);
            return;
        }
        payMethodPreference.setVisibility(VISIBLE);
        payMethodPreference.setHint(paymentMethod.name);
        // The info icon is attached only when there are detail items to show. When there are none,
        // no icon is set here.
        if (paymentMethod.content != null && !paymentMethod.content.isEmpty()) {
            payMethodPreference.setHintImage(R.drawable.asset_tips, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog receives the item list as it is at click time.
                    new PayMethodDialog(context, paymentMethod.content).show();
                }
            });
        }
    }

    /**
     * 支付方式详情弹窗
     */
    public static class PayMethodDialog extends BaseDialog {
        /**
         * Static, so it uses the context passed in (mContext) rather than the card's.
         */
        public final List<PayItem> payItems;

        public PayMethodDialog(Context context, List<PayItem> payItems) {
            super(context);
            this.payItems = payItems;
        }

        @Override
        public int getLayoutResId() {
            return R.layout.dialog_c2c_payment_method_info;
        }

        @Override
        public void onCreateView(View contentView) {
            // With no item list there is nothing to show, so the dialog closes as soon as its view
            // is created.
            if (payItems == null) {
                dismiss();
                return;
            }
            LinearLayout contentLayout = contentView.findViewById(R.id.ll_payment_method_info_content);
            for (int i = 0, len = payItems.size(); i < len; i++) {
                PayItem item = payItems.get(i);
                TitleHintIconPreference itemView = new TitleHintIconPreference(mContext);
                itemView.setTitle(item.name);
                itemView.setHint(item.value);
                contentLayout.addView(itemView);
                // Spacing of 12dp goes above every row except the first. Layout params are read
                // after addView, which assigns LinearLayout params (a MarginLayoutParams subtype)
                // if the view has none, so the cast holds.
                if (i != 0) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
                    layoutParams.topMargin = DensityUtils.dp2Px(12.0F);
                    itemView.setLayoutParams(layoutParams);
                }
            }
            contentView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        }

    }
}
