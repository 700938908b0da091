/*
 * Collects and submits an appeal for one C2C order, either as a new appeal with a chosen reason or
 * as extra proof for an existing one; the key_new_appeal extra set by the two start methods
 * decides which. onCreate reads the extras and builds the reason list before inflating the layout,
 * and initViews depends on both. Each change of text or reason goes through refreshUI, which
 * enables the confirm button only when the form is complete. submitAppeal gathers the text, reason
 * key and the uploaded paths of the three attachment cells, posts them, and on success hands over
 * to AppealBattleActivity.
 */
package com.selnenor.app.ui.c2c.appeal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CollectionUtils;
import app.util.DensityUtils;
import app.util.DrawableUtils2;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.c2c.item.OrderInfo;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.c2c.im.IMEnterView;
import com.selnenor.app.ui.main.widget.ShadowCardDrawable;
import com.selnenor.app.ui.widget.CommonTopBar;

import app.log.Toast2;
import app.net.callback.CommonResponseCallback;
import app.url.ApiUrls;
import decoration.DebouncedClickListener;
import picker.PictureHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class AppealCommitActivity extends BaseActivity {

    private CommonTopBar topBar;
    private IMEnterView imEnterView;
    private TextView reasonText;
    private AppealInputLayout contentInput;
    private List<AppealAttachCellView> attachViews;
    private Button confirmButton;

    private OrderInfo orderInfo;
    /**
     * True for a new appeal, where a reason is required; false for adding proof, where the reason
     * row is hidden and reasonText stays null.
     */
    private boolean newAppeal;

    /**
     * Null until the user taps a reason in the dialog; afterwards it is one of the reasonItems
     * instances, which the adapter compares by identity.
     */
    private ReasonItem selectedReason;
    private List<ReasonItem> reasonItems;

    private void initData() {
        // Both start methods put this extra; submitAppeal reads orderInfo.id, so a launch without
        // it fails there.
        orderInfo = (OrderInfo) getIntent()
                .getSerializableExtra("key_order_info");
        newAppeal = getIntent().getBooleanExtra("key_new_appeal", false);
        reasonItems = new ArrayList<>();
        // Keys are sent to the server as appealReason and labels are only displayed; the list is
        // built once, so every dialog reuses the same instances.
        reasonItems.add(new ReasonItem("NOT_RECEIVE_MONEY", getString(R.string.c2c_notReceive)));
        reasonItems.add(new ReasonItem("NOT_RECEIVE_DIGITAL", getString(R.string.c2c_popreaone)));
        reasonItems.add(new ReasonItem("PAID_TOO_MUCH_MONEY", getString(R.string.c2c_popreatwo)));
        reasonItems.add(new ReasonItem("OTHERS", getString(R.string.c2c_popreathree)));
    }

    private void initViews() {
        topBar = findViewById(R.id.topbar);
        topBar.setTitle(getString(newAppeal ? R.string.c2c_popappeal : R.string.c2c_apphisadd));

        // reasonText is looked up only in this branch, and refreshUI touches it only when
        // newAppeal is true, so the null field is never used in append mode.
        if (newAppeal) {
            reasonText = findViewById(R.id.tv_appeal_reason);

            findViewById(R.id.reason_layout).setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    new ReasonSelectDialog(AppealCommitActivity.this).show();
                }
            });
        } else {
            findViewById(R.id.tv_reason_title).setVisibility(View.GONE);
            findViewById(R.id.reason_layout).setVisibility(View.GONE);
        }

        imEnterView = findViewById(R.id.iv_imview);
        imEnterView.setOrderInfo(orderInfo);

        contentInput = findViewById(R.id.content_input);
        contentInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluates the confirm button on each edit, since non-empty content is
                // required.
                refreshUI();
            }
        });

        // The three cells are kept in layout order, and submitAppeal sends their paths in this
        // order.
        AppealAttachCellView attachCellView1 = findViewById(R.id.img_layout_1);
        AppealAttachCellView attachCellView2 = findViewById(R.id.img_layout_2);
        AppealAttachCellView attachCellView3 = findViewById(R.id.img_layout_3);
        attachViews = new ArrayList<>();
        attachViews.add(attachCellView1);
        attachViews.add(attachCellView2);
        attachViews.add(attachCellView3);

        View bottomLayout = findViewById(R.id.bottom_layout);
        bottomLayout.setBackground(ShadowCardDrawable.createMainStyle(this, DensityUtils.dp2Px(15)));
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setEnabled(false);

        confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                submitAppeal();
            }
        });

        // Runs after confirmButton and, for new appeals, reasonText are assigned, because
        // refreshUI dereferences them; it also shows the reason placeholder.
        refreshUI();
    }

    private void refreshUI() {
        if (newAppeal) {
            if (selectedReason == null) {
                reasonText.setText(R.string.c2c_popappealsel);
                reasonText.setTextColor(getResources().getColor(R.color.text_h4));
            } else {
                reasonText.setTextColor(getResources().getColor(R.color.text_h2));
                reasonText.setText(selectedReason.label);
            }
        }

        // Example: a new appeal with text typed but no reason keeps the button disabled, while
        // added proof needs only non-empty text.
        boolean openButton = !newAppeal || selectedReason != null;
        openButton = openButton && !StringUtil.isEmpty(contentInput.getText());
        confirmButton.setEnabled(openButton);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must come first because initViews reads newAppeal and orderInfo.
        initData();
        setContentView(R.layout.activity_c2c_appeal_commit);
        initViews();
        // Lets AppealAttachCellView pick pictures through PictureHelper; onDestroy undoes the
        // registration.
        PictureHelper.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PictureHelper.unRegister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (imEnterView != null) {
            imEnterView.onResume();
        }
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings windowSettings) {
        super.onWindowSettingsCreate(windowSettings);
        windowSettings.setLayoutStatusBar();
    }

    public static void startAppendAppeal(Context context, OrderInfo orderInfo) {
        Intent intent = new Intent(context, AppealCommitActivity.class);
        // CLEAR_TOP removes activities above an existing instance of this screen in the task, so
        // repeated launches do not stack copies.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_order_info", orderInfo);
        intent.putExtra("key_new_appeal", false);
        context.startActivity(intent);
    }

    public static void startNewAppeal(Context context, OrderInfo orderInfo) {
        Intent intent = new Intent(context, AppealCommitActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_order_info", orderInfo);
        intent.putExtra("key_new_appeal", true);
        context.startActivity(intent);
    }

    /**
     * A new dialog is built on each tap of the reason row; it binds the shared reasonItems and
     * writes the choice back into the activity's selectedReason.
     */
    private class ReasonSelectDialog extends BaseBottomSheetDialog {

        public ReasonSelectDialog(@NonNull Context context) {
            super(context);
        }

        @Override
        public void onCreateView(View dialogView) {
            RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            ReasonAdapter adapter = new ReasonAdapter(mContext);
            adapter.setData(reasonItems);
            recyclerView.setAdapter(adapter);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.dialog_c2c_appeal_reason_select;
        }

        private class ReasonAdapter extends BaseRecyclerAdapter<ReasonItem> {

            public ReasonAdapter(Context context) {
                super(context, R.layout.layout_c2c_appeal_reason_item);
            }

            @Override
            public void onBindDefViewHolder(BaseViewHolder2 holder, ReasonItem item) {
                // Identity comparison works because selectedReason is always taken from
                // reasonItems.
                final boolean selected = selectedReason == item;
                // The selected row gets a 1f stroke in the main colour and a check mark; the
                // others a 0.67f divider-coloured stroke.
                if (selected) {
                    holder.itemView.setBackground(
                            DrawableUtils2.createStrokeDrawable(mContext, 12, 1f,
                                                                mContext.getResources().getColor(
                                                                        R.color.main)));
                } else {
                    holder.itemView.setBackground(
                            DrawableUtils2.createStrokeDrawable(mContext, 12, 0.67f,
                                                                mContext.getResources().getColor(
                                                                        R.color.dividingLine)));
                }
                holder.setText(R.id.tv_name, item.label);
                holder.findViewById(R.id.img_checked)
                      .setVisibility(selected ? View.VISIBLE : View.GONE);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes without redrawing its list; the new choice appears in
                        // reasonText through refreshUI and as checked on the next open.
                        dismiss();
                        selectedReason = item;
                        refreshUI();
                    }
                });
            }
        }
    }

    /**
     * Pairs the key sent to the server with its display label.
     */
    private static class ReasonItem {
        private ReasonItem(String key, String label) {
            this.key = key;
            this.label = label;
        }

        private String key;
        private String label;
    }

    private void submitAppeal() {
        Map<String, Object> paramsMap = new HashMap<>();
        List<String> uriStringList = new ArrayList<>();
        // Cells whose upload path is null or empty are skipped; with slots 1 and 3 uploaded, the
        // list holds two paths in cell order.
        for (AppealAttachCellView cellView : attachViews) {
            if (!StringUtil.isEmpty(cellView.getUploadPictureUrl())) {
                uriStringList.add(cellView.getUploadPictureUrl());
            }
        }
        paramsMap.put("orderId", orderInfo.id);
        paramsMap.put("appealContent", contentInput.getText());
        // appealReason is omitted in append mode, where no reason can be chosen, and mediaUris is
        // omitted when no cell has an upload.
        if (selectedReason != null) {
            paramsMap.put("appealReason", selectedReason.key);
        }
        if (!CollectionUtils.isEmpty(uriStringList)) {
            paramsMap.put("mediaUris", uriStringList);
        }
        showLoadingDialog();
        // A new appeal posts to the appeal path; adding proof posts to appeal/prove.
        HttpUtils.postJson(ApiUrls.getRealUrl(newAppeal ? "selnenor-uni-trade/order/appeal" :
                                                      "selnenor-uni-trade/order/appeal/prove"),
                paramsMap, new CommonResponseCallback<String>() {
                    @Override
                    public void onSuccess(String response, int code) {
                        cancelLoadingDialog();
                        // On success the screen is replaced by AppealBattleActivity for the same
                        // order, and finish keeps Back from returning to the filled form.
                        AppealBattleActivity.start(AppealCommitActivity.this, orderInfo);
                        finish();
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        cancelLoadingDialog();
                        // On error the form stays as it is, so the user can submit again.
                        Toast2.error(e.errorMsg);
                    }

                    @Override
                    public String parseResponse(String json) {
                        // The raw body is passed through unchanged; onSuccess does not use it.
                        return json;
                    }
                }
        );
    }
}
