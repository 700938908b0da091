/*
 * Bottom-sheet pickers that list fiat currency codes and report the tapped code through
 * CurrencySelectListener. Each static show method configures a CurrencyChooserBuilder, builds a
 * CurrencyDialog and shows it, and the dialog copies the builder's settings in its constructor.
 * When the view is created, onCreateView makes the adapter and then calls loadCurrencies. That
 * method either copies the supplied list or, when none was given, fetches codes from
 * CurrencyManager, and applyCurrencies optionally sorts them and stores them in currencies. The
 * search box filters that stored list, and the adapter highlights the default code and shows any
 * balance from the map.
 */
package app.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CollectionUtils;
import app.util.currency.FiatCurrencyUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.android.runtime.widget.recycler.OnItemClickListener;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;

import currency.CurrencyManager;
import currency.FiatCurrency;

import app.net.callback.ResultCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Currency picker dialogs.
 */

public class CurrencyChooser {


    /***********************************C2C******************************************************/
    public static CurrencyDialog showOnC2C(Context context, List<String> currencyList, String defCurrency, final CurrencySelectListener callback) {
        // Keeps the caller's order of currencyList because sorting is off, while search stays on;
        // if currencyList is empty the dialog falls back to fetching codes.
        CurrencyDialog dialog = new CurrencyChooserBuilder(context)
                .setDefCurrency(defCurrency)
                .setCurrencyList(currencyList)
                .setCallback(callback)
                .setEnableSort(false)
                .build();
        dialog.show();
        return dialog;
    }


    /**
     * Shows the given codes in the given order with the search bar hidden.
     */
    public static CurrencyDialog showOnEvneLor(Context context, String defCurrency, List<String> currencyList, final CurrencySelectListener callback) {
        CurrencyDialog dialog = new CurrencyChooserBuilder(context)
                .setDefCurrency(defCurrency)
                .setCurrencyList(currencyList)
                .setCallback(callback)
                .setEnableSearch(false)
                .setEnableSort(false)
                .build();
        dialog.show();
        return dialog;
    }

    /**
     * Same as showOnEvneLor plus balanceMap, whose value for a code is shown beside that code;
     * codes missing from the map show no balance.
     */
    public static CurrencyDialog showOnFiatWithdraw(Context context, String defCurrency, List<String> currencyList, Map<String, String> balanceMap, final CurrencySelectListener callback) {
        CurrencyDialog dialog = new CurrencyChooserBuilder(context)
                .setDefCurrency(defCurrency)
                .setCurrencyList(currencyList)
                .setCallback(callback)
                .setEnableSearch(false)
                .setEnableSort(false)
                .setBalanceMap(balanceMap)
                .build();
        dialog.show();
        return dialog;
    }


    /**
     * No list is passed, so loadCurrencies fetches the visible fiat codes from CurrencyManager,
     * and they are sorted and searchable because both options keep their defaults.
     */
    public static CurrencyDialog showOnSettings(Context context, String defCurrency, final CurrencySelectListener callback) {
        CurrencyDialog dialog = new CurrencyChooserBuilder(context)
                .setDefCurrency(defCurrency)
                .setCallback(callback)
                .build();
        dialog.show();
        return dialog;
    }


    /**
     * Collects options for a CurrencyDialog; the dialog reads these fields once, in its
     * constructor, so changes made after build() do not reach that dialog.
     */
    public static class CurrencyChooserBuilder {
        public boolean enableSort = true;
        public boolean enableSearch = true;

        public Context context;
        public String defCurrency;
        public List currencyList;
        public Map balanceMap;

        public CurrencySelectListener callback;
        /**
         * Zero (the constructor's value) or any negative value leaves the dialog's default height,
         * because CurrencyDialog applies the factor only when it is greater than zero.
         */
        public float maxHeightFactor;

        public CurrencyChooserBuilder(Context context) {
            maxHeightFactor = 0;
            this.context = context;
        }

        @UiThread
        public CurrencyChooserBuilder setDefCurrency(String defCurrency) {
            this.defCurrency = defCurrency;
            return this;
        }

        @UiThread
        public CurrencyChooserBuilder setCurrencyList(List<String> currencyList) {
            this.currencyList = currencyList;
            return this;
        }

        @UiThread
        public CurrencyChooserBuilder setBalanceMap(Map<String, String> balanceMap) {
            this.balanceMap = balanceMap;
            return this;
        }

        @UiThread
        public CurrencyChooserBuilder setCallback(CurrencySelectListener callback) {
            this.callback = callback;
            return this;
        }

        @UiThread
        public CurrencyChooserBuilder setMaxHeightFactor(float factor) {
            this.maxHeightFactor = factor;
            return this;
        }

        /**
         * 默认为true
         */
        @UiThread
        public CurrencyChooserBuilder setEnableSort(boolean enableSort) {
            this.enableSort = enableSort;
            return this;
        }

        /**
         * 默认为true
         */
        @UiThread
        public CurrencyChooserBuilder setEnableSearch(boolean enableSearch) {
            this.enableSearch = enableSearch;
            return this;
        }


        @UiThread
        public CurrencyDialog build() {
            return new CurrencyDialog(this);
        }
    }


    /**
     * Bottom sheet holding the search box and the currency list; currencies keeps the full loaded
     * list that search filters from, while the adapter may hold a filtered subset of it.
     */
    public static class CurrencyDialog extends BaseBottomSheetDialog {
        public final CurrencyChooserBuilder builder;
        public CurrencyAdapter adapter;
        public List currencies = new ArrayList();

        public CurrencySelectListener listener;
        public Map balanceMap;
        public List currencyList;
        public String defCurrency;

        public CurrencyDialog(CurrencyChooserBuilder builder) {
            super(builder.context);
            this.builder = builder;
            this.listener = builder.callback;
            this.defCurrency = builder.defCurrency;

            this.currencyList = builder.currencyList;
            this.balanceMap = builder.balanceMap;
            if (builder.maxHeightFactor > 0) {
                setMaxHeightFactor(builder.maxHeightFactor);
            }
        }

        @Override
        public int getLayoutResId() {
            return R.layout.dialog_choose_fiat_currency;
        }

        /**
         * Sorts in place by String natural order, for example "JPY", "EUR", "USD" becomes "EUR",
         * "JPY", "USD". It writes straight into the adapter, so it may only run after onCreateView
         * has created it.
         */
        private void applyCurrencies(List list) {
            if (builder.enableSort) {
                Collections.sort(list);
            }
            this.currencies = list;
            adapter.setData(list);
        }

        /**
         * An empty currencyList (as judged by CollectionUtils) triggers an asynchronous fetch
         * whose result is applied in onSuccess. Otherwise a copy of currencyList is applied, so
         * sorting never reorders the caller's list.
         */
        public final void loadCurrencies() {
            if (CollectionUtils.isEmpty(currencyList)) {
                ResultCallback<ArrayList<FiatCurrency>> callback = new ResultCallback<ArrayList<FiatCurrency>>() {
                    @Override
                    public void onSuccess(ArrayList<FiatCurrency> result) {
                        LinkedList<String> codes = new LinkedList<>();
                        // A null or empty result still applies an empty list, which clears the
                        // adapter.
                        if (result != null && result.size() > 0) {
                            for (final FiatCurrency fiatCurrency : result) {
                                // Only entries with visible set contribute their code, kept in the
                                // order returned.
                                if (!fiatCurrency.visible) {
                                    continue;
                                }
                                codes.add(fiatCurrency.code);
                            }
                        }
                        applyCurrencies(codes);
                    }

                    @Override
                    public void onError(SelnenorException error) {
                    }
                };
                CurrencyManager.getInstance().getCurrencySymbols(callback);
            } else {
                applyCurrencies(new ArrayList<>(currencyList));
            }
        }

        @Override
        public void onCreateView(@NonNull View contentView) {
            EditText etSearch = contentView.findViewById(R.id.et_search);
            etSearch.setHint(" " + mContext.getString(R.string.InformationSearchurrency));
            View btnSearchClear = findViewById(R.id.btn_search_clear);
            // AllCaps turns typed text into uppercase, and the filter below also uppercases both
            // sides, so matching ignores case either way.
            etSearch.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etSearch.requestFocus();
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Cleared text hides the clear button and restores the full list instead of
                    // filtering against an empty keyword.
                    if (s.length() == 0) {
                        btnSearchClear.setVisibility(View.GONE);
                        adapter.setData(currencies);
                        return;
                    }
                    btnSearchClear.setVisibility(View.VISIBLE);
                    String keyword = s.toString();

                    List filtered = new ArrayList();
                    // Substring match: keyword "US" keeps "USD" but drops "EUR".
                    for (String item : (List<String>) currencies) {
                        if (item.toUpperCase().contains(keyword.toUpperCase())) {
                            filtered.add(item);
                        }
                    }
                    adapter.setData(filtered);
                }
            });
            btnSearchClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Setting empty text fires afterTextChanged, which restores the full list.
                    etSearch.setText("");
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            // Turning search off only hides the search layout; the currencies are still loaded and
            // listed.
            findViewById(R.id.layout_search).setVisibility(builder.enableSearch ? View.VISIBLE : View.GONE);

            RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // The adapter must exist before loadCurrencies runs, since applyCurrencies writes into
            // it directly.
            adapter = new CurrencyAdapter(mContext, defCurrency);
            recyclerView.setAdapter(adapter);
            loadCurrencies();
        }

        /**
         * Binds one row per code; selectedCurrency, taken from defCurrency, marks the current
         * choice.
         */
        public class CurrencyAdapter extends BaseRecyclerAdapter<String> {
            public String selectedCurrency;

            public CurrencyAdapter(Context context, String selectedCurrency) {
                super(context, R.layout.layout_choose_fiat_currency_item);
                this.selectedCurrency = selectedCurrency;
                setOnItemClickListener(new OnItemClickListener<String>() {
                    @Override
                    public void onItemClick(BaseViewHolder2 holder, String o) {
                        // Without a listener a tap does nothing and the sheet stays open; with
                        // one, the code is reported first and then the sheet is dismissed.
                        if (listener != null) {
                            listener.onCurrencySelect(o);
                            dismiss();
                        }
                    }
                });
            }

            @Override
            public void onBindDefViewHolder(BaseViewHolder2 holder, String item) {
                TextView tvName = holder.findViewById(R.id.tv_currency);
                ImageView imgChecked = holder.findViewById(R.id.img_checked);
                // Case-insensitive, so defCurrency "usd" still marks the row "USD".
                boolean selected = StringUtil.equalsIgnoreCase(item, selectedCurrency);
                tvName.setText(item);
                if (selected) {
                    tvName.setTextColor(mContext.getResources().getColor(R.color.main));
                    imgChecked.setVisibility(View.VISIBLE);
                } else {
                    tvName.setTextColor(mContext.getResources().getColor(R.color.text_h2));
                    imgChecked.setVisibility(View.GONE);
                }
                ImageView fiatIv = holder.findViewById(R.id.fiatIv);
                FiatCurrencyUtils.loadCircleImg(item, fiatIv);
                TextView balanceTv = holder.findViewById(R.id.tv_asset_value);
                // The map lookup uses the code exactly as listed, so key case matters. The value
                // is cast to CharSequence and shown as is.
                if (balanceMap != null && balanceMap.get(item) != null) {
                    balanceTv.setText(((CharSequence) balanceMap.get(item)));
                    balanceTv.setVisibility(View.VISIBLE);
                } else {
                    balanceTv.setVisibility(View.GONE);
                }
            }
        }
    }

    public interface CurrencySelectListener {
        void onCurrencySelect(String currency);
    }
}
