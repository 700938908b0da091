/*
 * Lists the user's saved payment methods with pull-to-refresh, an empty-state view and an edit
 * button per row, plus a confirm button that opens PaySelectActivity for the stored currency.
 * onCreate binds the views in initView, starts loadPayMethods and registers on the default
 * EventBus. A PayIdHolder event, a pull gesture or the first create each trigger the same reload
 * from C2CManager. The adapter and holder read the activity's payMethods and share its
 * editClickListener, which opens PayAddActivity for the data stored as the edit view's tag. The
 * bus registration made in onCreate is released in onDestroy.
 */
package com.selnenor.app.ui.c2c;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.net.callback.ResultCallback;
import app.util.ColorUtils;

import com.google.android.material.button.MaterialButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.c2c.C2CManager;
import com.selnenor.app.manager.c2c.item.UserPayMethodData;
import com.selnenor.app.ui.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import payid.PayIdHolder;

import java.util.List;

@NBSInstrumented
public class UserPayMethodListActivity extends BaseActivity {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public UserPayMethodAdapter adapter;
    public MaterialButton confirmButton;
    public View emptyView;
    /**
     * Rows shown by the adapter; each successful load replaces the list wholesale, and it is null
     * until then.
     */
    public List payMethods;
    /**
     * Currency from the launch Intent, forwarded unchanged to PaySelectActivity.
     */
    public String currency;
    public static void start(Context context, String currency) {
        Intent intent = new Intent(context, UserPayMethodListActivity.class);
        // With CLEAR_TOP, activities above an existing instance of this screen in the task are
        // finished rather than another copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if(!TextUtils.isEmpty(currency)){
            intent.putExtra("currency", currency);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_user_method_list);
        // Read before initView and the load, although only onConfirmClick uses it.
        currency = getIntent().getStringExtra("currency");
        initView();
        loadPayMethods();
        // Registration lets the @Subscribe onRefresh method below receive PayIdHolder posts; it is
        // paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering drops the bus's reference to this activity, so no later event reloads a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onRefresh(PayIdHolder idHolder){
        loadPayMethods();
    }

    /**
     * Matches the refresh-listener signature; it ignores the layout argument and reloads.
     */
    public final void onRefreshLayout(RefreshLayout layout){
        loadPayMethods();
    }

    /**
     * Shared by every row's edit view; the tag is set in UserPayMethodHolder.update, and a missing
     * tag is ignored. It opens PayAddActivity with false and scene 1 and, unlike the support list,
     * keeps this screen open.
     */
    public final void onEditClick(View view){
        NBSActionInstrumentation.onClickEventEnter(view);
        if(view.getTag() == null){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UserPayMethodData data = (UserPayMethodData) view.getTag();
        PayAddActivity.start(this, data, "", false, 1);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * A single listener instance is created with the activity and reused by all holders.
     */
    public View.OnClickListener editClickListener = this::onEditClick;

    /**
     * Confirm always navigates to PaySelectActivity with the launch currency, which may be null.
     */
    private void onConfirmClick(View v){
        NBSActionInstrumentation.onClickEventEnter(v);
        PaySelectActivity.start(this, currency);
        NBSActionInstrumentation.onClickEventExit();
    }

    public void loadPayMethods(){
        // The request takes no arguments; the callback assigns the returned list to payMethods
        // directly.
        C2CManager.getInstance().getUserPayMethodList(new ResultCallback<List<UserPayMethodData>>() {
            @Override
            public void onSuccess(List<UserPayMethodData> result) {
                payMethods = result;
                if(adapter == null) {
                    adapter = new UserPayMethodAdapter();
                    recyclerView.setAdapter(adapter);
                }else{
                    adapter.notifyDataSetChanged();
                }
                refreshLayout.finishRefresh();
                // Once the indicator stops, an empty list shows the empty-state view and any rows
                // hide it.
                emptyView.setVisibility(payMethods.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(SelnenorException e) {
                // On error, the current rows and the empty-state visibility stay as they were.
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Must run before loadPayMethods, since its callback touches recyclerView, refreshLayout and
     * emptyView.
     */
    public void initView(){
        emptyView = findViewById(R.id.imv_empty);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(this));
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this::onRefreshLayout);
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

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

    /**
     * Like the support-list adapter, it reads the activity's payMethods on each call, so
     * notifyDataSetChanged after reassignment redraws every row.
     */
    public class UserPayMethodAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return payMethods == null ? 0 : payMethods.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new UserPayMethodHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_m_banker_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            NBSActionInstrumentation.setRowTagForList(holder, position);
            ((UserPayMethodHolder)holder).update((UserPayMethodData) payMethods.get(position));
        }
    }

    /**
     * Views are looked up once per created holder; update rebinds them for each position.
     */
    public class UserPayMethodHolder extends RecyclerView.ViewHolder{
        public TextView nameText, userNameText, userIdText, bankNameText, bankBranchText;
        public View tagView,editView;
        public UserPayMethodHolder(@NonNull View itemView) {
            super(itemView);
            editView = itemView.findViewById(R.id.m_edit);
            editView.setOnClickListener(editClickListener);
            nameText = itemView.findViewById(R.id.m_name);
            userNameText = itemView.findViewById(R.id.usr_name);
            userIdText = itemView.findViewById(R.id.usr_id);
            bankNameText = itemView.findViewById(R.id.usr_bank_name);
            bankBranchText = itemView.findViewById(R.id.bank_branch);
            tagView = itemView.findViewById(R.id.m_tag);
        }

        /**
         * A missing item or empty value hides the field with GONE, collapsing its space. For
         * example, a PayItem with value "" is hidden, while one with "123" shows that text.
         */
        public void bindItem(TextView textView, UserPayMethodData.PayItem payItem){
            if(payItem == null || TextUtils.isEmpty(payItem.value)){
                textView.setVisibility(View.GONE);
            }else{
                textView.setVisibility(View.VISIBLE);
                textView.setText(payItem.value);
            }
        }

        public void update(UserPayMethodData data){
            // Tagging the edit view lets the shared editClickListener know which row's data was
            // tapped.
            editView.setTag(data);
            nameText.setText(data.name);
            if(data.remarkItem == null){
                tagView.setVisibility(View.INVISIBLE);
            }else{
                tagView.setVisibility(View.VISIBLE);
                // The main color resource is passed to ColorUtils.parseColor as the alternative to
                // the remark's colour string.
                int color = mContext.getResources().getColor(R.color.main);
                tagView.setBackgroundColor(ColorUtils.parseColor(data.remarkItem.color, color));
            }
            // The four optional fields come from the data's items: userName, the primary item,
            // bankNo and branchNo. Each one hides itself when absent.
            bindItem(userNameText, data.getItemByName("userName"));
            bindItem(userIdText, data.getPrimaryItem());
            bindItem(bankNameText, data.getItemByName("bankNo"));
            bindItem(bankBranchText, data.getItemByName("branchNo"));
        }
    }

}
