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
import com.walletconnect.a25;
import com.walletconnect.aw7;
import com.walletconnect.ax1;
import com.walletconnect.eg3;
import com.walletconnect.fw1;
import com.walletconnect.j9d;
import com.walletconnect.la;
import com.walletconnect.u49;
import com.walletconnect.v49;
import app.analytics.Analytics2;
import com.walletconnect.xv7;
import app.log.Toast2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Card-like view that lists the user's copied traders, lets them stop copying one, and refetches
 * after each change.
 */
public class MyCopTraderFragment extends FrameLayout {

    public RecyclerView recyclerView;
    public aw7 adapter;
    public BaseActivity activity;
    public List<MyTradersModel.TradersData> traders;
    public View emptyView;
    public xv7 viewModel;
    public int pageNum = 1;
    public int pageSize = 10;
    public v49 loadingDialog;

    /**
     * initViews must run before initData: the fetch callbacks write to emptyView and adapter,
     * which initViews creates.
     */
    public MyCopTraderFragment(BaseActivity context) {
        super(context);
        activity = context;
        viewModel = new ViewModelProvider(activity).get(xv7.class);
        initViews();
        initData();
        // Each emission of q() reloads the list. If q() already holds a value, LiveData delivers
        // it on registration, so a second fetch can follow the one from initData.
        viewModel.q().observe(activity, new Observer<SuccessState>() {
            @Override
            public void onChanged(SuccessState state) {
                getTraders();
            }
        });
    }

    public final void initData() {
        traders = new ArrayList<>();
        getTraders();
    }

    public final void initViews() {
        View.inflate(activity, R.layout.fragment_copy_traders, this);
        recyclerView = findViewById(R.id.my_traders);
        traders = new ArrayList<>();
        adapter = new aw7(activity, traders, new aw7.a() {
            @Override
            public void a(MyTradersModel.TradersData item, int position) {
                new la(activity, item, viewModel).show();
            }

            @Override
            public void b(MyTradersModel.TradersData item) {
                // Any nonzero h blocks copying: it shows the cannot-copy message and never opens
                // CopySettingActivity.
                if (j9d.a().getUserInfo().h != 0) {
                    Toast2.success(activity.getString(R.string.copy_cannotCopy));
                    return;
                }
                CopySettingActivity.x0(activity, item.traderId, item.avatar, item.traderNickName, true);
            }

            @Override
            public void c(final int traderId, int p) {
                // Stopping a copy needs confirmation; uncopyTrader runs only from the confirm
                // button.
                new fw1.c(getContext())
                        .h(getContext().getResources().getColor(R.color.text_h1))
                        .g(getContext().getString(R.string.copy_stopCopying))
                        .k(getContext().getResources().getColor(R.color.main))
                        .j(getContext().getString(R.string.copy_confirm))
                        .i(new fw1.d() {
                            @Override
                            public void a(fw1 dialog) {
                                uncopyTrader(traderId);
                            }
                        })
                        .a().show();
            }
        });
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        emptyView = findViewById(R.id.no_data);
    }

    /**
     * pageNum and pageSize never change here, so this always loads the first 10 rows and replaces
     * the whole list.
     */
    private void getTraders() {
        HashMap<String, String> param = new HashMap<>();
        param.put("pageSize", String.valueOf(pageSize));
        param.put("pageNum", String.valueOf(pageNum));
        u49.e(eg3.f("selnenor-lb/copier/v3/my-traders"), param, new ax1<ArrayList<MyTradersModel.TradersData>>() {
            @Override
            public void c(SelnenorException exception) {
                // On failure the current rows stay; only the empty view follows whatever list is
                // held.
                emptyView.setVisibility(traders.isEmpty() ? VISIBLE : GONE);
            }

            @Override
            public ArrayList<MyTradersModel.TradersData> d(String ret) {
                ArrayList<MyTradersModel.TradersData> dataList = new ArrayList<>();
                // A missing "rows" or malformed JSON yields an empty list that still reaches
                // onSuccess, so the empty view appears instead of an error.
                try {
                    JSONObject obj = new JSONObject(ret);
                    JSONArray rows = obj.optJSONArray("rows");
                    if (null != rows) {
                        a25 gson = new a25();
                        for (int i = 0; i < rows.length(); i++) {
                            // This local shadows the field; the field is replaced only in
                            // onSuccess.
                            MyTradersModel.TradersData traders = gson.j(rows.optJSONObject(i).toString(), MyTradersModel.TradersData.class);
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
                // The field now points at the parsed list, not the list the adapter was built
                // with, so later edits must go through this reference.
                traders = data;
                adapter.b(traders);
                emptyView.setVisibility(traders.isEmpty() ? VISIBLE : GONE);
            }
        });
    }

    /**
     * The loading dialog is dismissed on both outcomes, and the analytics event is logged on both
     * with a success flag.
     */
    public final void uncopyTrader(final int traderId) {
        showLoading();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("traderId", traderId);
        u49.i(eg3.f("selnenor-lb/user/uncopy"), hashMap, new ax1<String>() {
            @Override
            public void c(SelnenorException exception) {
                HashMap<String, Object> param = new HashMap<>();
                param.put("traderId", traderId);
                param.put("success", false);
                Analytics2.eventByMap("copy_trade_stop", param);
                dismissLoading();
                Toast2.error(exception.errorMsg);
            }

            @Override
            public String d(String ret) {
                return ret;
            }

            @Override
            public void onSuccess(String s, int code) {
                HashMap<String, Object> param = new HashMap<>();
                param.put("traderId", traderId);
                param.put("success", true);
                Analytics2.eventByMap("copy_trade_stop", param);
                dismissLoading();
                // Refetch so the stopped trader drops out of the list.
                getTraders();
            }
        });
    }

    public void showLoading() {
        // Reuse a dialog that is already up so repeated calls don't stack spinners.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new v49(getContext());
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so the next showLoading builds a fresh dialog.
            loadingDialog = null;
        }
    }
}
