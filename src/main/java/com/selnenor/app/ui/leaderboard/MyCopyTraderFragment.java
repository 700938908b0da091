/*
 * Shows the traders the current user copies in a RecyclerView, loaded from a paged server endpoint
 * and re-rendered whenever the list or the user's copier info changes. The constructor inflates
 * the layout, wires the adapter's action callbacks and starts the first load. It then observes the
 * shared view model so that an added investment triggers a reload. A load with isComplete false is
 * followed by a copier-info request, whose result sets shouldUpgrade on every loaded row. All
 * requests share one loading-dialog field, and stopping a copy reloads the list on success.
 */
package com.selnenor.app.ui.leaderboard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.core.retro.SuccessState;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.manager.user.UserStateInfo;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.leaderboard.item.CopierInfo;
import com.selnenor.app.ui.leaderboard.item.MyTradersModel;
import com.selnenor.app.ui.leaderboard.widget.ZalmeVikAdjustDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.leaderboard.adapter.MyCopyTradersAdapter;
import app.analytics.Analytics2;
import app.url.ApiUrls;
import app.net.callback.CommonResponseCallback;
import app.zalmevik.ZalmeVikInvestmentDialog;
import event.MyTradersRefreshedEvent;
import app.util.JsonUtil;
import qr.ZalmeVikViewModel;
import app.log.LoadingDialog;
import app.log.Toast2;

public class MyCopyTraderFragment extends FrameLayout {

    public BaseActivity activity;
    public RecyclerView recyclerView;
    public MyCopyTradersAdapter adapter;
    public LoadingDialog loadingDialog;
    /**
     * Both values are sent as string query parameters on each loadMyTraders request.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    public View noDataView;
    /**
     * Each successful load replaces this list with a new one. It starts empty so that the isEmpty
     * check in onError never sees null.
     */
    public List<MyTradersModel.TradersData> tradersData;
    /**
     * Stays null until getKolApplication succeeds. While it is null, onEditClick opens
     * SmartCopySettingActivity and bindTraders leaves shouldUpgrade untouched.
     */
    public CopierInfo copierInfo;
    public ZalmeVikViewModel viewModel;

    public MyCopyTraderFragment(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        // The view model is scoped to the activity, so the investment dialog built in onAddClick
        // gets this same instance and its LiveData.
        viewModel = new ViewModelProvider(activity).get(ZalmeVikViewModel.class);
        // initViews must run first because the load callbacks use adapter and noDataView.
        initViews();
        initData();
        // If the LiveData already holds a value when this observer becomes active, LiveData
        // delivers it, which causes one extra reload.
        viewModel.getAddInvestmentLD().observe(activity, successState2 -> onAddInvestmentChanged(successState2));
    }

    public final void onAddInvestmentChanged(SuccessState successState) {
        // Passing false means the copier info is fetched again after the list arrives.
        loadMyTraders(false);
    }

    private void getKolApplication() {
        showLoadingDialog();
        String url = "selnenor-lb/user/application";
        HttpUtils.get(ApiUrls.getRealUrl(url), new CommonResponseCallback<CopierInfo>() {
            public void onSuccess(CopierInfo copierInfo, int code) {
                cancelLoadingDialog();
                UserStateInfo userInfo = UserManager.getInstance().getUserInfo();
                userInfo.updateCopierInfo(copierInfo);
                MyCopyTraderFragment.this.copierInfo = userInfo.copierInfo; //应该获取最新的，不能使用返回的那个
                // Only rows already in the adapter are stamped. notifyDataSetChanged then redraws
                // them with the new flag.
                if (adapter != null && !adapter.getData().isEmpty() && userInfo.copierInfo != null) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).shouldUpgrade = userInfo.copierInfo.shouldUpgrade();
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public CopierInfo parseResponse(String responseText) {
                return JsonUtil.fromJson(responseText, CopierInfo.class);
            }

            @Override
            public void onError(SelnenorException e) {
                // On failure only the dialog closes, and copierInfo keeps whatever value it had
                // before.
                cancelLoadingDialog();
            }
        });
    }

    /**
     * 取消Loading窗
     */
    public void cancelLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field lets showLoadingDialog create a fresh dialog next time, and makes
            // a second cancel call do nothing.
            loadingDialog = null;
        }
    }

    /**
     * status picks the endpoint: true posts to user/uncopy and false posts to copier/stop-copy.
     * Both send traderId in the JSON body.
     */
    public final void stopCopying(int traderId, boolean status) {
        showLoadingDialog();
        String url;
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("traderId", traderId);
        if (status) {
            url = "selnenor-lb/user/uncopy";
        } else {
            url = "selnenor-lb/copier/stop-copy";
        }
        HttpUtils.postJson(ApiUrls.getRealUrl(url), paramMap, new CommonResponseCallback<String>() {
            @Override
            public void onError(SelnenorException e) {
                // Failure is recorded under the same analytics event as success, with success set
                // to false, before the error message is shown.
                HashMap<String, Object> map = new HashMap<>();
                map.put("traderId", traderId);
                map.put("success", false);
                Analytics2.eventByMap("copy_trade_stop", map);
                cancelLoadingDialog();
                Toast2.error(e.errorMsg);
            }

            @Override
            public void onSuccess(String responseText, int code) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("traderId", traderId);
                map.put("success", true);
                Analytics2.eventByMap("copy_trade_stop", map);
                cancelLoadingDialog();
                // A reload with isComplete false refreshes the rows and then the copier info.
                loadMyTraders(false);
            }

            @Override
            public String parseResponse(String responseText) {
                return responseText;
            }
        });
    }

    /**
     * isComplete true makes bindTraders stamp rows from the cached copierInfo and post a refresh
     * event. isComplete false skips that and calls getKolApplication after the rows arrive.
     */
    public void loadMyTraders(boolean isComplete) {
        String url = "selnenor-lb/copier/v3/my-traders";
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("pageSize", String.valueOf(pageSize));
        paramMap.put("pageNum", String.valueOf(pageNum));
        HttpUtils.get(ApiUrls.getRealUrl(url), paramMap, new CommonResponseCallback<ArrayList<MyTradersModel.TradersData>>() {
            public void onSuccess(ArrayList<MyTradersModel.TradersData> traders, int code) {
                tradersData = traders;
                bindTraders(isComplete);
                // Runs after bindTraders, so the empty view matches the list just bound.
                noDataView.setVisibility(tradersData.isEmpty() ? VISIBLE : GONE);
                if (!isComplete) {
                    getKolApplication();
                }
            }

            @Override
            public ArrayList<MyTradersModel.TradersData> parseResponse(String responseText) {
                // Only the "rows" array is read. Each element is turned back into text and mapped
                // by Gson, so {"rows":[{…},{…}]} yields two items. A missing array or a
                // JSONException gives an empty list, and onSuccess then shows the no-data view.
                ArrayList<MyTradersModel.TradersData> result = new ArrayList<>();
                try {
                    JSONObject object = new JSONObject(responseText);
                    JSONArray array = object.optJSONArray("rows");
                    if (array != null) {
                        Gson gson = new Gson();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jb = array.optJSONObject(i);
                            String ss = jb.toString();
                            MyTradersModel.TradersData item = gson.fromJson(ss, MyTradersModel.TradersData.class);
                            result.add(item);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return result;
            }

            @Override
            public void onError(SelnenorException e) {
                // Visibility is decided from the previous list, so rows shown earlier stay visible
                // after a failed reload.
                noDataView.setVisibility(tradersData.isEmpty() ? VISIBLE : GONE);
            }
        });
    }

    public final void initData() {
        tradersData = new ArrayList<>();
        // Starts with isComplete false, so the first load is followed by a copier-info request.
        loadMyTraders(false);
    }

    public final void initViews() {
        View root = inflate(activity, R.layout.fragment_copy_traders, this);
        recyclerView = root.findViewById(R.id.my_traders);
        tradersData = new ArrayList<>();
        // The adapter starts with this empty list. Each load later hands it a new list through
        // setData.
        adapter = new MyCopyTradersAdapter(activity, tradersData, new MyCopyTradersAdapter.OnTraderActionListener() {
            @Override
            public void onAddClick(MyTradersModel.TradersData item, int position) {
                ZalmeVikInvestmentDialog addInvestmentDialog = new ZalmeVikInvestmentDialog(activity, item, viewModel);
                addInvestmentDialog.show();
            }

            @Override
            public void onAdjustClick(MyTradersModel.TradersData item, int position) {
                new ZalmeVikAdjustDialog(activity, item).show();
            }

            @Override
            public void onCancelClick(int traderId, int position, boolean status) {
                stopCopying(traderId, status);
            }

            @Override
            public void onEditClick(MyTradersModel.TradersData item) {
                // A user whose parentId is not 0 only gets the cannot-copy message, and no
                // settings screen opens.
                if (UserManager.getInstance().getUserInfo().parentId != 0) {
                    Toast2.success(activity.getString(R.string.copy_cannotCopy));
                    return;
                }
                // When the copier info says to upgrade, CopySettingActivity opens. Otherwise
                // SmartCopySettingActivity opens with the two extra arguments null.
                if (copierInfo != null && copierInfo.shouldUpgrade()) {
                    CopySettingActivity.startReally(activity, item.traderId, item.avatar, item.traderNickName, true);
                } else {
                    SmartCopySettingActivity.startReally(activity, item.traderId, item.avatar, item.traderNickName, true, null, null);
                }
            }
        });
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        noDataView = root.findViewById(R.id.no_data);
    }

    public void bindTraders(boolean isComplete) {
        // The new list is set on every call, whatever isComplete is.
        adapter.setData(tradersData);
        if (isComplete) {
            if (adapter != null && !adapter.getData().isEmpty()) {
                // Both the rows and the refresh event depend on copierInfo being known. With no
                // copier info or an empty list, nothing is stamped and no MyTradersRefreshedEvent
                // is posted.
                if (copierInfo != null) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).shouldUpgrade = copierInfo.shouldUpgrade();
                    }
                    adapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new MyTradersRefreshedEvent());
                }
            }
        }
    }

    public void showLoadingDialog() {
        // If a dialog is already showing, it is reused rather than stacked. A single
        // cancelLoadingDialog then closes it for every request that asked for it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }

        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();
    }
}
