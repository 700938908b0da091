/*
 * A view that lists the traders the current user copies, requests the first page of them, and
 * shows them in a RecyclerView with an empty-state view. The constructor inflates the layout and
 * wires the adapter actions, then starts the first fetch, then observes the view model's
 * add-investment LiveData so that each change reloads the list. The adapter actions open an
 * investment dialog, an adjust dialog, the copy-settings screen or a stop-copying confirmation.
 * Stopping posts an uncopy request behind a loading dialog and reloads the list on success. The
 * traders field, the adapter and emptyView are shared by every callback.
 */
package com.selnenor.app.ui.leaderboard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.core.retro.SuccessState;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.leaderboard.item.MyTradersModel;
import com.selnenor.app.ui.leaderboard.widget.ZalmeVikAdjustDialog;
import com.google.gson.Gson;
import app.leaderboard.adapter.MyCopyTradersAdapter;
import app.net.callback.CommonResponseCallback;
import app.url.ApiUrls;
import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;
import com.selnenor.app.manager.user.UserManager;
import app.zalmevik.ZalmeVikInvestmentDialog;
import com.selnenor.android.net.http.HttpUtils;
import app.log.LoadingDialog;
import app.analytics.Analytics2;
import qr.ZalmeVikViewModel;
import app.log.Toast2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCopTraderFragment extends FrameLayout {

    public RecyclerView recyclerView;
    public MyCopyTradersAdapter adapter;
    public BaseActivity activity;
    public List<MyTradersModel.TradersData> traders;
    public View emptyView;
    public ZalmeVikViewModel viewModel;
    /**
     * Only the first page is ever requested here. Both values are sent as strings, so the defaults
     * produce pageNum=1 and pageSize=10.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * Kept so that showLoading can avoid stacking a second dialog and dismissLoading can close and
     * release it.
     */
    public LoadingDialog loadingDialog;

    /**
     * initViews must run before initData, because the callbacks in getTraders use adapter and
     * emptyView, which initViews assigns. The view model is scoped to the activity, so the
     * investment dialog, which receives the same instance, reaches the LiveData this view
     * observes.
     */
    public MyCopTraderFragment(BaseActivity context) {
        super(context);
        activity = context;
        viewModel = new ViewModelProvider(activity).get(ZalmeVikViewModel.class);
        initViews();
        initData();
        // The observer is bound to the activity lifecycle. Each SuccessState emitted, whatever its
        // contents, reloads page one.
        viewModel.getAddInvestmentLD().observe(activity, new Observer<SuccessState>() {
            @Override
            public void onChanged(SuccessState state) {
                getTraders();
            }
        });
    }

    /**
     * This replaces the list reference before fetching. The adapter keeps the list it was built
     * with until onSuccess passes it the new one through setData.
     */
    public final void initData() {
        traders = new ArrayList<>();
        getTraders();
    }

    public final void initViews() {
        View.inflate(activity, R.layout.fragment_copy_traders, this);
        recyclerView = findViewById(R.id.my_traders);
        traders = new ArrayList<>();
        // None of these handlers uses the position argument; each action works from the item or
        // traderId it is given.
        adapter = new MyCopyTradersAdapter(activity, traders, new MyCopyTradersAdapter.OnTraderActionListener() {
            @Override
            public void onAddClick(MyTradersModel.TradersData item, int position) {
                new ZalmeVikInvestmentDialog(activity, item, viewModel).show();
            }

            @Override
            public void onAdjustClick(MyTradersModel.TradersData item, int position) {
                new ZalmeVikAdjustDialog(activity, item).show();
            }

            @Override
            public void onEditClick(MyTradersModel.TradersData item) {
                // A nonzero parentId on the current user blocks opening copy settings and only
                // shows the cannot-copy message.
                if (UserManager.getInstance().getUserInfo().parentId != 0) {
                    Toast2.success(activity.getString(R.string.copy_cannotCopy));
                    return;
                }
                CopySettingActivity.startReally(activity, item.traderId, item.avatar, item.traderNickName, true);
            }

            @Override
            public void onCancelClick(final int traderId, int p, boolean shouldUpgrade) {
                // Only the right button gets a callback, so the uncopy request is sent only when
                // the confirm button is pressed.
                new CommonAlertDialog.Builder(getContext())
                        .setMessageColor(getContext().getResources().getColor(R.color.text_h1))
                        .setMessage(getContext().getString(R.string.copy_stopCopying))
                        .setRightButtonTextColor(getContext().getResources().getColor(R.color.main))
                        .setRightButtonText(getContext().getString(R.string.copy_confirm))
                        .setRightButtonCallback(new CommonAlertDialog.AlertButtonClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog dialog) {
                                uncopyTrader(traderId);
                            }
                        })
                        .build().show();
            }
        });
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        emptyView = findViewById(R.id.no_data);
    }

    /**
     * The raw body first goes through parseResponse, then onSuccess or onError handles the parsed
     * list on the shared fields.
     */
    private void getTraders() {
        HashMap<String, String> param = new HashMap<>();
        param.put("pageSize", String.valueOf(pageSize));
        param.put("pageNum", String.valueOf(pageNum));
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-lb/copier/v3/my-traders"), param, new CommonResponseCallback<ArrayList<MyTradersModel.TradersData>>() {
            @Override
            public void onError(SelnenorException exception) {
                // On error the current list is kept, so the empty view appears only if nothing was
                // loaded earlier.
                emptyView.setVisibility(traders.isEmpty() ? VISIBLE : GONE);
            }

            @Override
            public ArrayList<MyTradersModel.TradersData> parseResponse(String ret) {
                // The top-level "rows" array is mapped element by element with Gson. For example,
                // {"rows":[{...},{...}]} yields two items and {"total":0} yields none. A missing
                // array or a JSONException gives an empty list instead of an exception.
                ArrayList<MyTradersModel.TradersData> dataList = new ArrayList<>();
                try {
                    JSONObject obj = new JSONObject(ret);
                    JSONArray rows = obj.optJSONArray("rows");
                    if (null != rows) {
                        Gson gson = new Gson();
                        for (int i = 0; i < rows.length(); i++) {
                            MyTradersModel.TradersData traders = gson.fromJson(rows.optJSONObject(i).toString(), MyTradersModel.TradersData.class);
                            dataList.add(traders);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return dataList;
            }

            @Override
            public void onSuccess(ArrayList<MyTradersModel.TradersData> data, int code) {
                // The field is replaced so that later isEmpty checks, including the one in
                // onError, see the latest result.
                traders = data;
                adapter.setData(traders);
                emptyView.setVisibility(traders.isEmpty() ? VISIBLE : GONE);
            }
        });
    }

    /**
     * The loading dialog is shown before the request. Both outcomes log copy_trade_stop with the
     * traderId, differing only in the success flag, and both close the loading dialog before doing
     * anything else.
     */
    public final void uncopyTrader(final int traderId) {
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("traderId", traderId);
        HttpUtils.postJson(ApiUrls.getRealUrl("selnenor-lb/user/uncopy"), params, new CommonResponseCallback<String>() {
            @Override
            public void onError(SelnenorException exception) {
                HashMap<String, Object> param = new HashMap<>();
                param.put("traderId", traderId);
                param.put("success", false);
                Analytics2.eventByMap("copy_trade_stop", param);
                dismissLoading();
                // On failure the server message is shown and the list is left unchanged.
                Toast2.error(exception.errorMsg);
            }

            @Override
            public String parseResponse(String ret) {
                return ret;
            }

            @Override
            public void onSuccess(String s, int code) {
                HashMap<String, Object> param = new HashMap<>();
                param.put("traderId", traderId);
                param.put("success", true);
                Analytics2.eventByMap("copy_trade_stop", param);
                dismissLoading();
                // The list is reloaded so that the stopped trader drops out without a manual
                // refresh.
                getTraders();
            }
        });
    }

    /**
     * A dialog that is still showing is reused. A dialog that exists but is hidden is replaced by
     * a new one.
     */
    public void showLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();
    }

    /**
     * Clearing the field makes a second call a no-op and lets showLoading build a fresh dialog
     * next time.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
