/*
 * Shows a refreshable list of the payment methods supported for a currency, optionally narrowed to
 * a set of method names, and hands the tapped method to PayAddActivity. Callers launch it through
 * start, which packs the currency, the filter list (as JSON) and the scene into the Intent.
 * onCreate unpacks them via readIntent before the first load. loadSupportPayMethods fetches from
 * C2CManager, filters the templates into payMethods, and then creates or notifies the adapter;
 * pull-to-refresh reruns the same load. The adapter and holder read payMethods and scene from the
 * enclosing activity, and each row carries its data as its view tag for the click handler.
 */
package com.selnenor.app.ui.c2c;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import app.util.JsonUtil;

import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.c2c.C2CManager;
import com.selnenor.app.manager.c2c.item.SupportPayMethodData;
import com.selnenor.app.manager.c2c.item.UserPayMethodData;
import com.selnenor.app.ui.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class PaySupportListActivity extends BaseActivity {

    /**
     * Currency from the Intent; it is null when start was given an empty currency, and it is
     * passed as-is to the support-list request.
     */
    public String currency;
    /**
     * Scene forwarded to PayAddActivity when a row is picked; it defaults to 0 when the extra is
     * absent.
     */
    public int scene;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public PayMethodAdapter adapter;
    /**
     * payMethods holds the filtered rows the adapter reads. filterList holds the allowed method
     * names and stays null when none were passed, which keeps every method.
     */
    public List payMethods, filterList;

    /**
     * Restores the launch arguments; the filter list is parsed back from the JSON written by
     * start, and it is left untouched when the extra is empty.
     */
    public final void readIntent(Intent intent){
        if(intent != null){
            currency = intent.getStringExtra("currency");
            scene = intent.getIntExtra("key_scene", 0);
            String filterJson = intent.getStringExtra("key_filter");
            if(!StringUtil.isEmpty(filterJson)){
                // The anonymous TypeToken subclass carries the List<String> type, so the JSON
                // array comes back as strings that are later matched against payMethodName.
                filterList = JsonUtil.fromJson(filterJson, new TypeToken<List<String>>(){});
            }
        }
    }

    /**
     * Currency and filter are added only when non-empty, so readIntent sees null for them
     * otherwise, while scene is always written.
     */
    public static void start(Context workContext, String currency, List<String> filterList, int scene) {
        Intent intent = new Intent(workContext, PaySupportListActivity.class);
        if(!TextUtils.isEmpty(currency)){
            intent.putExtra("currency", currency);
        }
        if(filterList != null && filterList.size() > 0){
            intent.putExtra("key_filter", JsonUtil.toJson(filterList));
        }
        intent.putExtra("key_scene", scene);
        workContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // Extras must be read before the first load, since loadSupportPayMethods uses currency and
        // filterList.
        readIntent(getIntent());
        setContentView(R.layout.activity_pay_method_list);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(this));
        refreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh reruns the same request; both callback branches close the refresh
        // indicator.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        // The initial load comes after the views are bound, because the callback touches
        // recyclerView and refreshLayout.
        loadSupportPayMethods();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public final void onRefresh(RefreshLayout layout){
        loadSupportPayMethods();
    }

    public void loadSupportPayMethods(){
        // The first argument is passed empty; the result's payTemplates are filtered and then
        // displayed.
        C2CManager.getInstance().getSupportPayMethodList("", currency, new ResultCallback<SupportPayMethodData>() {
            @Override
            public void onSuccess(SupportPayMethodData result) {
                List<UserPayMethodData> newPayMethods = new ArrayList<>();
                // A null result or null payTemplates yields an empty list rather than an error, so
                // the screen then shows no rows.
                List<UserPayMethodData> existPayMethods = result != null && result.payTemplates != null ? result.payTemplates : null;
                if(existPayMethods != null){
                    // An empty or missing filter list keeps every method
                    for (UserPayMethodData payMethod : existPayMethods){
                        // For example, a filter of ["Bank"] keeps only templates whose
                        // payMethodName equals "Bank" exactly.
                        if(filterList == null ||filterList.size() == 0 || filterList.contains(payMethod.payMethodName)){
                            newPayMethods.add(payMethod);
                        }
                    }
                }
                // A fresh list is assigned on each load instead of mutating the old one, so the
                // adapter sees the whole new set on its next read.
                payMethods = newPayMethods;
                // The adapter is created lazily on the first success; later loads only notify it,
                // since it reads payMethods directly.
                if(adapter == null) {
                    adapter = new PayMethodAdapter();
                    recyclerView.setAdapter(adapter);
                }else{
                    adapter.notifyDataSetChanged();
                }
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(SelnenorException e) {
                // On failure the previous rows stay shown; only the refresh indicator is stopped.
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Each touch event goes to the instrumentation hook before normal dispatch.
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

    /**
     * The lifecycle overrides wrap the superclass call in begin and end instrumentation markers;
     * onStop only reports before delegating.
     */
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
     * The adapter reads payMethods from the activity on every call, so replacing that field and
     * notifying is enough to redraw.
     */
    public class PayMethodAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            // There are zero rows before the first successful load, while payMethods is still
            // null.
            return payMethods == null ? 0 : payMethods.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PayMethodHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_m_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            NBSActionInstrumentation.setRowTagForList(holder, position);
            ((PayMethodHolder)holder).update((UserPayMethodData) payMethods.get(position));
        }
    }

    public class PayMethodHolder extends RecyclerView.ViewHolder{
        public TextView nameText;
        public View rowView, tagView;
        /**
         * Rows without a tag are ignored. Otherwise the bound method opens PayAddActivity with
         * true as the fourth argument and this screen's scene.
         */
        public View.OnClickListener clickListener = (view) -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            if(view.getTag() == null){
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            UserPayMethodData data = (UserPayMethodData) view.getTag();
            PayAddActivity.start(PaySupportListActivity.this, data, "", true, scene);
            // finish removes this picker from the back stack once the add screen has been
            // launched.
            finish();
            NBSActionInstrumentation.onClickEventExit();
        };
        public PayMethodHolder(@NonNull View itemView) {
            super(itemView);
            rowView = itemView;
            rowView.setOnClickListener(clickListener);
            nameText = itemView.findViewById(R.id.m_name);
            tagView = itemView.findViewById(R.id.m_tag);
        }

        /**
         * The tag set here is what the click listener reads, so a row acts on click only after
         * update has bound it.
         */
        public void update(UserPayMethodData data){
            nameText.setText(data.payMethodName);
            // With no remark the marker becomes INVISIBLE, which keeps its layout space; otherwise
            // it takes the remark's colour string.
            if(data.remarkItem == null){
                tagView.setVisibility(View.INVISIBLE);
            }else{
                tagView.setVisibility(View.VISIBLE);
                tagView.setBackgroundColor(Color.parseColor(data.remarkItem.color));
            }
            rowView.setTag(data);
        }
    }
}
