/*
 * Shows one device's connection history in a paged pull-to-refresh list. onCreate reads the device
 * from the intent, fills the header icon, name and online dot, then shows a loading dialog and
 * requests the first page. Refresh resets the offset to 0 and reloads, while load-more requests
 * from the current offset; both go through loadHistory, whose loading flag allows one request at a
 * time. The response callback clears the shared devices list on refresh or first load, appends the
 * returned rows, moves the offset to the list size and notifies the adapter, which holds that same
 * list.
 */
package com.selnenor.app.ui.settings.device;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import device.DeviceDetailAdapter;
import app.url.ApiUrls;
import app.net.callback.CommonResponseCallback;
import app.util.ColorUtils;
import app.util.JsonUtil;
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
import com.selnenor.app.ui.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

@NBSInstrumented
public class DeviceDetailActivity extends BaseActivity {

    /**
     * Key of the parcelable extra that onCreate reads into device.
     */
    public static final String INTENT_KEY_DEVICE = "key_device";

    /**
     * loadHistory reads device.bid, so onCreate only starts a load after confirming this is
     * non-null.
     */
    private DeviceListEntity.DeviceEntity device;
    private RecyclerView recyclerView;
    private DeviceDetailAdapter adapter;
    /**
     * Number of rows already held, sent as the offset parameter; after two full pages of 20 it is
     * 40.
     */
    private int offset = 0;
    private final int pageSize = 20;
    /**
     * The adapter receives this same list instance, so changes here appear after
     * notifyDataSetChanged.
     */
    private List<DeviceListEntity.DeviceEntity> devices = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private LoadingDialog loadingDialog;
    /**
     * True while a request is outstanding, so overlapping refresh and load-more calls are dropped.
     */
    private boolean loading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeviceDetailAdapter(this, devices);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        findViewById(R.id.backIv).setOnClickListener(this::onBackClick);
        // Without a device, onCreate returns before any header setup or loading, leaving the list
        // empty.
        device = getIntent().getParcelableExtra(INTENT_KEY_DEVICE);
        if (device == null) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        ImageView deviceIv = findViewById(R.id.deviceIv);
        TextView deviceNameTv = findViewById(R.id.deviceNameTv);
        // The literal is the receiver, so a null deviceType is not dereferenced and falls through
        // to the computer icon.
        if ("ANDROID".equalsIgnoreCase(device.deviceType) || "IOS".equalsIgnoreCase(device.deviceType)) {
            deviceIv.setImageResource(R.drawable.icon_mobile);
        } else {
            deviceIv.setImageResource(R.drawable.icon_computer);
        }
        deviceNameTv.setText(device.device);
        Drawable drawable;
        drawable = ColorUtils.getDrawable(this, R.drawable.shape_device_online);
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first or
        // the dot has no size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The dot appears only for ONLINE in any letter case; any other or null status clears the
        // right-hand drawable.
        if ("ONLINE".equalsIgnoreCase(device.connectStatus)) {
            deviceNameTv.setCompoundDrawables(null, null, drawable, null);
        } else {
            deviceNameTv.setCompoundDrawables(null, null, null, null);
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        loadHistory();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the no-more-data state left by a short page, so load-more works again after the
        // reload.
        offset = 0;
        this.refreshLayout.resetNoMoreData();
        loadHistory();
    }

    private void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadHistory();
    }

    private void onBackClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void loadHistory() {
        if (loading) {
            return;
        }
        loading = true;
        // Capacity 3 fits the bid, limit and offset parameters.
        Map<String, String> params = new HashMap<>(3);
        params.put("bid", device.bid);
        params.put("limit", String.valueOf(pageSize));
        params.put("offset", String.valueOf(offset));
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-user/users/device/history/list"), params,
                new CommonResponseCallback<DeviceListEntity>() {
                    @Override
                    public void onError(SelnenorException exception) {
                        loadingDialog.dismiss();
                        loading = false;
                        // Both indicators are finished as failed because the callback does not
                        // know which gesture started the request.
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                        Toast2.error(exception.errorMsg);
                    }
                    @Override
                    public void onSuccess(DeviceListEntity entity, int code) {
                        loadingDialog.dismiss();
                        loading = false;
                        // offset == 0 also covers the first load from onCreate, which is not a
                        // refresh gesture, so it still replaces the list.
                        if (refreshLayout.isRefreshing() || offset == 0) {
                            devices.clear();
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()) {
                            // a short page means the history has been fully loaded
                            if (entity.rows != null && entity.rows.size() < pageSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                        // With null rows the list and offset stay as they were; with 20 held and 7
                        // returned, offset becomes 27.
                        if (entity.rows != null) {
                            devices.addAll(entity.rows);
                            offset = devices.size();
                            adapter.notifyDataSetChanged();
                        }
                    }
                    @Override
                    public DeviceListEntity parseResponse(String response) {
                        return JsonUtil.fromJson(response, DeviceListEntity.class);
                    }
                });
    }

    /**
     * This and the following lifecycle, touch and key overrides only wrap the superclass call with
     * instrumentation calls.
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
