/*
 * Builds the express trade page from a header that picks the fiat currency and the buy or sell
 * side, a coin selector, and two sections. One section is visible at a time and is kept in
 * currentSection. When the settings model delivers config data, both selectors are initialised,
 * the section is chosen and the reference price is fetched; later currency changes clear the price
 * and repeat the switch and the fetch. Confirm runs account eligibility checks, then looks for an
 * unfinished order before handing off to the current section's advert flow. Sections read the
 * currency pair and price from this view and set its confirm button state.
 */
package com.selnenor.app.ui.c2c.express;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import app.analytics.Analytics2;
import app.log.Toast2;
import app.net.callback.CallbackListener;
import app.net.callback.ResultCallback;
import app.util.CollectionUtils;
import app.util.currency.FiatCurrencyUtils;
import decoration.DebouncedClickListener;

import com.selnenor.app.R;
import com.selnenor.app.common.bean.C2CConfigEntity;
import com.selnenor.app.common.bean.C2cPricingEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.c2c.C2CManager;
import com.selnenor.app.manager.c2c.item.OrderInfo;
import com.selnenor.app.manager.c2c.item.OrderInfoList;
import com.selnenor.app.manager.setting.item.KycSummaryInfo;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.manager.user.UserStateInfo;
import com.selnenor.app.ui.c2c.AbstractC2CPage;
import com.selnenor.app.ui.c2c.C2CActivity;
import com.selnenor.app.ui.c2c.C2CSettingsManager;
import com.selnenor.app.ui.c2c.p2p.HomeCoinSelectView;
import com.selnenor.app.ui.c2c.p2p.HomeHeaderView;
import com.selnenor.app.ui.c2c.widget.KycAlertDialog;
import com.selnenor.app.ui.c2c.widget.NoMatchingOrderDialog;
import com.selnenor.app.ui.c2c.widget.PlatformNoticeDialog;
import com.selnenor.app.ui.c2c.widget.SetupGoogleAuthDialog;
import com.selnenor.app.ui.c2c.widget.UnCompleteOrderDialog;
import com.selnenor.app.ui.trade.buycrypto.SubAccountWarnDialog;

import java.util.List;

public class ExpressView2 extends AbstractC2CPage {

    public final C2CSettingsManager model;
    /**
     * Reference price for the current pair. It is 0 while unknown, which stops the buy section's
     * conversions.
     */
    public double refPrice = 0;
    public HomeHeaderView headerView;
    public HomeCoinSelectView coinSelectView;
    public ExpressSection currentSection;
    public BuySection buySection;
    public ExpressFormPresenter sellSection;

    public Button confirmButton;
    /**
     * Ensures the page view is recorded for analytics only once per instance.
     */
    public boolean viewTracked;

    public ExpressView2(C2CActivity mActivity, C2CSettingsManager model) {
        super(mActivity);
        this.model = model;
        initViews();
    }

    public String getDigitalCurrency() {
        return coinSelectView.getDigitalCurrency();
    }

    public String getFiatCurrency() {
        return headerView.getFiatCurrency();
    }

    public double getRefPrice() {
        return refPrice;
    }

    public final void fetchUnCompleteOrder(){
        mActivity.showLoadingDialog();
        C2CManager.getInstance().getUnCompleteOrder(new ResultCallback<OrderInfoList>() {
            @Override
            public void onSuccess(OrderInfoList result) {
                // An unfinished order blocks a new one, and only the first row is shown in a
                // dialog.
                if(null!=result.rows&&result.rows.size()>0){
                    // 有未完成订单
                    mActivity.cancelLoadingDialog();
                    OrderInfo order = result.rows.get(0);
                    UnCompleteOrderDialog dialog = new UnCompleteOrderDialog(mActivity,order);
                    dialog.show();
                }else{
                    // The loading dialog is left open here; the section's own advert request
                    // closes it.
                    currentSection.showAdvertiseDialog();
                }
            }

            @Override
            public void onError(SelnenorException e) {
                mActivity.cancelLoadingDialog();
                Toast2.error(e.errorMsg);
            }
        });
    }




    /**
     * The checks run in order, and the first failing check shows its dialog and stops:
     * sub-account, then advanced KYC, then two-factor setup for selling, then whether the KYC
     * country allows the chosen fiat.
     */
    public final boolean checkCanPlaceOrder(){
        UserStateInfo userInfo = UserManager.getInstance().getUserInfo();
        // A nonzero parentId blocks ordering and shows the sub-account warning.
        if (userInfo.parentId != 0) {
            SubAccountWarnDialog dialog = new SubAccountWarnDialog(mActivity, 6);
            dialog.show();
            return false;
        }
        KycSummaryInfo.AdvanceKycInfo advanceKycInfo = userInfo.kycSummaryInfo.advanceKycInfoBo;
        if (!advanceKycInfo.isKycComplete()) {
            new KycAlertDialog(mActivity).show();
            return false;
        }

        // 下单没绑定Google验证弹窗
        if ((currentSection == sellSection) && userInfo.totp != 1) {
            // Only the sell side requires totp to equal 1; buying skips this check.
            new SetupGoogleAuthDialog(mActivity).show();
            return false;
        }

        C2CConfigEntity configEntity = model.getConfigEntity();
        String fiatCurrency = headerView.getFiatCurrency();
        // The country rule applies only when a country, config data and a country-to-fiat map are
        // all present. For example, a country whose list lacks the selected fiat, or which has no
        // list at all, is refused.
        if (!TextUtils.isEmpty(advanceKycInfo.country) && null != configEntity && !CollectionUtils.isEmpty(configEntity.countryFiatCurrencies)) {
            List<String> currencies = configEntity.countryFiatCurrencies.get(advanceKycInfo.country);
            if (CollectionUtils.isEmpty(currencies) || !currencies.contains(fiatCurrency)) {
                new PlatformNoticeDialog(mActivity).show();
                return false;
            }
        }

        return true;
    }

    public final void initViews() {
        View.inflate(mActivity, R.layout.layout_c2c_express_2, this);
        headerView = findViewById(R.id.header_view);
        coinSelectView = findViewById(R.id.coin_select_view);
        confirmButton = findViewById(R.id.btn_bottom_confirm);

        // The sections are built after confirmButton is found, because the buy section's
        // constructor already validates and updates the button.
        buySection = new BuySection(this, model, findViewById(R.id.section_buy));
        sellSection = new ExpressFormPresenter(this, model, findViewById(R.id.section_sell));

        headerView.setModel(model, new HomeHeaderView.HomeHeaderListener() {
            @Override
            public void onSelectFiatCurrency(String code) {
                // The price is cleared before switchSection so the redrawn section shows "--"
                // until refreshPricing returns.
                refPrice = 0;
                switchSection();
                refreshPricing();
            }

            @Override
            public void onSideChange(boolean buyMode) {
                switchSection();
                if (!buyMode) {
                    // Switching to the sell side also shows the activity's scam tip dialog.
                    mActivity.showScamTipDialog();
                }
            }
        });

        coinSelectView.setModel(model, new HomeCoinSelectView.SelectListener() {
            @Override
            public void onSelectDigitalCurrency(String code) {
                refPrice = 0;
                switchSection();
                refreshPricing();
            }
        });

        // The debounced listener keeps rapid taps from starting several order checks.
        confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                if(currentSection!=null&&checkCanPlaceOrder()){
                    fetchUnCompleteOrder();
                }
            }
        });

        model.requestConfigData(new CallbackListener<C2CConfigEntity>() {
            @Override
            public void onCallback(C2CConfigEntity data) {
                headerView.initOnConfigData(data);
                coinSelectView.initOnConfigData(data);
                // Selection and pricing wait for config data, because the selectors only know the
                // available currencies after initOnConfigData.
                switchSection();
                refreshPricing();
            }
        });

    }

    public final void refreshPricing() {
        C2CManager.getInstance().getPricing(coinSelectView.getDigitalCurrency(), headerView.getFiatCurrency(),
                new ResultCallback<C2cPricingEntity>() {
                    @Override
                    public void onSuccess(C2cPricingEntity result) {
                        // A reply is applied only if the pair still matches the current selection.
                        // For example, a reply for BTC arriving after the user switched to ETH is
                        // dropped, and the section is not reset.
                        if (result.digitalCurrency.equals(coinSelectView.getDigitalCurrency())
                                && result.fiatCurrency.equals(headerView.getFiatCurrency())) {
                            // 避免异步网络请求引发的数据不一致
                            refPrice = FiatCurrencyUtils.scaleValueToRawValue(result.marketPrice);
                            if (null != currentSection) {
                                currentSection.resetViews();
                            }
                        }
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        Toast2.error(e.errorMsg);
                    }
                });
    }

    public void onAvailableRefresh() {
        if (currentSection == sellSection) {
            // The balance is refreshed only while the sell section is showing.
            sellSection.refreshBalance(false);
        }
    }

    @Override
    public void onPageUserVisibleChange(boolean userVisible) {
        if (userVisible) {
            if (!viewTracked) {
                viewTracked = true;
                Analytics2.view("express");
            }
            if (currentSection == sellSection) {
                sellSection.refreshBalance(true);
            }
        }
    }

    public final void switchSection() {
        final boolean isBuy = headerView.isBuy();
        if (isBuy) {
            buySection.show();
            sellSection.dismiss();
            currentSection = buySection;

            confirmButton.setText(StringUtil.getString(R.string.c2c_buywith0fees, coinSelectView.getDigitalCurrency()));
        } else {
            buySection.dismiss();
            sellSection.show();
            currentSection = sellSection;

            confirmButton.setText(StringUtil.getString(R.string.c2c_sellwith0fees, coinSelectView.getDigitalCurrency()));
        }

        // Runs after the section's reset and overrides whatever state its validation set, so the
        // button starts disabled until the form is edited.
        updateConfirmButton(isBuy, false);

    }

    public void updateConfirmButton(boolean isBuy, boolean enable) {
        confirmButton.setEnabled(enable);
        if (enable) {
            // Buy uses upColor and sell uses downColor; a disabled button uses the divider and
            // faint text colours.
            confirmButton.setBackgroundColor(getResources().getColor(isBuy ? R.color.upColor : R.color.downColor));
            confirmButton.setTextColor(getResources().getColor(R.color.white));
        } else {
            confirmButton.setBackgroundColor(getResources().getColor(R.color.dividingLine));
            confirmButton.setTextColor(getResources().getColor(R.color.text_h4));
        }
    }

    public void showNoAdvertiseDialog() {
        new NoMatchingOrderDialog(mActivity).show();
    }

}
