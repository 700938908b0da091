/*
 * Bottom sheet dialog that shows an APR chart for one currency and account type, with one toggle
 * per period key ("1D", "1M"). onCreateView builds a button for each key and selects "1D".
 * selectType highlights the matching button and shows either the cached list or a loading view,
 * fetching when nothing is cached. fetchApr sorts the response by date, caches it under its key
 * and redraws only if that key is still selected. The selectedType and aprCache fields tie the
 * click handlers, the renderer and the network callback together.
 */
package app.lending;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CollectionUtils;
import app.util.DensityUtils;
import app.util.DrawableUtils2;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.lending.LendingHttpApi;
import com.selnenor.app.manager.lending.item.LendingApr;
import com.selnenor.app.ui.lending.widget.LendingAPRView;

import decoration.DebouncedClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.callback.CallbackListener;
import app.net.callback.ResultCallback;

public class LendingAprDialog extends BaseBottomSheetDialog {
    public String currency;
    public String selectedType;
    public int accountType;
    public LendingAPRView aprView;
    public View loadingView;
    public TextView tvAprValue;
    /**
     * Period keys; each one is used as the button text, the cache key and the match key in
     * selectType, so all three must stay identical.
     */
    public List typeKeys = new ArrayList();
    public List typeViews = new ArrayList();
    /**
     * Maps a period key to its date-sorted APR list.
     */
    public Map aprCache = new HashMap();
    public String aprValue = "--";

    /**
     * Keys are added here so they already exist when onCreateView calls addTypeButtons.
     */
    public LendingAprDialog(Context context, String aprValue, String currency, int accountType) {
        super(context);
        typeKeys.add("1D");
        typeKeys.add("1M");
        this.currency = currency;
        this.accountType = accountType;
        this.aprValue = aprValue;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_lending_apr;
    }

    @Override
    public void onCreateView(View v) {
        v.findViewById(R.id.closeIv).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                LendingAprDialog.this.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        aprView = (LendingAPRView) v.findViewById(R.id.apr_view);
        loadingView = v.findViewById(R.id.loading_view);
        tvAprValue = (TextView) v.findViewById(R.id.tv_apr_value);
        addTypeButtons((LinearLayout) v.findViewById(R.id.layout_types));
        // The cache is empty on first open, so this shows the loading view and starts the "1D"
        // fetch.
        selectType("1D", true);
        aprView.setCallback(new CallbackListener<LendingApr>() {
            @Override
            public void onCallback(LendingApr result) {
            }
        });
    }

    public final void addTypeButtons(LinearLayout layout) {
        // Clearing both first stops a second call from duplicating buttons or leaving stale views
        // in typeViews.
        layout.removeAllViews();
        typeViews.clear();
        Context context = getContext();
        for (String type : (List<String>) typeKeys) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setText(type);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            tv.setTextColor(context.getResources().getColor(R.color.text_h1));
            layout.addView(tv, new LinearLayout.LayoutParams(DensityUtils.dp2Px(26.0f), DensityUtils.dp2px(22.0f)));
            typeViews.add(tv);
            tv.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Tapping the period already selected does nothing, which avoids a redundant
                    // reload.
                    if (!StringUtil.equals(type, selectedType)) {
                        selectType(type, true);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    public final void selectType(String type, boolean needLoad) {
        selectedType = type;
        Context context = getContext();
        for (TextView tv : (List<TextView>) typeViews) {
            // Buttons are matched by their displayed text, not by position.
            if (StringUtil.equals(tv.getText().toString(), type)) {
                tv.setBackground(DrawableUtils2.createSolidDrawable(context, 4.0f, context.getResources().getColor(R.color.card_bg_ahead)));
            } else {
                tv.setBackground(null);
            }
        }
        List cacheList = (List) aprCache.get(type);
        // A missing or empty list shows loading; needLoad false lets the fetch callback re-render
        // without starting another request.
        if (CollectionUtils.isEmpty(cacheList)) {
            loadingView.setVisibility(View.VISIBLE);
            aprView.setVisibility(View.GONE);
            if (needLoad) {
                fetchApr(type);
                return;
            }
            return;
        }
        loadingView.setVisibility(View.GONE);
        aprView.setVisibility(View.VISIBLE);
        // The headline value is the one passed to the constructor, the same for every period.
        tvAprValue.setText(aprValue);
        aprView.setData(cacheList, selectedType);
    }

    public final void fetchApr(final String type) {
        // selectedType equals type here because selectType assigns it before calling fetchApr.
        LendingHttpApi.getLendingApr(currency, accountType, selectedType, true, new ResultCallback<List<LendingApr>>() {

            // 按日期升序排列
            class AprDateComparator implements Comparator<LendingApr> {
                AprDateComparator() {
                }

                @Override
                public int compare(LendingApr o1, LendingApr o2) {
                    return Long.compare(o1.date, o2.date);
                }
            }

            @Override
            public void onSuccess(List<LendingApr> result) {
                // Sorts in place, oldest first, so the chart gets the points in chronological
                // order.
                Collections.sort(result, new AprDateComparator());
                // An empty result is cached too, but selectType treats it as empty and fetches
                // again the next time it is selected.
                aprCache.put(type, result);
                // A late reply for a period the user has left only fills the cache. For example,
                // "1M" arriving after a switch back to "1D" does not redraw.
                if (StringUtil.equals(type, selectedType) && result.size() > 0) {
                    selectType(selectedType, false);
                }
                if (StringUtil.equals(type, selectedType)) {
                    loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(SelnenorException e) {
                if (StringUtil.equals(type, selectedType)) {
                    loadingView.setVisibility(View.GONE);
                    // Clearing the selection lets a tap on the same button pass the equality check
                    // in the click listener and retry.
                    selectedType = null;
                }
            }
        });
    }
}
