/*
 * Shows a bottom sheet for picking a margin currency, for either borrowing or repaying.
 * onCreateView builds the list once. It uses either a single USDT entry from the risk wallet or
 * the spot margin asset list, keeps only assets with debt in repay mode, and sorts by USD value.
 * The search box then filters that stored list on every edit. CurrencyAdapter shows each asset
 * with the amount that fits the mode, and a tap passes the currency code to the listener and
 * closes the sheet.
 */
package com.selnenor.app.ui.main.tabspot.margin;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DecimalUtils;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.ras.RasManager;
import com.selnenor.app.manager.funds.ras.bean.RiskWalletBean;
import app.wallet2.MarginAsset;
import app.url.ApiUrls;
import app.funds.FundsManager;
import app.market2.MarketManager;
import currency.CurrencyManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MarginCurrencyDialog extends BaseBottomSheetDialog {

    public interface CurrencySelectListener {
        void onCurrencySelect(String currency);
    }

    /**
     * Receives the picked currency code just before the sheet is dismissed.
     */
    public CurrencySelectListener listener;
    public CurrencyAdapter adapter;
    public static final String REPAY = "repay";
    public static final String BORROW = "borrow";
    /**
     * Either REPAY or BORROW; any value other than BORROW takes the repay path for sheet height,
     * filtering, sorting, the column header and the row values.
     */
    public String mode;
    /**
     * Full, unfiltered list of MarginAsset items built in onCreateView. The search watcher filters
     * a copy from it and sets it back when the box is emptied, so searches never shrink it.
     */
    public List currencyList;
    /**
     * When true, the list holds one USDT entry built from the risk wallet's debt instead of the
     * spot margin assets.
     */
    public boolean riskMode;

    public MarginCurrencyDialog(Context context, String mode, CurrencySelectListener listener) {
        this(context, mode, false, listener);
    }

    public MarginCurrencyDialog(Context context, String mode, boolean riskMode, CurrencySelectListener listener) {
        super(context);
        this.listener = listener;
        this.mode = mode;
        this.riskMode = riskMode;
        // Borrow mode lists every margin asset, so it gets a taller sheet: a factor of 0.7 against
        // 0.4 for repay.
        if (BORROW.equals(mode)) {
            setMaxHeightFactor(0.7f);
        } else {
            setMaxHeightFactor(0.4f);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_choose_margin_currency;
    }

    @Override
    public void onCreateView(View view) {
        EditText editText = view.findViewById(R.id.et_search);
        String coin = mContext.getString(R.string.InformationSearchurrency);
        String hint = " " + coin;
        editText.setHint(hint);
        View clearView = findViewById(R.id.btn_search_clear);
        // Input is forced to upper case, and the match below upper-cases both sides too, so the
        // search ignores case either way.
        InputFilter[] allFilter = new InputFilter[]{new InputFilter.AllCaps()};
        editText.setFilters(allFilter);
        editText.requestFocus();

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box hides the clear button and shows the whole list again.
                if (s.length() == 0) {
                    clearView.setVisibility(View.GONE);
                    adapter.setData(currencyList);
                    return;
                }

                clearView.setVisibility(View.VISIBLE);
                String key = s.toString();
                List<MarginAsset> filterList = new ArrayList<>();
                // Substring match on the currency code, so typing SD keeps USDT.
                for (Object item : currencyList) {
                    MarginAsset currency = (MarginAsset) item;
                    if (currency.currency.toUpperCase().contains(key.toUpperCase())) {
                        filterList.add(currency);
                    }
                }
                adapter.setData(filterList);
            }
        });
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Setting empty text fires afterTextChanged with length zero, which restores the
                // full list.
                editText.setText("");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CurrencyAdapter(mContext);
        recyclerView.setAdapter(adapter);

        List<MarginAsset> tempList;
        if (riskMode) {
            tempList = new ArrayList<>(1);
            RiskWalletBean riskWalletBean = RasManager.getInstance().getRiskWalletByCurrency("USDT");
            // Debt is contract debt plus interest, fixed to 8 decimals; a missing risk wallet
            // counts as zero debt.
            double debtCoinValue = riskWalletBean == null ? 0 : DecimalUtils.safeFixedUpDouble(DecimalUtils.add(riskWalletBean.totalContractDebtRv, riskWalletBean.totalInterestRv), 8);
            double coinUsdPrice = MarketManager.getInstance().getSpot24HIndexPrice("USDT");
            double coinUsdtPrice = CurrencyManager.getInstance().convertUsdToUsdt(coinUsdPrice);
            // The USD index price of USDT is converted to USDT and multiplied by the debt; for
            // example, a debt of 50 at a converted price of 1.0 gives 50.
            double debtUsdtValue = DecimalUtils.multiply(coinUsdtPrice, debtCoinValue);
            tempList.add(new MarginAsset("USDT", 0, 0, debtCoinValue, 0, debtUsdtValue, 0));
        } else {
            tempList = FundsManager.getInstance().getSpotMarginCurrencyAssetList(false);
        }

        if (BORROW.equals(mode)) {
            // Borrow mode keeps the same list object, so the sort below also reorders
            // currencyList, with the highest available USD value first.
            currencyList = tempList;
            Collections.sort(tempList, (o1, o2) -> Double.compare(o2.availableUsdValue, o1.availableUsdValue));
        } else {
            currencyList = new ArrayList();
            for (Object item : tempList) {
                MarginAsset asset = (MarginAsset) item;
                // Repay mode keeps only assets whose debt is above zero.
                if (asset.debt > 0) {
                    currencyList.add(asset);
                }
            }
            // Sort by debt value descending; equal values stay ordered by currency name
            Collections.sort(currencyList, (o1, o2) -> ((MarginAsset) o1).currency.compareTo(((MarginAsset) o2).currency));
            // This two-pass ordering relies on Collections.sort being stable.
            Collections.sort(currencyList, (o1, o2) -> Double.compare(((MarginAsset) o2).debtUsdValue, ((MarginAsset) o1).debtUsdValue));
        }

        adapter.setData(currencyList);

        // With nothing to show, the empty view replaces the list.
        if (currencyList.size() <= 0) {
            findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        TextView rightText = findViewById(R.id.rightTv);
        // The header matches the value column the adapter fills: account balance for borrow, debt
        // otherwise.
        if (BORROW.equals(mode)) {
            rightText.setText(R.string.accountBalance);
        } else {
            rightText.setText(StringUtil.getString(R.string.margin_debt));
        }
    }

    /**
     * Binds MarginAsset rows and reads the enclosing dialog's mode and listener.
     */
    public class CurrencyAdapter extends BaseRecyclerAdapter<MarginAsset> {

        public CurrencyAdapter(Context context) {
            super(context, R.layout.adapter_margin_currency_select);
            setOnItemClickListener((holder, item) -> selectItem(holder, item));
        }

        /**
         * Passes only the currency code back, then closes the sheet.
         */
        public final void selectItem(BaseViewHolder2 holder, MarginAsset item) {
            listener.onCurrencySelect(item.currency);
            dismiss();
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, MarginAsset data) {
            holder.setText(R.id.currencyTv, ConfigManager.getInstance().getSpotDisplayCurrencyName(data.currency));
            holder.setText(R.id.coinNameTv, ConfigManager.getInstance().currencyName(data.currency));
            ImageView imageView = (ImageView) holder.findViewById(R.id.currencyIv);
            Glide.with(mContext).load(ApiUrls.getCoinImageUrl(data.currency)).into(imageView);

            // Borrow rows show the available amount and its USD value; repay rows show the debt
            // and its USD value. Each amount is fixed to the currency's configured precision and
            // grouped with commas.
            double value = BORROW.equals(mode) ? data.available : data.debt;
            String itemValue = DecimalUtils.safeFixed(value, ConfigManager.getInstance().currencyValuePrecision(data.currency));
            holder.setText(R.id.valueTv, StringUtil.formatNumberComma3(itemValue));
            double usdValue = BORROW.equals(mode) ? data.availableUsdValue : data.debtUsdValue;
            // The USD value is converted into the display currency and shown after the prefix that
            // combineSpecialCurrencySymbol builds around "≈ ".
            String itemValueSpecial = StringUtil.formatNumberComma3(CurrencyManager.getInstance().getSpecialCurrencyValueByUsdvalue(usdValue));
            holder.setText(R.id.faitTv, CurrencyManager.getInstance().combineSpecialCurrencySymbol("", "≈ ") + itemValueSpecial);
        }
    }
}
