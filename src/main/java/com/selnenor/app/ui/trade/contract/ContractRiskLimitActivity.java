/*
 * Shows the risk-limit tiers configured for one contract symbol as a single-choice list, and lets
 * the user pick a new tier that is sent to the trade service. onCreate reads the symbol, position
 * side and current limit from the launching Intent, loads the tiers from ConfigManager into
 * riskLimits and binds them through RiskLimitAdapter. A tap builds a request map, shows a loading
 * dialog and calls TradeManager; on success the tick moves to the new tier and the screen closes
 * with RESULT_OK shortly after. The lifecycle, touch and key overrides only wrap the superclass
 * calls with instrumentation hooks.
 */
package com.selnenor.app.ui.trade.contract;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.net.callback.ResultCallback;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.RiskLimit;
import com.selnenor.app.manager.trade.TradeManager;
import com.selnenor.app.ui.base.BaseActivity;

import app.util.DecimalUtils;
import app.leverage.LeverageUtils;
import app.log.LoadingDialog;
import app.log.Toast2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class ContractRiskLimitActivity extends BaseActivity {

    /**
     * Reads the activity's riskLimits, currency, symbol and selectedLimit directly, so those
     * fields must be set before the list first draws, which happens after onCreate returns.
     */
    public class RiskLimitAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return riskLimits.size();
        }

        @Override
        public Object getItem(int position) {
            return riskLimits.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled: a new row is inflated and its three views cached in a ViewHolder tag
         * only when convertView is null, and every call then rebinds all three views.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(ContractRiskLimitActivity.this).inflate(R.layout.line_item_with_left_select, null);
                ViewHolder holder = new ViewHolder();
                holder.titleText = (TextView) convertView.findViewById(R.id.txt_line_item_name);
                holder.selectIcon = (ImageView) convertView.findViewById(R.id.select_line_item);
                holder.leverageText = (TextView) convertView.findViewById(R.id.max_leverage_tv);
                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            // riskLimits is a raw list, so each element is cast to RiskLimit.SubRiskLimits; the
            // title is the shortened limit followed by the contract currency.
            holder.titleText.setText(StringUtil.format("%s %s", formatLimit(((RiskLimit.SubRiskLimits) riskLimits.get(position)).limit), currency));
            CharSequence leverageText = StringUtil.format("%s %sx", StringUtil.getString(R.string.trade_max_leverage), LeverageUtils.getRiskMaxLeverage(symbol, ((RiskLimit.SubRiskLimits) riskLimits.get(position)).initialMarginEr));
            // From API 28 upward the formatted leverage text is copied into a
            // SpannableStringBuilder before it is set on the TextView.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                leverageText = new SpannableStringBuilder(leverageText);
            }
            holder.leverageText.setText(leverageText);
            // The tick is chosen by comparing limit values, so every row whose limit equals
            // selectedLimit shows it, and no row does when the Intent carried no limit and no tier
            // equals the default 0.
            if (selectedLimit == ((RiskLimit.SubRiskLimits) riskLimits.get(position)).limit) {
                holder.selectIcon.setVisibility(View.VISIBLE);
            } else {
                holder.selectIcon.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Values under 1000 print as they are, so 999 gives "999"; 1500 becomes 1500 / 1000f =
         * 1.5, String.valueOf gives "1.5", which is passed through removeExtraZeroAtEnd before "K"
         * is appended.
         */
        public final String formatLimit(long limit) {
            if (limit >= 1000) {
                return DecimalUtils.removeExtraZeroAtEnd(String.valueOf(limit / 1000f)) + "K";
            }
            return limit + "";
        }
    }

    /**
     * Caches the row's views so getView does not repeat findViewById on recycled rows.
     */
    public static class ViewHolder {
        public TextView titleText;

        public ImageView selectIcon;

        public TextView leverageText;
    }
    public LoadingDialog loadingDialog8;
    public ArrayList riskLimits = new ArrayList();

    /**
     * Limit of the tier shown as chosen; it starts from the Intent and is replaced only after a
     * successful update.
     */
    public long selectedLimit;
    public String posSide;
    public String symbol = "";
    public RiskLimitAdapter adapter;
    public boolean twoWay;
    public String currency;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_limit);
        final Intent intent = getIntent();
        symbol = intent.getStringExtra("symbol");
        posSide = intent.getStringExtra("posSide");
        // A missing extra falls back to "Merged", the same value one-way contracts always send.
        if (posSide == null) {
            posSide = "Merged";
        }
        selectedLimit = intent.getLongExtra("risklimit", 0);
        twoWay = SymbolUtils.isSupportTwoWayContract(symbol);
        setupHeaderBar();
        riskLimits = ConfigManager.getInstance().getRiskLimits(symbol);
        ListView listView = (ListView) findViewById(R.id.list_risk_limit);
        adapter = new RiskLimitAdapter();
        listView.setAdapter(adapter);

        TextView hintTextView = (TextView) findViewById(R.id.txt_risklimit_hint);
        // This local currency shadows the field; it feeds the hint text and is copied into the
        // field afterwards for the adapter's row titles.
        String currency = ConfigManager.getInstance().contractCurrency(symbol);
        String hintTemplate = getResources().getString(R.string.tradeRiskLimitDesc);
        // The hint template gets six arguments in this order: symbol, two empty strings, the
        // contract increase, the currency and the fixed "0.5%".
        hintTextView.setText(StringUtil.format(hintTemplate, symbol, "", "", ConfigManager.getInstance().contractIncrease(symbol), currency, "0.5%"));
        currency = ConfigManager.getInstance().contractCurrency(symbol);

        this.currency = currency;

        loadingDialog8 = new LoadingDialog(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position);
                // Guards against a null list or a position past its end before casting the
                // element.
                if (riskLimits == null || position >= riskLimits.size()) {
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                final long limit = ((RiskLimit.SubRiskLimits) riskLimits.get(position)).limit;
                loadingDialog8.show();
                Map<String, String> map = new HashMap<>();
                map.put("symbol", symbol);
                // _t carries the current time in milliseconds with each request.
                map.put("_t", String.valueOf(System.currentTimeMillis()));
                // Two-way contracts send the tier limit unchanged with the chosen side; otherwise
                // the limit is multiplied by the symbol's value scale, e.g. 200 with scale 10000
                // is sent as "2000000", and the side is forced to "Merged".
                if (twoWay) {
                    map.put("riskLimitRv", String.valueOf(limit));
                    map.put("posSide", posSide);
                } else {
                    map.put("riskLimitEv", String.valueOf(limit * ConfigManager.getInstance().contractValueScaleMap(symbol)));
                    map.put("posSide", "Merged");
                }
                TradeManager.getInstance().updateContractRiskLimit(map, twoWay, new ResultCallback<Boolean>() {
                    @Override
                    public void onError(SelnenorException exception) {
                        // The dialog is dismissed on both outcomes; on error selectedLimit and the
                        // list stay unchanged.
                        loadingDialog8.dismiss();
                        Toast2.error(exception.errorMsg);
                    }

                    @Override
                    public void onSuccess(Boolean response) {
                        // The new tick is drawn first, and the 600 ms delay keeps it visible
                        // briefly before the screen closes.
                        selectedLimit = limit;
                        adapter.notifyDataSetChanged();
                        loadingDialog8.dismiss();
                        listView.postDelayed(this::finishWithResult, 600);
                    }

                    // setResult and finish resolve to the enclosing activity, so the caller
                    // receives RESULT_OK only after a successful update.
                    private void finishWithResult() {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void setupHeaderBar() {
        ((ImageView) findViewById(R.id.activity_header_back)).setOnClickListener(v -> onBackClick(v));
        ((TextView) findViewById(R.id.activity_header_title)).setText(getResources().getString(R.string.tradeAdjustedRiskLimit));
    }

    /**
     * Closing through the back icon sets no result, so the caller gets Android's default
     * RESULT_CANCELED.
     */
    private void onBackClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        this.finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Reports each touch to the gesture instrumentation before normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
