/*
 * Asks the user to deposit or transfer funds for a symbol, in a spot mode or a contract mode
 * chosen by the constructor used. show() picks the mode from the symbol. checkAndShow adds an
 * activity check, a separate path for symbols ending in USDT, and a per-user throttle through
 * shouldShowNotice, which both checks and records the last display time. onCreateView sizes the
 * content and fills it through showSpotNotice or showContractNotice. Their buttons dismiss the
 * dialog, log an analytics click tagged with source, and open an in-app deposit or transfer page.
 */
package app.trade.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.util.DensityUtils;
import app.util.PreferencesHelper;

import com.google.android.material.button.MaterialButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.app.R;

import com.selnenor.app.common.util.ActivityUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.app.third.firebase.RemoteConfigManager;
import com.selnenor.app.ui.trade.contract.common.AssetStateJudger;

import app.product.ProductConfig;

import app.analytics.Analytics2;

import java.util.concurrent.TimeUnit;

public class DepositTransferDialog extends BaseDialog {

    public String symbol;
    public String source;
    /**
     * Read only in contract mode; the spot constructor leaves it null.
     */
    public AssetStateJudger.AssetStates assetState;
    /**
     * Read only in spot mode; the contract constructor leaves it null.
     */
    public String spotCurrency;
    /**
     * Chooses which notice onCreateView fills in.
     */
    public boolean isSpot;

    public DepositTransferDialog(Context context, String symbol, AssetStateJudger.AssetStates assetState, String source) {
        super(context);
        this.symbol = symbol;
        this.assetState = assetState;
        this.source = source;
        this.isSpot = false;
    }

    public DepositTransferDialog(Context context, String symbol, boolean isBaseCurrency, String source) {
        super(context);
        this.symbol = symbol;
        this.source = source;
        ProductConfig config = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
        // The flag picks the opposite side of the pair: for a product with base BTC and quote
        // USDT, true gives USDT and false gives BTC. The spot config must exist for the symbol.
        this.spotCurrency = isBaseCurrency ? config.quoteCurrency : config.baseCurrency;
        this.isSpot = true;
    }

    /**
     * Returns whether a dialog was shown. Spot symbols always show one. Contract symbols show one
     * only when the asset state is Deposit or Transfer. No throttle is applied here.
     */
    public static boolean show(Context context, String symbol, boolean isBaseCurrency, String source) {
        if (ActivityUtils.isContextUnAvailable(context)) return false;

        if (SymbolUtils.isSpot(symbol)) {
            new DepositTransferDialog(context, symbol, isBaseCurrency, source).show();
            return true;
        } else {
            AssetStateJudger.AssetStates state = AssetStateJudger.hasAsset(symbol, isBaseCurrency);
            boolean typeValid = state.equals(AssetStateJudger.AssetStates.Deposit) || state.equals(AssetStateJudger.AssetStates.Transfer);
            if (typeValid) {
                new DepositTransferDialog(context, symbol, state, source).show();
            }
            return typeValid;
        }
    }

    public static boolean checkAndShow(Context context, String symbol, boolean isBaseCurrency, String source) {
        if (!ActivityUtils.isActivityValid(context)) {
            return false;
        }

        // The throttle is checked only after the asset state says a dialog would be shown, so the
        // time is recorded only when a dialog is actually shown.

        if (symbol.endsWith("USDT")) {
            // Symbols ending in USDT use hasAssetForSpot and show only for Deposit, always through
            // the spot constructor. Because && evaluates the throttle second, a time stamp is
            // saved only when the state is Deposit.
            AssetStateJudger.AssetStates state = AssetStateJudger.hasAssetForSpot(symbol, isBaseCurrency);
            if (state.equals(AssetStateJudger.AssetStates.Deposit) && shouldShowNotice()) {
                DepositTransferDialog dp = new DepositTransferDialog(context, symbol, isBaseCurrency, source);
                dp.show();
                return true;
            } else {
                return false;
            }
        }

        // The contract state is checked before the throttle so that a dialog show() would refuse
        // does not use up the interval; show() then calls hasAsset again.
        if (!SymbolUtils.isSpot(symbol)) {
            AssetStateJudger.AssetStates state = AssetStateJudger.hasAsset(symbol, isBaseCurrency);
            if (!state.equals(AssetStateJudger.AssetStates.Deposit) && !state.equals(AssetStateJudger.AssetStates.Transfer)) return false;
        }
        // Spot symbols reach this line without any state check, so for them the throttle alone
        // decides.
        if (!shouldShowNotice()) return false;
        return show(context, symbol, isBaseCurrency, source);
    }

    /**
     * Reading this also records the display time: a true result saves the current time, so each
     * call that returns true counts as a shown dialog.
     */
    public static boolean shouldShowNotice() {
        // The key is per user, e.g. user 42 gives "asset_state_notice_42". A missing value reads
        // as 0, so the first check passes.
        String key = StringUtil.format("%s_%d", "asset_state_notice", UserManager.getInstance().getUserInfo().userId);
        long lastTimeStamp = PreferencesHelper.getLong(key, 0);
        long currentStamp = System.currentTimeMillis();
        long diff = currentStamp - lastTimeStamp;
        // The remote interval is in days, e.g. 3 days becomes 259,200,000 ms. The comparison is
        // strict, and an interval of 0 lets any later time pass.
        long interval = TimeUnit.DAYS.toMillis(RemoteConfigManager.getInstance().getTransferDialogInterval());
        if (diff > interval) {
            PreferencesHelper.saveLong(key, currentStamp);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_transfter_deposit_dialog;
    }

    @Override
    public void onCreateView(View view) {
        //一屏左右边距30dp
        View contentLayout = findViewById(R.id.contentLayout);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
        // E.g. a 1080 px screen at density 3 gives 1080 − 90 × 2 = 900 px.
        params.width = DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(30, getContext()) * 2;
        findViewById(R.id.ic_dlg_close).setOnClickListener(this::onCloseClicked);
        if (isSpot) {
            showSpotNotice();
        } else {
            showContractNotice();
        }
    }

    public final void showContractNotice() {
        String currency = ConfigManager.getInstance().contractCurrency(symbol);
        // assetState must be non-null here. Only Deposit counts as a deposit; any other state
        // shows the transfer text and button.
        final boolean isDeposit = this.assetState.equals(AssetStateJudger.AssetStates.Deposit);

        TextView txtContent = findViewById(R.id.tv_dlg_notice_content);
        if (isDeposit) {
            txtContent.setText(StringUtil.format(getContext().getResources().getString(R.string.contractDepositeNotice), currency));
        } else {
            txtContent.setText(StringUtil.format(getContext().getResources().getString(R.string.contractTransferNotice), currency));
        }
        MaterialButton btn = findViewById(R.id.btn_dlg_notice);
        btn.setText(isDeposit ? R.string.HomeDepositnow : R.string.contractTransferow);
        // isDeposit and currency are captured now, so the click handler uses the values from when
        // the notice was built.
        btn.setOnClickListener((v) -> onContractDepositClicked(isDeposit, currency, v));
    }

    public final void showSpotNotice() {
        TextView txtContent = findViewById(R.id.tv_dlg_notice_content);
        txtContent.setText(StringUtil.format(getContext().getResources().getString(R.string.spotDepositeNotice), spotCurrency));
        MaterialButton btn = findViewById(R.id.btn_dlg_notice);
        btn.setText(R.string.HomeDepositnow);
        btn.setOnClickListener(this::onSpotDepositClicked);
    }

    private void onCloseClicked(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onContractDepositClicked(boolean isDeposit, String currency, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Dismisses before navigating; getContext() is still used for routing afterwards.
        dismiss();
        if (isDeposit) {
            // A contract side map of −1 deposits the contract currency; any other value deposits
            // USDT.
            String transferCurrency = ConfigManager.getInstance().contractSideMap(symbol) == -1 ? currency : "USDT";
            Analytics2.click(source, "deposit_now_popup");
            LinkRouter.jumpInnerPage(getContext(), "app://deposit?selectBy=0&currency=" + transferCurrency);
        } else {
            Analytics2.click(source, "transfer_popup");
            // Transfers always use the contract currency, with moveOp=2.
            LinkRouter.jumpInnerPage(getContext(), "app://transfer?moveOp=2&currency=" + currency);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onSpotDepositClicked(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        dismiss();
        Analytics2.click(source, "deposit_now_popup");
        // Deposits the spotCurrency chosen in the spot constructor.
        LinkRouter.jumpInnerPage(getContext(), "app://deposit?selectBy=0&currency=" + this.spotCurrency);
        NBSActionInstrumentation.onClickEventExit();
    }
}
