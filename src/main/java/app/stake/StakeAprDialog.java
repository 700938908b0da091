/*
 * Bottom sheet that charts staking APR for four periods (1W, 1M, 3M and 1Y) and shows a headline
 * APR value. The period tabs are built in code. Selecting a tab highlights it and then either
 * draws cached data at once or shows a loading view and fetches the data through StakeRepository.
 * Results are kept in aprCache for each period, and a fetch callback redraws only when its period
 * is still the selected one. The chart's callback overwrites the headline with the APR of
 * whichever item it reports.
 */
package app.stake;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DensityUtils;
import app.util.DrawableUtils2;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.main.tabwallet.web3.bean.StakeAPR;
import com.selnenor.app.ui.main.tabwallet.web3.widget.APRView;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.callback.CallbackListener;
import app.net.callback.ResultCallback;
import decoration.DebouncedClickListener;

public class StakeAprDialog extends BaseBottomSheetDialog {
    /**
     * The period currently highlighted; fetchApr compares its own period with this value, so a
     * late result for another tab does not redraw the chart.
     */
    public String selectedPeriod;

    public List<String> periods = new ArrayList<>();
    public List<TextView> periodViews = new ArrayList<>();
    public APRView aprView;
    public View loadingView;
    public TextView aprValueView;
    /**
     * Keyed by period label; the constructor seeds it with the given StakeAPR under its type, so
     * when that type is 1W the first selection needs no fetch.
     */
    public Map<String, StakeAPR> aprCache = new HashMap<>();
    /**
     * True while a fetch is in flight; tab clicks are ignored and further fetches are skipped
     * until it is cleared on success or error.
     */
    public boolean loading;
    /**
     * Headline text supplied by the caller; selectPeriod decides when it replaces the loaded
     * value.
     */
    public String fixedApr;

    public StakeAprDialog(Context context, StakeAPR stakeAPR, String fixedApr) {
        super(context);
        if (stakeAPR != null) {
            aprCache.put(stakeAPR.type, stakeAPR);
        }
        // These labels serve as cache keys, as the period argument to getAPR and as the tab text
        // matched in selectPeriod, so all three must stay identical.
        periods.add("1W");
        periods.add("1M");
        periods.add("3M");
        periods.add("1Y");
        this.fixedApr = fixedApr;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_stake_apr;
    }

    @Override
    public void onCreateView(View view) {
        view.findViewById(R.id.closeIv).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        aprView = view.findViewById(R.id.apr_view);
        loadingView = view.findViewById(R.id.loading_view);
        aprValueView = view.findViewById(R.id.tv_apr_value);
        LinearLayout layoutTabs = view.findViewById(R.id.layout_types);
        // The tabs must exist before selectPeriod runs, because it finds the highlight by scanning
        // periodViews.
        buildPeriodTabs(layoutTabs);

        // Opens on 1W, which starts a fetch only when the constructor did not seed that period.
        selectPeriod("1W");

        // Set after the initial selection, so the headline first shows the value chosen in
        // selectPeriod and changes only when the chart reports an item.
        aprView.setCallback(new CallbackListener<StakeAPR.Item>() {

            @Override
            public void onCallback(StakeAPR.Item item) {
                aprValueView.setText(item.apr + "%");
            }
        });
    }

    private void buildPeriodTabs(LinearLayout layout) {
        // Clearing both the layout and periodViews keeps the two in step if the tabs are rebuilt.
        layout.removeAllViews();
        periodViews.clear();
        Context context = getContext();
        for (String period : periods) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setText(period);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setTextColor(context.getResources().getColor(R.color.text_h1));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2Px(28), DensityUtils.dp2px(20));
            layout.addView(tv, params);
            periodViews.add(tv);
            tv.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // A click is ignored while a fetch runs or when it lands on the tab already
                    // selected; blocking during loading also avoids highlighting a tab whose fetch
                    // fetchApr would skip.
                    if (!loading && !StringUtil.equals(period, selectedPeriod)) {
                        selectPeriod(period);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    public final void selectPeriod(String period) {
        this.selectedPeriod = period;
        Context context = getContext();
        for (TextView tv : periodViews) {
            // The highlight is chosen by comparing tab text with period, so each label must be
            // unique.
            if (StringUtil.equals(tv.getText().toString(), period)) {
                int color = context.getResources().getColor(R.color.coin_bg);
                tv.setBackground(DrawableUtils2.createSolidDrawable(context, 4, color));
            } else {
                tv.setBackground(null);
            }
        }
        StakeAPR stakeAPR = aprCache.get(period);
        // On a cache miss, the loading view is shown and a fetch starts; on success the fetch
        // calls this method again for the same period, which then hits the cache.
        if (stakeAPR == null) {
            loadingView.setVisibility(View.VISIBLE);
            aprView.setVisibility(View.GONE);
            fetchApr(period);
        } else {
            loadingView.setVisibility(View.GONE);
            aprView.setVisibility(View.VISIBLE);

            // A usable APR text from the caller takes precedence over the latest loaded value
            if (TextUtils.isEmpty(fixedApr) || "--".equals(fixedApr)) {
                // For example, with fixedApr null, empty or "--" and a last APR of 5.2, the
                // headline shows 5.2%; a fixedApr of 12% is shown as given.
                aprValueView.setText(stakeAPR.getLastAPR() + "%");
            } else {
                aprValueView.setText(fixedApr);
            }

            aprView.setData(stakeAPR);
        }
    }

    private void fetchApr(String period) {
        // Only one request runs at a time; a second call while one is loading returns without
        // fetching.
        if (loading) {
            return;
        }
        loading = true;
        StakeRepository.getInstance().getAPR(period, new ResultCallback<StakeAPR>() {
            @Override
            public void onError(SelnenorException e) {
                // On error nothing is cached for this period, so selecting it again retries the
                // fetch.
                loading = false;
            }

            @Override
            public void onSuccess(StakeAPR stakeAPR) {
                loading = false;
                // The result is cached even if the user has moved to another tab, so going back to
                // this period draws at once.
                aprCache.put(period, stakeAPR);
                if (StringUtil.equals(period, selectedPeriod)) {
                    selectPeriod(selectedPeriod);
                }
            }
        });
    }
}
