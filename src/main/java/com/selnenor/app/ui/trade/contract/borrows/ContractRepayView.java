/*
 * Repay panel for contract borrowing: the user picks a currency, and the panel shows the balance
 * available for repayment, the principal, interest and total owed, then submits an amount to the
 * trade manager. The currency starts unset, so nothing is loaded until setCurrency runs, usually
 * from the currency dialog. Risk wallet updates reload every figure through refreshData, and a
 * 24-hour contract UI event refreshes only the balance, at most once per second. EventBus
 * registration is taken in the constructor and on reattach and is released on detach.
 */
package com.selnenor.app.ui.trade.contract.borrows;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.url.ApiUrls;

import app.net.callback.ResultCallback;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.manager.funds.ras.RasManager;
import com.selnenor.app.manager.funds.ras.bean.RiskWalletBean;
import com.selnenor.app.manager.trade.TradeManager;
import com.selnenor.app.manager.trade.item.margintrade.TSpotPayBackResp;
import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;
import com.selnenor.app.ui.main.tabspot.margin.MarginCurrencyDialog;
import com.selnenor.app.ui.trade.transfer.TransferActivity;

import app.util.currency.CurrencyUtils;

import event.RasUpdateEvent;
import app.event.UiEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import decoration.DebouncedClickListener;

import org.greenrobot.eventbus.ThreadMode;

import app.util.NumberUtils;

import app.log.LoadingDialog;
import app.log.Toast2;

/**
 *  - 合约借贷页面的归还View
 *  - 页面信息根据所选币种来重新刷布局
 *
 */
public class ContractRepayView extends LinearLayout {

    public ImageView coinIcon; // 币种图标

    public TextView currencyNameTv; // 币种名称
    public TextView balanceTv; // 可用于归还的余额
    public TextView debtTv; // 总待归还本息
    public TextView borrowTv; // 总待归还本金
    public TextView interestTv; // 总待归还利息

    public TradeEditText amountEt; // 金额输入框

    public MaterialButton confirmBtn; // 确认按钮

    public String currency; // 币种
    public String currencyDisplayName; // 币种名称
    public int precision; // 精度

    public LoadingDialog loadingDialog;

    public ContractRepayView(Context context, AttributeSet attr) {
        super(context, attr);

        // The layout must be inflated before initViews, because every findViewById below reads
        // from it.
        inflate(context, R.layout.layout_contract_repay, this);

        initViews(); // 初始化View

        bindListeners(); // 绑定点击事件

        // Currency is still null at this point, so this call returns at once and the fields stay
        // at their layout defaults.
        refreshData(); // 刷新数据

        // Since registration happens here, the first onAttachedToWindow finds the view already
        // registered and skips its refresh.
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化View
     */
    public final void initViews() {

        coinIcon = findViewById(R.id.selectCurrencyIv);
        currencyNameTv = findViewById(R.id.selectCurrencyTv);

        balanceTv = findViewById(R.id.balanceTv);
        debtTv = findViewById(R.id.debtTv);
        borrowTv = findViewById(R.id.borrowTv);
        interestTv = findViewById(R.id.interestTv);

        amountEt = findViewById(R.id.amountEt);
        confirmBtn = findViewById(R.id.confirmBtn);

        // The button stays disabled until onAmountChanged reports an amount above zero.
        confirmBtn.setEnabled(false);

        // This branch only runs if a currency was set before initViews; otherwise refreshData
        // configures the amount box.
        if (currency != null) {
            amountEt.setInitValue(Float.MAX_VALUE, ConfigManager.getInstance().currencyValuePrecision(currency), 0.00000001);
            amountEt.setFloatAvailable(true);
        }
    }

    /**
     * 绑定点击事件
     */
    public final void bindListeners() {

        findViewById(R.id.transferIv).setOnClickListener(this::onTransferClick);
        findViewById(R.id.maxTv).setOnClickListener(this::onMaxClick);

        findViewById(R.id.selectCurrencyLayout).setOnClickListener(this::onSelectCurrencyClick);

        // 金额输入回调函数
        amountEt.setValueChangeCallback(this::onAmountChanged);

        // 确认按钮
        confirmBtn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {

                repay();
            }
        });
    }

    /**
     *  刷新数据
     */
    public final void refreshData() {
        // Without a currency there is no wallet to look up, so the panel keeps its previous
        // values.
        if (currency == null) return;

        // 币种logo
        Glide.with(getContext()).load(ApiUrls.getCoinImageUrl(currency)).into(coinIcon);

        // 币种名称
        currencyDisplayName = CurrencyUtils.getDisplayName(currency);
        currencyNameTv.setText(currencyDisplayName);

        final RiskWalletBean riskWalletBean = RasManager.getInstance().getRiskWalletByCurrency(currency);
        if (riskWalletBean != null) {
            // The balance shown and used for limits is the USDT amount available for repayment,
            // whichever currency is selected.
            double balance = RasManager.getInstance().getUSDTAvailableForRepay();

            // Total owed is principal plus interest fixed to 8 decimals, e.g. 10 principal and
            // 0.123456789 interest give about 10.12345679.
            double totalDebtRv =  NumberUtils.safeFixedUpDouble(
                    NumberUtils.add(riskWalletBean.totalContractDebtRv, riskWalletBean.totalInterestRv), 8); // 总负债保留8位

            amountEt.setInitValue(totalDebtRv, precision, 0.00000001);
            if (totalDebtRv > 0) {
                // The hint shows the largest usable amount, the lower of debt and balance at the
                // currency precision, e.g. debt 10.5 with balance 8 gives "0 - 8".
                amountEt.setHint("0 - " + NumberUtils.removeExtraZeroAtEnd(NumberUtils.safeFixed(Math.min(totalDebtRv, balance), precision))); // 设置输入提示
            } else {
                amountEt.setHint("0"); // 设置输入提示
            }

            amountEt.setFloatAvailable(true);

            balanceTv.setText(StringUtil.format("%s %s", NumberUtils.doubleToString(balance), currencyDisplayName));
            borrowTv.setText(StringUtil.format("%s %s", NumberUtils.doubleToString(riskWalletBean.totalContractDebtRv), currencyDisplayName));
            interestTv.setText(StringUtil.format("%s %s", NumberUtils.doubleToString(riskWalletBean.totalInterestRv), currencyDisplayName));
            debtTv.setText(StringUtil.format("%s %s", NumberUtils.doubleToString(totalDebtRv), currencyDisplayName));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a view that was unregistered on an earlier detach gets here, so it registers again
        // and reloads data it may have missed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            refreshData();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Time in milliseconds of the last balance refresh triggered by the 24-hour event; 0 lets the
     * first event through.
     */
    public long lastRefreshTime = 0;

    /**
     * 接收刷新数据通知事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UiEvent event) {

        // 24H 合约页面刷新通知
        if (StringUtil.equals(event.msg, "_ui_event_Contract_24h")) {
            // 每秒最多刷新一次
            long currentTime = System.currentTimeMillis();
            long timeDiff = currentTime - lastRefreshTime;

            // Events arriving within 1000 ms of the last refresh are dropped, e.g. one at 1500 ms
            // after a refresh at 1000 ms is ignored.
            if (timeDiff < 1000) {
                return;
            }

            if (balanceTv != null) {
                // The timestamp only moves when a refresh actually happens, so a missing view does
                // not start the one-second wait.
                lastRefreshTime = currentTime;
                double balance = RasManager.getInstance().getUSDTAvailableForRepay();
                balanceTv.setText(StringUtil.format("%s %s", NumberUtils.doubleToString(balance), currencyDisplayName));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRasUpdateEvent(RasUpdateEvent event) {
        // RAS数据更新时刷新
        refreshData();
    }

    public String getCurrency() {
        return currency;
    }

    /**
     *  金额变化回调
     * @param amount 当前金额
     * @param len 金额精度
     */
    public final void onAmountChanged(double amount, int len) {

        // Zero and negative amounts keep the confirm button disabled.
        confirmBtn.setEnabled(!(amount <= 0));
    }

    /**
     *  最大值点击事件
     */
    public final void onMaxClick(View view) {
        if (currency == null) return;

        final RiskWalletBean riskWalletBean = RasManager.getInstance().getRiskWalletByCurrency(currency);
        if (riskWalletBean != null) {
            double balance = RasManager.getInstance().getUSDTAvailableForRepay();
            double totalDebtRv = NumberUtils.safeFixedUpDouble(
                    NumberUtils.add(riskWalletBean.totalContractDebtRv, riskWalletBean.totalInterestRv), 8); // 总负债保留8位

            // Max fills the lower of total owed and available balance, so the amount never goes
            // above either one.
            amountEt.setTextValueWithOutEndZero(Math.min(totalDebtRv, balance), false);
        }
    }

    /**
     *  划转点击
     */
    public final void onTransferClick(View view) {
        if (currency == null) return;

        // Opens a transfer of the selected currency from the spot account to the contract account.
        TransferActivity.Companion.startTransfer(getContext(), currency, AccountType.Spot, AccountType.Contract);
    }

    /**
     *  选择币种点击
     */
    public final void onSelectCurrencyClick(View view) {

        MarginCurrencyDialog dialog = new MarginCurrencyDialog(getContext(), "repay", true, this::setCurrency);
        dialog.show();
    }

    /**
     *  设置币种
     * @param currency 币种
     */
    public void setCurrency(String currency) {
        this.currency = currency;
        // Precision is set before refreshData because the hint and the amount box read it there.
        this.precision = ConfigManager.getInstance().currencyValuePrecision(currency);

        refreshData();

        // Any typed amount is cleared, since it was entered for the previous currency.
        if (amountEt != null)
            amountEt.clearText();
    }

    /**
     *  归还接口
     */
    public final void repay() {

        // The loading dialog is created on first use and reused by later repay calls.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(getContext());

        loadingDialog.show();
        // The entered amount is sent as a string, and the method does not check it against debt or
        // balance.
        TradeManager.getInstance().spotMarginTradePayBack(currency, NumberUtils.doubleToString(amountEt.getEditTextValue()), true, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                TSpotPayBackResp resp = (TSpotPayBackResp) data;
                loadingDialog.dismiss();
                Toast2.success(R.string.depositSuccess);
                // After a successful repayment the amount is cleared, which disables the button
                // again through the value callback.
                amountEt.clearText();
            }

            @Override
            public void onError(SelnenorException e) {
                loadingDialog.dismiss();
                Toast2.error(e.errorMsg);
            }
        });
    }
}
