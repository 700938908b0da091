/*
 * Lists the current user's devices in a paged pull-to-refresh list with an edit mode switched from
 * a header icon. onCreate shows the edit icon only when the user's parentId is 0, then either
 * shows a no-network layout or loads the first page. Refresh, load-more and the retry button all
 * end in loadDevices, which allows one request at a time and merges each page into the devices
 * list shared with the adapter. Edit mode is pushed to the adapter, and the back button or back
 * press leaves edit mode before finishing.
 */
package com.selnenor.app.ui.settings.device;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import device.DeviceManagementAdapter;
import app.url.ApiUrls;
import app.net.callback.CommonResponseCallback;
import app.util.JsonUtil;
import com.selnenor.android.net.http.NetworkUtils;
import app.log.LoadingDialog;
import app.log.Toast2;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.DeviceListEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

@NBSInstrumented
public class DeviceManagementActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private DeviceManagementAdapter adapter;
    /**
     * Pushed to the adapter by toggleEditMode, and also makes back press leave edit mode instead
     * of closing.
     */
    private boolean editMode = false;
    private int offset = 0;
    private final int pageSize = 20;
    private List<DeviceListEntity.DeviceEntity> devices = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private LoadingDialog loadingDialog;
    private boolean loading = false;
    /**
     * Shown in place of the list when offline at creation; a successful load hides it again.
     */
    private View noNetworkLayout;
    private ImageView editIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_management);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeviceManagementAdapter(this, devices);
        recyclerView.setAdapter(adapter);
        editIcon = findViewById(R.id.editIv);
        // getUserInfo() is dereferenced directly, so user info must be present here; a non-zero
        // parentId hides the edit icon.
        if (UserManager.getInstance().getUserInfo().parentId != 0) {
            editIcon.setVisibility(View.GONE);
        } else {
            editIcon.setVisibility(View.VISIBLE);
        }
        editIcon.setOnClickListener(this::onEditClick);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        findViewById(R.id.backIv).setOnClickListener(this::onBackClick);
        noNetworkLayout = findViewById(R.id.noNetworkLayout);
        // Connectivity is only checked here; afterwards the retry button is the way back to
        // loading.
        if (!NetworkUtils.isConnected()) {
            recyclerView.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.VISIBLE);
        } else {
            loadDevices();
            noNetworkLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.tryAgainBtn).setOnClickListener(this::onRetryClick);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void onEditClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        toggleEditMode();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging and clears any earlier no-more-data state before reloading from the first
        // page.
        offset = 0;
        this.refreshLayout.resetNoMoreData();
        loadDevices();
    }

    private void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadDevices();
    }

    private void onBackClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        onBackPressed();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onRetryClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // autoRefresh goes through the refresh listener, so a retry reloads from offset 0 like a
        // pull gesture.
        refreshLayout.autoRefresh();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void loadDevices() {
        if (loading) {
            return;
        }
        loading = true;
        // The dialog is created lazily on the first load and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // The dialog is only shown when no pull gesture is active, as on the first load from
        // onCreate; gestures use the layout's own indicator.
        if (!refreshLayout.isRefreshing() && !refreshLayout.isLoading()) {
            loadingDialog.show();
        }
        // Capacity 2 fits limit and offset; unlike the history request no bid is sent.
        Map<String, String> params = new HashMap<>(2);
        params.put("limit", String.valueOf(pageSize));
        params.put("offset", String.valueOf(offset));
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-user/users/device/list"), params,
                new CommonResponseCallback<DeviceListEntity>() {
                    @Override
                    public void onError(SelnenorException exception) {
                        loadingDialog.dismiss();
                        Toast2.error(exception.errorMsg);
                        loading = false;
                        // A failed request marks load-more as exhausted, so further load-more is
                        // blocked until a refresh calls resetNoMoreData.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.finishRefresh();
                    }
                    @Override
                    public void onSuccess(DeviceListEntity entity, int code) {
                        loading = false;
                        loadingDialog.dismiss();
                        // Restores the list after a retry that succeeds while the no-network
                        // layout is showing.
                        noNetworkLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // offset == 0 also covers the first load, which replaces the list though
                        // no refresh gesture is active.
                        if (refreshLayout.isRefreshing() || offset == 0) {
                            devices.clear();
                            refreshLayout.finishRefresh();
                        }
                        if (entity.rows != null) {
                            devices.addAll(entity.rows);
                            offset = devices.size();
                            adapter.notifyDataSetChanged();
                            // Unlike the history screen, the end is decided on every success: 20
                            // rows keeps load-more open, 13 rows closes it.
                            if (entity.rows.size() < pageSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            // A response without rows keeps the list and offset unchanged and
                            // stops further load-more.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    @Override
                    public DeviceListEntity parseResponse(String response) {
                        return JsonUtil.fromJson(response, DeviceListEntity.class);
                    }
                });
    }

    /**
     * Called from the edit icon and from onBackPressed; flips the flag, updates the icon, then
     * tells the adapter.
     */
    public final void toggleEditMode() {
        this.editMode = !editMode;
        // the edit icon is hidden while edit mode is on
        if (editMode) {
            editIcon.setVisibility(View.GONE);
        } else {
            editIcon.setVisibility(View.VISIBLE);
        }
        adapter.updateEditMode(editMode);
    }


    /**
     * With edit mode on, the first back press only leaves edit mode and a second one finishes; the
     * header back button routes here too.
     */
    @Override
    public void onBackPressed() {
        if (editMode) {
            toggleEditMode();
            return;
        }
        finish();
    }

    /**
     * This and the following overrides only wrap the superclass call with instrumentation calls.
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
