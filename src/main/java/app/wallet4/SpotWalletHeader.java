/*
 * Drives the spot wallet header. It totals the wallet's balances off the main thread, shows the
 * total in USDT and the change since yesterday's snapshot, and hands the sorted balance list to
 * SpotWalletAdapter for the rows below. Work starts only while the header is visible, through
 * onVisible, onRefresh or event-bus messages, and calculated results return through calcTask. The
 * constructor registers with the event bus, so onDestroyFromView is what unregisters it. The total
 * and the snapshot arrive independently, and both paths call refreshChangeData, which waits until
 * the snapshot has arrived.
 */
package app.wallet4;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.task.MainThreadHandler;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.funds.wallet.item.TWalletSpotSnapShot;
import com.selnenor.app.ui.search.SearchCoinActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.analytics.Analytics2;
import app.config.TradeConfig;
import app.event.ShowNumberEvent;
import app.event.UiEvent;
import app.funds.FundsManager;
import app.net.callback.ResultCallback;
import app.util.DecimalUtils;
import app.util.TaskExecutor;
import app.wallet2.FiatAsset;
import androidx.core.content.ContextCompat;
import currency.CurrencyManager;

public class SpotWalletHeader extends RecyclerView.ViewHolder {
    public Activity activity;
    public SpotWalletAdapter adapter;
    public TextView assetText;
    public TextView changeText;
    public View depositLayout;
    public int upColor, downColor;

    /**
     * Carries calculated results back to applyCalculation, which touches views.
     */
    public MainThreadHandler calcTask = new MainThreadHandler("SpotWallet");

    public List assetList = new ArrayList();
    /**
     * Latest total converted to USDT, cached so the total and the change can be redrawn when
     * number masking toggles.
     */
    public double totalUsdt;
    public double yesterdayUsdt;
    /**
     * Set once yesterday's snapshot has loaded; until then the change line is not written.
     */
    public boolean changeReady = false;
    public boolean visible;
    /**
     * Time of the last accepted total-asset event, from System.currentTimeMillis; refreshInterval
     * is compared against it in milliseconds.
     */
    public long lastRefreshTime = 0;
    public long refreshInterval = 300; 

    public SpotWalletHeader(@NonNull View view, Activity activity, SpotWalletAdapter adapter) {
        super(view);
        this.activity = activity;
        this.adapter = adapter;

        TextView assetTv = view.findViewById(R.id.tv_asset_title);
        TextView changeTv = view.findViewById(R.id.tv_change_title);
        assetTv.setText(activity.getString(R.string.walletCWA));
        changeTv.setText(activity.getString(R.string.walletChange) + "(USDT)");

        assetText = view.findViewById(R.id.walletAssetTv);
        changeText = view.findViewById(R.id.changeValueTv);

        changeTv.setOnClickListener(v -> {
            DialogUtils.showBottomTips(activity, R.string.shareTips, R.string.shareChangec);
        });

        upColor = ContextCompat.getColor(view.getContext(), R.color.upColor);
        downColor = ContextCompat.getColor(view.getContext(), R.color.downColor);

        EventBus.getDefault().register(this);

        MaterialButton depositBtn = view.findViewById(R.id.depositNowBtn);
        depositLayout = view.findViewById(R.id.depositLayout);
        depositBtn.setOnClickListener(v -> onDepositClick(v));
        // The deposit prompt stays hidden until the first calculation shows whether any balances
        // exist.
        depositLayout.setVisibility(View.GONE);
    }

    public final void calculateChange() {
        if (!visible) return;
        // Skipped while hidden; otherwise calculateBalances is handed to the executor's
        // calculation task.
        TaskExecutor.INSTANCE.executeCalculateTask(this::calculateBalances);
    }

    public final void applyCalculation(List balances, double dollarValue) {
        applyBalances(balances, dollarValue);
    }

    public final void loadYesterdaySnapshot() {
        if (!visible) return;
        FundsManager.getInstance().getWalletYesterday(new ResultCallback<TWalletSpotSnapShot>() {
            @Override
            public void onSuccess(TWalletSpotSnapShot result) {
                // A null snapshot counts as zero for yesterday, so the change then equals the
                // whole current total.
                yesterdayUsdt = 0;
                changeReady = true;
                if (result != null) {
                    yesterdayUsdt = result.usdtAmount;
                }
                String value = ClipboardUtils.formatDoubleComma3(DecimalUtils.safeFixed(yesterdayUsdt, 2));
                // This can run before the first total is calculated; the change then uses a total
                // of zero until applyBalances redraws it.
                refreshChangeData();
            }

            @Override
            public void onError(SelnenorException error) {

            }
        });
    }

    // Runs off the main thread; the result is applied through calcTask.
    public final void calculateBalances() {
        // Sorts the list in place, then sums each asset's USD value; the final copy lets the
        // posted lambda capture the sum.
        List list = FundsManager.getInstance().getWalletHaveBalance();
        FiatAsset.sortAssetList(list);
        double value = 0;
        for (FiatAsset item : (List<FiatAsset>)list) {
            value += item.assetsUsdValues;
        }
        double finalValue = value;
        calcTask.post(() -> applyCalculation(list, finalValue));
    }

    public final void onDepositClick(View v) {
        Analytics2.click("Wallet", "deposit_now");
        SearchCoinActivity.start(activity, 1);
    }

    public final void applyBalances(List balances, double value) {
        // The summed USD value is converted to USDT here, so totalUsdt and yesterdayUsdt are
        // compared in the same unit.
        totalUsdt = CurrencyManager.getInstance().conversionToUsdt(value);
        this.assetList = balances;

        String value2;
        if (TradeConfig.isShowNumbers()) {
            value2 = StringUtil.formatNumberComma3(DecimalUtils.safeFixed(totalUsdt, 2)) + " USDT";
        } else {
            value2 = "******";
        }

        assetText.setText(value2);

        // Redraws the change against the new total; this does nothing until the snapshot has
        // loaded.
        refreshChangeData();

        adapter.updateData(assetList);
        // An empty balance list shows the deposit prompt in place of any rows.
        if (assetList.size() > 0) {
            depositLayout.setVisibility(View.GONE);
        } else {
            depositLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onDestroyFromView() {
        EventBus.getDefault().unregister(this);
    }

    public void onRefresh() {
        calculateChange();
        loadYesterdaySnapshot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowNumber(ShowNumberEvent msg) {
        // Redraws from cached totals without recalculating, then refreshes the adapter so asset
        // rows re-apply or drop their masks.
        if (TradeConfig.isShowNumbers()) {
            assetText.setText(StringUtil.formatNumberComma3(DecimalUtils.safeFixed(totalUsdt, 2)) + " USDT");
        } else {
            assetText.setText("******");
        }
        refreshChangeData();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void onVisible(boolean visible) {
        this.visible = visible;
        // Both calls return early when visibility is false, so hiding the header only stops future
        // work.
        calculateChange();
        loadYesterdaySnapshot();
    }

    @Subscribe
    public void receiveMsgAndRefresh(UiEvent event) {
        if (!visible) {
            return;
        }

        // Wallet events recalculate every time and do not touch the throttle timestamp.
        if (event.msg.equals("_ui_event_wallet")) {
            calculateChange();
        }

        if (event.msg.equals("_ui_event_total_asset")) {
            long now = System.currentTimeMillis();
            // Total-asset events are throttled with refreshInterval 300: an event 200 ms after the
            // last accepted one is dropped, while one 350 ms after is accepted and restarts the
            // window.
            if (now - lastRefreshTime < refreshInterval) {
                return;
            }
            lastRefreshTime = now;
            calculateChange();
        }
    }

    public void refreshChangeData() {
        if (!changeReady) {
            return;
        }

        String value;
        // For example, a total of 120.5 against yesterday's 100 gives 20.5, shown with two
        // decimals in the up color.
        double changeValue = totalUsdt - yesterdayUsdt;

        if (TradeConfig.isShowNumbers()) {
            value = ClipboardUtils.formatDoubleComma3(DecimalUtils.safeFixed(changeValue, 2));
            changeText.setText(value);
        } else {
            changeText.setText("******");
        }

        // Zero counts as a rise, and the color is set even while the number is masked.
        if (changeValue < 0) {
            changeText.setTextColor(downColor);
        } else {
            changeText.setTextColor(upColor);
        }
    }
}
