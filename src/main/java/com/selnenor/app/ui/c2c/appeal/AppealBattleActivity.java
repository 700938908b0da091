/*
 * Shows the appeal timeline for one trade order: a header card with the appeal state, a paged list
 * of work-flow records, and bottom buttons to add to or cancel the appeal. The order arrives in
 * the launching intent, and two GET requests run in parallel, one for the appeal detail and one
 * for the first page of records. Each page of records is appended to csRecords, and the whole
 * display list is rebuilt from it and sorted into three item kinds. The adapter is refreshed only
 * once the detail is known. An event-bus subscriber refetches both whenever a chat message arrives
 * for the same order, and a successful cancel also refetches both.
 */
package com.selnenor.app.ui.c2c.appeal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CollectionUtils;
import app.util.DensityUtils;
import app.util.JsonUtil;
import app.util.TimeUtils;

import app.im.ImOrderMessage;
import app.log.Toast2;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.url.ApiUrls;
import decoration.DebouncedClickListener;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.android.runtime.widget.recycler.MultiItem;
import com.selnenor.android.runtime.widget.recycler.MultiTypeAdapter;
import com.selnenor.android.runtime.widget.recycler.TypedItemProvider;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.c2c.item.AppealDetail;
import com.selnenor.app.manager.c2c.item.AppealRecord;
import com.selnenor.app.manager.c2c.item.AppealRecordList;
import com.selnenor.app.manager.c2c.item.OrderInfo;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.c2c.im.IMEnterView;
import com.selnenor.app.ui.main.widget.ShadowCardDrawable;
import com.selnenor.app.ui.widget.CommonTopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import picker.PictureHelper;

/**
 * 申诉-对战屏幕
 */
@NBSInstrumented
public class AppealBattleActivity extends BaseActivity {
    public CommonTopBar topBar;
    public View topCardView;
    public OrderInfo orderInfo;
    public SmartRefreshLayout refreshLayout;
    public AppealAdapter adapter;
    public AppealDetail appealDetail;
    /**
     * Every record fetched so far, across all loaded pages, in arrival order; page 0 clears it and
     * later pages append to it.
     */
    public List<AppealRecord> csRecords = new ArrayList<>();
    /**
     * Display list handed to the adapter; it is rebuilt from csRecords on each successful page, so
     * it always holds wrapped items for all loaded pages.
     */
    public List<Object> records = new ArrayList<>();
    /**
     * Id of the first record in csRecords, which each provider marks with the latest badge; it is
     * -1 while the list is empty.
     */
    public long latestRecordId;
    /**
     * Last page that loaded successfully; load-more asks for currentPage + 1.
     */
    public int currentPage;
    /**
     * Set while a work-flow request is in flight, so refresh, load-more and chat events cannot
     * start overlapping page loads.
     */
    public boolean loading;
    /**
     * The three view-type constants tie each item class to its provider; an item and its provider
     * must return the same value.
     */
    public static int VIEW_TYPE_CS = 1;
    public static int VIEW_TYPE_FLOW = 2;
    public static int VIEW_TYPE_MSG = 3;

    public View bottomLayout;
    public Button addButton; // 追加申诉按钮
    public Button cancelButton; // 取消申诉按钮
    // 聊天view
    public IMEnterView imEnterView;

    /**
     * CLEAR_TOP brings an existing instance of this screen to the front and clears screens above
     * it in the task, rather than stacking a second copy. The order must be Serializable, because
     * initOrderInfo reads it back with getSerializableExtra under the same key.
     */
    public static void start(Context context, OrderInfo info) {
        Intent intent = new Intent(context, AppealBattleActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_order_info", info);
        context.startActivity(intent);
    }


    /**
     * Runs before setContentView, so both requests are sent before any view exists. Their
     * callbacks touch refreshLayout and adapter, which initViews creates right after.
     */
    private void initOrderInfo() {
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("key_order_info");
        fetchDetail();
        fetchWorkFlow(0);
    }

    private void initViews() {
        topBar = findViewById(R.id.topbar);
        imEnterView = findViewById(R.id.iv_imview);
        imEnterView.setOrderInfo(orderInfo);
        // Inflated without a parent and passed to the adapter as its header; updateStatusViews
        // later finds the waiting-for-support layout inside it.
        topCardView = LayoutInflater.from(this).inflate(R.layout.layout_c2c_appeal_battle_topcard, null);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AppealAdapter(this);
        // The adapter holds this same list instance, which fetchWorkFlow clears and refills in
        // place before notifying.
        adapter.setData(records);
        adapter.setHeaderView(topCardView);
        adapter.setFooterView(R.layout.layout_c2c_appeal_battle_bottom);
        adapter.setFooterViewEnable(true);
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The detail is refetched only if the first load failed. Once it is known, a
                // pull-to-refresh reloads only page 0 of the records.
                if (appealDetail == null) {
                    fetchDetail();
                }
                fetchWorkFlow(0);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                fetchWorkFlow(currentPage + 1);
            }
        });
        bottomLayout = findViewById(R.id.bottom_layout);
        // Draws the shared card shadow behind the bottom button bar, using a 15dp radius converted
        // to pixels.
        bottomLayout.setBackground(ShadowCardDrawable.createMainStyle(this, DensityUtils.dp2Px(15.0F)));
        addButton = findViewById(R.id.btn_add);
        cancelButton = findViewById(R.id.btn_cancel);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                AppealCommitActivity.startAppendAppeal(AppealBattleActivity.this, orderInfo);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // A debounced listener, so a quick double tap does not open two cancel dialogs.
        cancelButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                new CancelDialog(AppealBattleActivity.this).show();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // While the detail request is still pending, appealDetail is null and this returns at
        // once; fetchDetail calls it again on success.
        updateStatusViews();
    }

    /**
     * Confirmation for cancelling the appeal. Close only dismisses it; confirm dismisses it and
     * then sends the cancel request.
     */
    public class CancelDialog extends BaseDialog {

        public CancelDialog(Context context) {
            super(context);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.dialog_c2c_appeal_cancel;
        }

        @Override
        public void onCreateView(View view) {
            findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    dismiss();
                    requestCancelAppeal();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    /**
     * Loads one page of records and rebuilds the display list. A call made while another load is
     * running is dropped, not queued.
     */
    public final void fetchWorkFlow(int targetPage) {
        if (loading) return;
        loading = true;
        requestWorkFlow(targetPage, new ResultCallback<AppealRecordList>() {
            @Override
            public void onError(SelnenorException e) {
                Toast2.error(e.errorMsg);
                // The flag is cleared on failure too, so a later pull or load-more can try again;
                // currentPage stays as it was.
                loading = false;
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(AppealRecordList data) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                loading = false;
                // currentPage advances only on success. If page 3 fails, the next load-more asks
                // for page 3 again.
                currentPage = targetPage;
                // 1. 记录客服沟通
                if (targetPage == 0) {
                    // Page 0 means a full reload, so records from earlier pages are dropped before
                    // the new rows are added.
                    csRecords.clear();
                }
                csRecords.addAll(data.rows);
                // A full page is 20 rows, matching the limit in requestWorkFlow. For example, 20
                // rows keeps load-more enabled, while 7 rows means the server has no more, so it
                // is disabled.
                boolean noMore = data.rows.size() < 20;
                refreshLayout.setEnableLoadMore(!noMore);
                // The display list is rebuilt from all accumulated records, not only from this
                // page, so the items of earlier pages are wrapped again.
                records.clear();
                latestRecordId = -1;
                for (AppealRecord record : csRecords) {
                    // Only the first record in csRecords sets latestRecordId, so exactly one row
                    // gets the latest badge.
                    if (latestRecordId == -1) {
                        latestRecordId = record.id;
                    }
                    final String workFlowType = record.workFlowType;
                    // User feedback and the opening appeal become detailed flow cards, an admin
                    // comment becomes a support card, and every other work-flow type falls through
                    // to a one-line message row.
                    if (workFlowType.equalsIgnoreCase("APPLICANT_USER_ADD_FEED_BACK")
                            || workFlowType.equalsIgnoreCase("RESPONDENT_USER_ADD_FEED_BACK")
                            || workFlowType.equalsIgnoreCase("APPLY_APPEAL")) {
                        records.add(new FlowRecordItem(record));
                    } else if (workFlowType.equalsIgnoreCase("ADMIN_ADD_COMMENT")) {
                        records.add(new CsRecordItem(record));
                    } else {
                        records.add(new MsgRecordItem(record));
                    }
                }
                // Rows are not shown until the detail has loaded. fetchDetail's success handler
                // then calls notifyDataSetChanged and shows the records already built here.
                if (appealDetail != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 分页拉取申诉记录, 每页 20 条
     */
    public final void requestWorkFlow(int page, ResultCallback<AppealRecordList> callback) {
        // Page numbers become an offset with a fixed limit of 20. For example, page 2 sends offset
        // 40 and limit 20.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", String.valueOf(orderInfo.id));
        params.put("limit", String.valueOf(20));
        params.put("offset", String.valueOf(page * 20));
        // Wraps the HTTP callback so callers get a plain result callback; the raw JSON is parsed
        // into AppealRecordList before onSuccess runs.
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-uni-trade/order/appeal/work-flow"), params, new CommonResponseCallback<AppealRecordList>() {
            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(AppealRecordList data, int code) {
                callback.onSuccess(data);
            }

            @Override
            public AppealRecordList parseResponse(String data) {
                return JsonUtil.fromJson(data, AppealRecordList.class);
            }
        });
    }

    /**
     * Fetches the appeal state for the order. On success it stores the state, updates the title,
     * header and buttons, and redraws the list, which also shows any records that arrived first.
     */
    public final void fetchDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", String.valueOf(orderInfo.id));
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-uni-trade/order/appeal/detail"), params, new CommonResponseCallback<AppealDetail>() {
            @Override
            public AppealDetail parseResponse(String data) {
                return JsonUtil.fromJson(data, AppealDetail.class);
            }

            @Override
            public void onError(SelnenorException e) {
                Toast2.error(e.errorMsg);
            }

            @Override
            public void onSuccess(AppealDetail data, int code) {
                // All other code reads appealDetail, and updateStatusViews and the refresh handler
                // treat it as not yet loaded while it is null.
                appealDetail = data;
                updateStatusViews();
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 更新标题, 底部按钮
     */
    public final void updateStatusViews() {
        // The views can only reflect a known state, so nothing changes until the detail has
        // loaded.
        if (appealDetail == null) {
            return;
        }
        // 1. 标题
        final String status = appealDetail.status;
        boolean isAppealIng = false;
        // The appeal counts as open in the three listed states; any other status, including the
        // local Cancel set after a successful cancel, shows the closed title and hides the bottom
        // bar.
        if (status.equalsIgnoreCase("PendingTakeOver") || status.equalsIgnoreCase("Appealing") || status.equalsIgnoreCase("PendingOrderCancel")) {
            isAppealIng = true;
        }
        // 是否申诉方
        boolean isAppealer = appealDetail.isAppealMaker();
        topBar.setTitle(getString(isAppealIng ? R.string.c2c_appealiii : R.string.c2c_appealclosed));
        // 2. 客服未接入view
        topCardView.findViewById(R.id.layout_waiting_cs).setVisibility(isAppealIng ? View.VISIBLE : View.GONE);
        // The same view whose visibility was just set. The code below needs the reference to reach
        // the tip text inside it.
        final View layout_waiting_cs = topCardView.findViewById(R.id.layout_waiting_cs);

        // A closed appeal ends here, with no buttons and no waiting card.
        if (!isAppealIng) {
            layout_waiting_cs.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            return;
        }
        bottomLayout.setVisibility(View.VISIBLE);
        addButton.setVisibility(View.VISIBLE);
        // Only the party that filed the appeal may cancel it. The other party sees only the add
        // button.
        cancelButton.setVisibility(isAppealer ? View.VISIBLE : View.GONE);
        layout_waiting_cs.findViewById(R.id.tv_tip_3).setVisibility(View.VISIBLE);
        // Sample outcomes: while the cancel is pending, the filer sees the bar with only the
        // cancel button, and the other party sees no bar. For Appealing, the filer gets both
        // buttons and the tip is shown.
        if (status.equalsIgnoreCase("PendingOrderCancel")) { // 等待取消
            layout_waiting_cs.findViewById(R.id.tv_tip_3).setVisibility(View.GONE);
            addButton.setVisibility(View.GONE);
            if (!isAppealer) {
                bottomLayout.setVisibility(View.GONE);
            }
        } else {
            layout_waiting_cs.findViewById(R.id.tv_tip_3).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cancels the appeal with a PUT. The order id goes in the URL query and the JSON body is an
     * empty map; a loading dialog blocks the screen until the reply comes.
     */
    public final void requestCancelAppeal() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", String.valueOf(orderInfo.id));
        final HashMap extraParams = new HashMap();
        showLoadingDialog();
        HttpUtils.putJson(HttpUtils.addUrlParam(ApiUrls.getRealUrl("selnenor-uni-trade/order/appeal"), params),
                extraParams, new CommonResponseCallback<String>() {
                    @Override
                    public String parseResponse(String data) {
                        return data;
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        cancelLoadingDialog();
                        Toast2.error(e.errorMsg);
                    }

                    @Override
                    public void onSuccess(String data, int code) {
                        cancelLoadingDialog();
                        // The local status is set right away, so the screen switches to its closed
                        // layout before the two refetches return with the server's own state.
                        appealDetail.status = "Cancel";
                        updateStatusViews();
                        // Page 0 reloads the timeline so the new cancel record shows up, and
                        // fetchDetail replaces the local status with the server value.
                        fetchWorkFlow(0);
                        fetchDetail();
                    }
                });
    }

    /**
     * Wraps an admin comment record so the adapter can route it to CsRecordProvider by view type.
     */
    public class CsRecordItem implements MultiItem {
        public AppealRecord record;

        public CsRecordItem(AppealRecord record) {
            this.record = record;
        }

        @Override
        public int getItemViewType() {
            return VIEW_TYPE_CS;
        }
    }

    public class MsgRecordItem implements MultiItem {
        public AppealRecord record;

        public MsgRecordItem(AppealRecord record) {
            this.record = record;
        }

        @Override
        public int getItemViewType() {
            return VIEW_TYPE_MSG;
        }
    }

    public class FlowRecordItem implements MultiItem {
        public AppealRecord record;

        public FlowRecordItem(AppealRecord record) {
            this.record = record;
        }

        @Override
        public int getItemViewType() {
            return VIEW_TYPE_FLOW;
        }
    }

    /**
     * A multi-type adapter with one provider per item kind; each item's getItemViewType picks the
     * provider whose value matches.
     */
    public class AppealAdapter extends MultiTypeAdapter {

        public AppealAdapter(Context context) {
            super(context);
            addItemProvider(new CsRecordProvider());
            addItemProvider(new FlowRecordProvider());
            addItemProvider(new MsgRecordProvider());
        }
    }

    public class CsRecordProvider extends TypedItemProvider<CsRecordItem> {

        @Override
        public int getItemViewType() {
            return VIEW_TYPE_CS;
        }

        @Override
        public void onBindHolder(BaseViewHolder2 holder, CsRecordItem item) {
            AppealRecord record = item.record;
            // Compares against latestRecordId as it stands when the row is bound, so the badge
            // follows the first record after each reload.
            holder.findViewById(R.id.tv_latest).setVisibility(record.id == latestRecordId ? View.VISIBLE : View.GONE);
            holder.setText(R.id.tv_time, TimeUtils.timeStr(record.createTime, "MM-dd-yyyy HH:mm:ss"));
            holder.setText(R.id.tv_content, record.content);
            // 添加文件列表
            final View layout_img_list = holder.findViewById(R.id.layout_img_list);
            // With no attachments the image strip is hidden and the method returns here, since
            // nothing below it is left to bind.
            if (CollectionUtils.isEmpty(record.mediaUris)) {
                layout_img_list.setVisibility(View.GONE);
                return;
            }
            layout_img_list.setVisibility(View.VISIBLE);
            int[] imgViewIds = {R.id.img_1, R.id.img_2, R.id.img_3};
            // Always walks all three slots, so a recycled row does not keep images from an earlier
            // record. For example, 2 URIs show the first two cells and hide the third, and 5 URIs
            // show only the first three.
            for (int i = 0; i < imgViewIds.length; i++) {
                AppealAttachCellView cellView = layout_img_list.findViewById(imgViewIds[i]);
                if (i >= record.mediaUris.size()) {
                    cellView.setVisibility(View.GONE);
                } else {
                    cellView.setVisibility(View.VISIBLE);
                    String url = record.mediaUris.get(i);
                    cellView.setDisplayContentUrl(url);
                }
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_c2c_appeal_list_cs_item;
        }
    }

    public class FlowRecordProvider extends TypedItemProvider<FlowRecordItem> {

        @Override
        public int getItemViewType() {
            return VIEW_TYPE_FLOW;
        }

        @Override
        public void onBindHolder(BaseViewHolder2 holder, FlowRecordItem item) {
            AppealRecord record = item.record;
            holder.setText(R.id.tv_time, TimeUtils.timeStr(record.createTime, "MM-dd-yyyy HH:mm:ss"));
            holder.findViewById(R.id.tv_latest).setVisibility(latestRecordId == record.id ? View.VISIBLE : View.GONE);
            String title = "";
            String flowType = "";
            // Picks the label and the side (respondent or applicant) for the three feedback types;
            // a new opening appeal is labelled as coming from the applicant.
            if (record.workFlowType.equalsIgnoreCase("RESPONDENT_USER_ADD_FEED_BACK")) {
                flowType = getString(R.string.c2c_appealresadd);
                title = getString(R.string.c2c_appealresname, ": " + record.userNickName);
            } else if (record.workFlowType.equalsIgnoreCase("APPLICANT_USER_ADD_FEED_BACK")) {
                flowType = getString(R.string.c2c_appealappadd);
                title = getString(R.string.c2c_appealappname, ": " + record.userNickName);
            } else if (record.workFlowType.equalsIgnoreCase("APPLY_APPEAL")) {
                flowType = getString(R.string.c2c_appealfiled);
                title = getString(R.string.c2c_appealappname, ": " + record.userNickName);
            }
            holder.setText(R.id.tv_title, title);
            holder.setText(R.id.tv_flow_type, flowType);
            // 申诉原因
            if (StringUtil.isEmpty(record.appealReason)) {
                holder.findViewById(R.id.tv_reason).setVisibility(View.GONE);
                holder.findViewById(R.id.tv_reason_value).setVisibility(View.GONE);
            } else {
                holder.findViewById(R.id.tv_reason).setVisibility(View.VISIBLE);
                holder.findViewById(R.id.tv_reason_value).setVisibility(View.VISIBLE);
                final String reason;
                // Known reason codes map to their own strings, and any other non-empty code falls
                // back to the third generic reason text.
                if ("NOT_RECEIVE_MONEY".equalsIgnoreCase(record.appealReason)) {
                    reason = getString(R.string.c2c_notReceive);
                } else if ("NOT_RECEIVE_DIGITAL".equalsIgnoreCase(record.appealReason)) {
                    reason = getString(R.string.c2c_popreaone);
                } else if ("PAID_TOO_MUCH_MONEY".equalsIgnoreCase(record.appealReason)) {
                    reason = getString(R.string.c2c_popreatwo);
                } else {
                    reason = getString(R.string.c2c_popreathree);
                }
                holder.setText(R.id.tv_reason_value, reason);
            }
            // The record content is set whether or not a reason exists.
            holder.setText(R.id.tv_description_value, record.content);
            // 添加文件列表
            final View layout_img_list = holder.findViewById(R.id.layout_img_list);
            // Binds attachments in the same way as the support card: up to three slots, with
            // unused slots hidden.
            if (CollectionUtils.isEmpty(record.mediaUris)) {
                layout_img_list.setVisibility(View.GONE);
                return;
            }
            layout_img_list.setVisibility(View.VISIBLE);
            int[] imgViewIds = {R.id.img_1, R.id.img_2, R.id.img_3};
            for (int i = 0; i < imgViewIds.length; i++) {
                AppealAttachCellView cellView = layout_img_list.findViewById(imgViewIds[i]);
                if (i >= record.mediaUris.size()) {
                    cellView.setVisibility(View.GONE);
                } else {
                    cellView.setVisibility(View.VISIBLE);
                    String url = record.mediaUris.get(i);
                    cellView.setDisplayContentUrl(url);
                }
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_c2c_appeal_list_content_item;
        }
    }

    public class MsgRecordProvider extends TypedItemProvider<MsgRecordItem> {

        @Override
        public int getItemViewType() {
            return VIEW_TYPE_MSG;
        }

        @Override
        public void onBindHolder(BaseViewHolder2 holder, MsgRecordItem item) {
            AppealRecord record = item.record;
            holder.findViewById(R.id.tv_latest).setVisibility(record.id == latestRecordId ? View.VISIBLE : View.GONE);
            holder.setText(R.id.tv_time, TimeUtils.timeStr(record.createTime, "MM-dd-yyyy HH:mm:ss"));
            TextView contentTv = (TextView) holder.findViewById(R.id.tv_content);
            TextView descTv = (TextView) holder.findViewById(R.id.tv_desc);
            // The description is hidden first because rows are recycled, and only the
            // open-cancel-right branch shows it again.
            descTv.setVisibility(View.GONE);
            final String workFlowType = record.workFlowType;
            // Known system events show fixed localized text; any other type shows the record's raw
            // content.
            if (workFlowType.equalsIgnoreCase("APPEAL_CANCEL") // 已取消
                    || workFlowType.equalsIgnoreCase("SYS_CANCEL_ORDER") // 已取消
                    || workFlowType.equalsIgnoreCase("USER_CANCEL_ORDER")) { // 已取消
                contentTv.setText(getString(R.string.c2c_appealcancel));
            } else if (workFlowType.equalsIgnoreCase("TAKE_OVER")) {
                // 客服已接单
                contentTv.setText(getString(R.string.c2c_appealcs));
            } else if (workFlowType.equalsIgnoreCase("OPEN_CANCEL_RIGHT")) {
                contentTv.setText(getString(R.string.c2c_appealcancelfun));// 取消申诉
                descTv.setVisibility(View.VISIBLE);
                descTv.setText(R.string.c2c_appealcancelnote);
            } else if (workFlowType.equalsIgnoreCase("CLOSE_INVALID_APPEAL")
                    || workFlowType.equalsIgnoreCase("ADMIN_CLOSE_DO_NOTHING")) {
                // 申诉关闭: 正常关闭
                contentTv.setText(getString(R.string.c2c_appealclosed));
            } else {
                contentTv.setText(record.content);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_c2c_appeal_list_msg_item;
        }
    }

    /**
     * 订单有消息: 刷新申诉详情, 刷新对话信息
     */
    public class IMNotifySubscriber {
        /**
         * Delivered on the main thread because both fetches end up updating views.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onIMNotifyEvent(ImOrderMessage event) {
            long orderId = event.orderId;
            // Ignores messages for other orders. If a page load is already running, the
            // fetchWorkFlow call here is dropped by the loading guard.
            if (orderInfo != null && orderInfo.id == orderId) {
                fetchDetail();
                fetchWorkFlow(0);
            }
        }
    }

    /**
     * Kept in a field so onDestroy can unregister the same instance that onCreate registered.
     */
    public IMNotifySubscriber imSubscriber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        initOrderInfo();
        setContentView(R.layout.activity_c2c_appeal_battle);
        initViews();
        imSubscriber = new IMNotifySubscriber();
        // Registered after initViews, so an event can never find the adapter or refresh layout
        // missing.
        EventBus.getDefault().register(imSubscriber);
        PictureHelper.register(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops chat events from reaching this screen after it is destroyed.
        EventBus.getDefault().unregister(imSubscriber);
        super.onDestroy();
        PictureHelper.unRegister(this);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // Passes the resume on to the chat entry view, which initViews set up with this order.
        if (imEnterView != null) {
            imEnterView.onResume();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Each touch and key press goes to the instrumentation hook first and is then handled by the
     * default handling unchanged.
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
