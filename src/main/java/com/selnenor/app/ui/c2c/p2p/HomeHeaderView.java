package com.selnenor.app.ui.c2c.p2p;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.dialog.CurrencyChooser;
import feedback.FeedbackUrls;
import app.url.ApiUrls;
import app.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.C2CConfigEntity;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.app.ui.c2c.C2CHelper;
import com.selnenor.app.ui.c2c.C2CSettingsManager;
import com.selnenor.app.ui.web.WebViewActivity;

import java.util.List;

@SuppressWarnings("unused")
@NBSInstrumented
public class HomeHeaderView extends FrameLayout {

    public final Context context;

    public TextView buyTv;
    public View buyDivider;
    public TextView sellTv;
    public View sellDivider;
    public ImageView fiatIv;
    public TextView fiatTv;
    public ImageView moreIv;

    public PopupWindow morePopup;

    public C2CSettingsManager model;

    public String fiatCurrency;

    /**
     * The header starts on the buy side, and no onSideChange call is made for this initial state.
     */
    public boolean isBuySide = true;

    public HomeHeaderView(Context context) {
        this(context, null);
    }

    public HomeHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        this.context = context;
        initView(context);
    }

    public final void initView(Context context) {
        inflate(context, R.layout.layout_c2c_home_header, this);
        buyTv = findViewById(R.id.buyTv);
        buyDivider = findViewById(R.id.buyDivider);
        sellTv = findViewById(R.id.sellTv);
        sellDivider = findViewById(R.id.sellDivider);
        fiatIv = findViewById(R.id.fiatIv);
        fiatTv = findViewById(R.id.fiatTv);

        findViewById(R.id.buyLayout).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // Acts only on an actual change, so tapping the side that is already selected neither
            // redraws nor notifies the listener.
            if (!isBuySide) {
                isBuySide = true;
                // Views are refreshed before the listener runs, so the header already shows the
                // new side when the callback fires.
                updateViews();
                // 当前是卖，即点击buy
                listener.onSideChange(true);
            }
            NBSActionInstrumentation.onClickEventExit();
        });
        findViewById(R.id.sellLayout).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (isBuySide) {
                isBuySide = false;
                updateViews();
                listener.onSideChange(false);
            }
            NBSActionInstrumentation.onClickEventExit();
        });
        findViewById(R.id.selectFaitLayout).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            showFiatCurrencyPicker();
            NBSActionInstrumentation.onClickEventExit();
        });
        moreIv = findViewById(R.id.moreIv);
        moreIv.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            showMorePopup();
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    // 在 moreIv 下方显示弹出菜单
    public final void showMorePopup() {
        // Stops a second popup stacking on one that is still open. Once dismissed, each tap builds
        // a fresh popup with freshly read model values.
        if (morePopup != null && morePopup.isShowing()) return;
        int offsetX = -0;
        // A negative 15dp vertical offset pulls the menu up so it overlaps the bottom of moreIv.
        int offsetY = -DensityUtils.dp2px(15.0F, context);
        final PopupWindow popupWindow = new PopupWindow(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_c2c_extend_pop, null);
        contentView.findViewById(R.id.layout_user_center).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            P2PUserCenterActivity.start(context, model.getFiatCurrency());
            popupWindow.dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });
        // The role is read once, when the menu is built. The post-ad click uses this captured
        // value, so a role change while the menu is open is not seen.
        int makerRole = model.getMakerRole();
        contentView.findViewById(R.id.layout_post_ad).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (makerRole == 1) {
                WebViewActivity.start(getContext(), "", ApiUrls.getReferenceH5DomainUrl("buy-crypto/fiat/create-an-ad"));
            } else {
                WebViewActivity.start(getContext(), "", C2CHelper.getPostAdUrl());
            }
            popupWindow.dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });
        // The my-ads entry is shown only for roles 1 and 2 and hidden for any other value.
        if (makerRole == 1 || makerRole == 2) {
            contentView.findViewById(R.id.layout_my_ads).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.layout_my_ads).setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                WebViewActivity.start(getContext(), "", ApiUrls.getReferenceH5DomainUrl("buy-crypto/fiat/my-ads"));
                popupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            });
        } else {
            contentView.findViewById(R.id.layout_my_ads).setVisibility(View.GONE);
        }
        contentView.findViewById(R.id.layout_faq).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            WebViewActivity.start(getContext(), "", ApiUrls.getReferenceH5DomainUrl("buy-crypto/fiat/faq"));
            popupWindow.dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });
        View submittedLayout = contentView.findViewById(R.id.layout_submit_request);
        // This entry may be absent from the popup layout, so its listener is attached only when
        // the view exists.
        if (submittedLayout != null) {
            submittedLayout.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                WebViewActivity.start(context, context.getString(R.string.c2c_submitRequest),
                        FeedbackUrls.getFeedbackUrl() + "?ticket_form_id=7340577692441");
                popupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            });
        }
        contentView.findViewById(R.id.supportLayout).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            LinkRouter.jumpToSupport(context);
            popupWindow.dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });
        contentView.findViewById(R.id.videoLayout).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            WebViewActivity.start(context, context.getString(R.string.c2c_videoTurorial),
                    "https://static.cdn.example/video/p2p%20APP%E7%AB%AF%20%E5%AD%97%E5%B9%95%E5%AE%8C%E6%88%90%E7%89%881.mp4");
            popupWindow.dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });

        popupWindow.setContentView(contentView);
        // A background drawable is set so that outside touches can dismiss the popup on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setAnimationStyle(R.style.AssetSymbolPopAnimation);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(moreIv, offsetX, offsetY, Gravity.RIGHT);
        popupWindow.setFocusable(true);
        morePopup = popupWindow;
    }

    public final void showFiatCurrencyPicker() {
        // Opening the picker needs a model, a config entity and a non-empty currency list. If any
        // of these is missing, the tap does nothing.
        if (model == null) return;
        C2CConfigEntity configEntity = model.getConfigEntity();
        if (configEntity == null) return;
        if (configEntity.supportedFiatCurrencies == null || configEntity.supportedFiatCurrencies.size() <= 0) return;
        List<String> data = configEntity.supportedFiatCurrencies;
        String current = fiatCurrency;
        CurrencyChooser.showOnC2C(getContext(), data, current, new CurrencyChooser.CurrencySelectListener() {
            @Override
            public void onCurrencySelect(String currency) {
                // The local field, the model and the listener are all updated before the redraw,
                // so getFiatCurrency and the model agree when the callback runs.
                fiatCurrency = currency;
                model.setFiatCurrency(currency);
                listener.onSelectFiatCurrency(currency);
                updateViews();
            }
        });
    }

    /**
     * Binds the data source and the callbacks, then shows the model's current fiat currency.
     */
    public void setModel(C2CSettingsManager model, HomeHeaderListener listener) {
        this.model = model;
        this.listener = listener;
        fiatCurrency = model.getFiatCurrency();
        updateViews();
    }

    public HomeHeaderListener listener;

    /**
     * Re-reads the fiat currency from model after config loads. model must already be set here,
     * because it is dereferenced without a check.
     */
    public void initOnConfigData(C2CConfigEntity entity) {
        fiatCurrency = model.getFiatCurrency();
        updateViews();
    }

    public boolean isBuy() {
        return isBuySide;
    }

    public String getFiatCurrency() {
        return fiatCurrency;
    }

    /**
     * Does nothing until a model is set, so after inflation the header shows the layout defaults.
     * The selected side gets text_h1 and a visible divider, the other side text_h4 and no divider.
     */
    public final void updateViews() {
        if (model == null) return;
        int buyColor = isBuySide ? R.color.text_h1 : R.color.text_h4;
        buyTv.setTextColor(ContextCompat.getColor(context, buyColor));
        buyDivider.setVisibility(isBuySide ? View.VISIBLE : View.GONE);
        int sellColor = isBuySide ? R.color.text_h4 : R.color.text_h1;
        sellTv.setTextColor(ContextCompat.getColor(context, sellColor));
        sellDivider.setVisibility(isBuySide ? View.GONE : View.VISIBLE);

        fiatTv.setText(fiatCurrency);
        // The flag icon is reloaded from the currency code on every refresh.
        Glide.with(fiatIv).load(ApiUrls.getFiatImageUrl(fiatCurrency)).into(fiatIv);
    }

    public interface HomeHeaderListener {
        void onSideChange(boolean isBuy); // true - Buy

        void onSelectFiatCurrency(String currency);
    }

}
