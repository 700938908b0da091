/*
 * Shows the user's price alerts grouped by symbol, as expandable categories in a list. On create
 * it fetches a map of symbol to integer, builds one category per entry into the shared groupList,
 * and opens the first category by fetching its alerts. Expanding a category fetches its alerts
 * only once; deleting an alert re-fetches its category. A category whose fetch returns no alerts
 * is dropped from groupList, and an empty groupList swaps the list for the empty view. The single
 * loadingDialog is created in loadSymbols and reused by loadAlerts and deleteAlert, so loadSymbols
 * must run first.
 */
package com.selnenor.app.ui.alert;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.alert.ui.AlertListAdapter;
import app.net.callback.ResultCallback;
import app.log.LoadingDialog;
import app.log.Toast2;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.AlertResponseEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.alert.AlertManager;
import com.selnenor.app.ui.alert.bean.AlertCategoryBean;
import com.selnenor.app.ui.alert.bean.AlertDetailBean;
import com.selnenor.app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class PriceAlertListActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public View emptyView;
    public AlertListAdapter adapter;
    public LoadingDialog loadingDialog;
    /**
     * Raw list of AlertCategoryBean that the network callbacks mutate and that refreshView hands
     * to the adapter.
     */
    public final List groupList = new ArrayList();
    
    /**
     * Creates loadingDialog, which loadAlerts and deleteAlert show without creating it; onCreate
     * calls this after the adapter is attached because the callback ends in refreshView.
     */
    private void loadSymbols() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        AlertManager.getInstance().getAllSymbolList(new ResultCallback<Map<String, Integer>>() {
            @Override
            public void onError(SelnenorException e) {
                loadingDialog.dismiss();
                Toast2.error(e.errorMsg);
            }

            @Override
            public void onSuccess(Map<String, Integer> data) {
                loadingDialog.dismiss();
                // Cleared before refilling so a repeat call replaces the categories. A null or
                // empty map leaves the list empty, and refreshView then shows the empty view.
                groupList.clear();
                if (data != null &&
                        data.size() > 0) {
                    groupList.addAll(buildGroups(data));
                }
                // true makes refreshView also load the first category.
                refreshView(true);
            }
        });
    }

    /**
     * The child's value is cast to AlertEntity for its id. On success the parent category is
     * re-fetched with force true, so its cached children are replaced; if that was the last alert,
     * the empty result removes the category.
     */
    public final void deleteAlert(AlertDetailBean child) {
        AlertResponseEntity.AlertEntity data = (AlertResponseEntity.AlertEntity) child.getValue();
        loadingDialog.show();
        AlertManager.getInstance().deleteAlert(data.id, new ResultCallback<Object>() {
            @Override
            public void onError(SelnenorException e) {
                loadingDialog.dismiss();
                Toast2.error(getResources().getString(R.string.shareDeletefailed));
            }

            @Override
            public void onSuccess(Object data) {
                loadAlerts(child.getParent(), true);
                loadingDialog.dismiss();
                Toast2.success(getResources().getString(R.string.shareSuccessfullydeleted));
            }
        });
    }

    /**
     * With force false, a group that already holds detail data returns with no request. For
     * example, a second expand of a loaded group costs nothing, while a reload after a delete
     * passes true to bypass this check.
     */
    public final void loadAlerts(AlertCategoryBean group, boolean force) {
        if (!force) {
            if (group.hasDetailData()) {
                return;
            }
        }
        String symbol = group.getSymbol();
        loadingDialog.show();
        AlertManager.getInstance().getAlertList(symbol, new ResultCallback<AlertResponseEntity>() {
            @Override
            public void onError(SelnenorException e) {
                loadingDialog.dismiss();
                Toast2.error(e.errorMsg);
            }

            @Override
            public void onSuccess(AlertResponseEntity data) {
                loadingDialog.dismiss();
                List<AlertDetailBean> list = null;
                // Null or empty rows take the else branch: the children are cleared and the
                // category leaves groupList, so a symbol with no alerts disappears from the list.
                if (data.rows != null && data.rows.size() > 0) {
                    list = new ArrayList<>();
                    for (AlertResponseEntity.AlertEntity it : data.rows) {
                        list.add(new AlertDetailBean(it));
                    }
                    group.updateChild(list);
                    group.setExpanded(true);
                } else {
                    group.updateChild(null);
                    groupList.remove(group);
                }
                // false so this refresh does not start another load of the first category.
                refreshView(false);
            }
        });
    }

    /**
     * One category per map entry, with the key and the value passed to AlertCategoryBean in that
     * order; the category order follows the map's iteration order.
     */
    public final List buildGroups(Map<String, Integer> data) {
        List<AlertCategoryBean> list = new ArrayList<>();
        for (Map.Entry<String, Integer> it : data.entrySet()) {
            list.add(new AlertCategoryBean(it.getKey(), it.getValue()));
        }
        return list;
    }

    /**
     *
     * @param defOpen if defOpen, load and expand the first category
     */
    public final void refreshView(boolean defOpen) {
        // For an empty list it returns before setData, so the adapter is not given the empty list.
        if (groupList == null ||
                groupList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        adapter.setData(groupList);
        // The load uses force false, so the first category is fetched only when it has no detail
        // data yet.
        if (defOpen) {
            loadAlerts((AlertCategoryBean) groupList.get(0), false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_alert_list);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(this));
        emptyView = findViewById(R.id.emptyView);
        // Hidden until the first fetch decides between the list and the empty view.
        emptyView.setVisibility(View.GONE);
        adapter = new AlertListAdapter();
        adapter.setOnItemClick(new AlertListAdapter.AlertClickListener() {
            @Override
            public void onExpandedClick(AlertCategoryBean group) {
                // Loaded groups just toggle. Unloaded ones are fetched, and a non-empty result
                // expands them.
                if (group.hasDetailData()) {
                    adapter.changeExpanded(group);
                } else {
                    loadAlerts(group, false);
                }
            }

            @Override
            public void onDeleteClick(AlertDetailBean child) {
                deleteAlert(child);
            }
        });
        recyclerView.setAdapter(adapter);
        loadSymbols();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * The lifecycle, touch and key overrides below only wrap the superclass call in
     * instrumentation hooks.
     */
    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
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
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }
}
