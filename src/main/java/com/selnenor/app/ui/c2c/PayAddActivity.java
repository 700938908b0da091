/*
 * Shows a form for adding a new payment method from a template or editing a saved one, and sends
 * the result to the merchant API. The extras that start puts on the intent decide the mode, the
 * data and the scene. When add mode has only a pay name, the first matching template is fetched
 * and the form is built from it. initContentViews turns each text, textbox or picture item of
 * payMethodData.content into one child of contentLayout, and submitPayMethod walks the same items
 * in the same order to copy values back before calling the add or update endpoint.
 */
package com.selnenor.app.ui.c2c;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CollectionUtils;
import app.util.DecimalUtils;
import app.util.JsonUtil;
import app.util.KeyboardUtils;

import com.google.android.material.button.MaterialButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.c2c.C2CManager;
import com.selnenor.app.manager.c2c.item.SupportPayMethodData;
import com.selnenor.app.manager.c2c.item.UserPayMethodData;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.c2c.widget.CommonAlertDialog;
import com.selnenor.app.ui.c2c.widget.PayPictureInputItem;
import com.selnenor.app.ui.c2c.widget.PayTextInputItem;
import com.selnenor.app.ui.widget.CommonTopBar;
import app.url.ApiUrls;
import app.log.Toast2;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import payid.PayIdHolder;
import picker.PictureHelper;
import app.util.ColorUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class PayAddActivity extends BaseActivity {

    /**
     * Holds one child view per text, textbox or picture item of payMethodData.content, in content
     * order; submitPayMethod depends on this pairing to read the values back.
     */
    public LinearLayout contentLayout;
    /**
     * In add mode this is a template, from the intent or from loadSupportPayMethod; in edit mode
     * it is the saved method. While it is null the form stays empty and submitPayMethod does
     * nothing, and on submit its content items are written to in place.
     */
    public UserPayMethodData payMethodData;
    //true：添加支付方式，false：编辑支付方式
    public boolean isAddMode;
    public MaterialButton confirmButton;
    /**
     * Pay name from the intent, used for the title and to look up a template when no data was
     * passed.
     */
    public String payName;
    /**
     * Caller's scene code, 0 when absent; PaySelectActivity passes 1, which makes a successful add
     * open UserPayMethodListActivity before finishing.
     */
    public int scene;

    private static final String KEY_ADD = "key_add";
    private static final String KEY_SCENE = "key_scene";
    private static final String KEY_PAY_DATA = "key_pay_data";
    private static final String KEY_PAY_NAME = "key_pay_name";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // Extras are read before the layout and initView run, because the title, the delete icon
        // and the form all depend on isAddMode and payMethodData.
        loadIntentExtras();
        setContentView(R.layout.activity_pay_add_banker);
        initView();
        // Registered here and unregistered in onDestroy, so the picker registration spans this
        // activity's lifetime.
        PictureHelper.register(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void loadIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra(KEY_PAY_DATA)) {
            payMethodData = (UserPayMethodData) intent.getSerializableExtra(KEY_PAY_DATA);
        }
        isAddMode = intent.getBooleanExtra(KEY_ADD, false);
        payName = intent.getStringExtra(KEY_PAY_NAME);
        scene = intent.getIntExtra(KEY_SCENE,0);
        // Add mode with a name but no data, e.g. started from a name only: the templates for that
        // name are requested and the form is filled when they arrive.
        if (isAddMode && payMethodData == null && !TextUtils.isEmpty(payName)) {
            loadSupportPayMethod(payName);
        }
    }

    private void initView() {
        CommonTopBar topBar = findViewById(R.id.topbar);
        // Add mode fills the c2c_add format with the pay name, preferring the name in the data; a
        // missing payName gives an empty string rather than "null".
        if (isAddMode) {
            String title;
            if (payMethodData != null) {
                title = payMethodData.getPayName();
            } else {
                title = payName == null ? "" : payName;
            }
            topBar.setTitle(String.format(getString(R.string.c2c_add), title));
        } else {
            topBar.setTitle(getString(R.string.placeOrderEdit));
        }
        // The delete icon is shown only when editing, since deleting sends the saved method's id.
        if (!isAddMode ) {
            ImageView imageView = topBar.getRightImageView();
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.ic_common_delete_trash);
            imageView.setColorFilter(ColorUtils.getColor(this, R.color.text_h1));
            imageView.setOnClickListener(this::onDeleteClick);
        }

        contentLayout = findViewById(R.id.layout);
        initContentViews();

        TextView noteTextView = findViewById(R.id.txt_note);
        noteTextView.setText(getString(R.string.DepositNotes) + ":");
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        submitPayMethod();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onDeleteClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        showDeleteDialog();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Rebuilds the form from payMethodData.content; with no data or an empty content list the
     * layout is left as it is. Types are matched ignoring case, and items of any other type get no
     * view.
     */
    private void initContentViews() {
        if (payMethodData != null && !CollectionUtils.isEmpty(payMethodData.content)) {
            // Clearing first lets the method run again after the template loads without
            // duplicating rows.
            contentLayout.removeAllViews();
            LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            for (UserPayMethodData.PayItem payItem : payMethodData.content) {
                if ("text".equalsIgnoreCase(payItem.type) || "textbox".equalsIgnoreCase(payItem.type)) {
                    // The textbox flag is true only for "textbox" items; both kinds are read back
                    // as PayTextInputItem on submit.
                    PayTextInputItem inputItem = new PayTextInputItem(this, payItem, !isAddMode, "textbox".equalsIgnoreCase(payItem.type));
                    contentLayout.addView(inputItem.getRoot(), itemLayoutParams);
                } else if ("picture".equalsIgnoreCase(payItem.type)) {
                    PayPictureInputItem inputItem = new PayPictureInputItem(this, payItem, !isAddMode);
                    contentLayout.addView(inputItem.getRoot(), itemLayoutParams);
                }
            }
        }
    }

    /**
     * Opens the screen for adding or editing a payment method.
     */
    public static void start(Context context, UserPayMethodData payMethodData, String payName,boolean isAddMode,int scene) {
        Intent intent = new Intent(context, PayAddActivity.class);
        // Data and name are put only when present, so loadIntentExtras then keeps null for them;
        // scene and mode are always put.
        if (payMethodData != null) {
            intent.putExtra(KEY_PAY_DATA, payMethodData);
        }
        if (!TextUtils.isEmpty(payName)) {
            intent.putExtra(KEY_PAY_NAME, payName);
        }
        intent.putExtra(KEY_SCENE,scene);
        intent.putExtra(KEY_ADD, isAddMode);
        context.startActivity(intent);
    }

    public void showDeleteDialog() {
        new DeleteConfirmDialog(this).show();
    }

    /**
     * Sends a PUT with body {"id": id} and hands the raw response string to callback; a null
     * callback is allowed and the result is then dropped.
     */
    public final void deletePayMethod(long id, ResultCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        HttpUtils.putJson(ApiUrls.getRealUrl("selnenor-merchant-app/user/payment-method/delete"), map, new CommonResponseCallback<String>() {
            @Override
            public void onError(SelnenorException exception) {
                if (callback != null) {
                    callback.onError(exception);
                }
            }

            @Override
            public void onSuccess(String data, int id) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public String parseResponse(String source) {
                return source;
            }
        });
    }

    /**
     * Shows the loading dialog and asks C2CManager for the templates of payName; the dialog is
     * closed on both outcomes, and an error is shown as a toast.
     */
    public final void loadSupportPayMethod(String payName) {
        showLoadingDialog();
        C2CManager.getInstance().getSupportPayMethodList(payName, null, new ResultCallback<SupportPayMethodData>() {
            @Override
            public void onError(SelnenorException exception) {
                cancelLoadingDialog();
                Toast2.error(exception.errorMsg);
            }

            @Override
            public void onSuccess(SupportPayMethodData data) {
                cancelLoadingDialog();
                // Only the first template is used; a null result or an empty list leaves
                // payMethodData null and the form empty.
                if (data != null && data.payTemplates.size() > 0) {
                    payMethodData = data.payTemplates.get(0);
                    initContentViews();
                }
            }
        });
    }


    /**
     * Writes each entered value into payMethodData.content and then sends it. Children of
     * contentLayout are paired in order with the text, textbox and picture items of content, and
     * each input object is read from its child's tag.
     */
    public void submitPayMethod() {
        // Nothing to send until a template or saved method is present, e.g. while the template
        // request is still pending.
        if (payMethodData == null) {
            return;
        }

        // Copy the entered values into the pay items; stop if a required one is empty.
        int count = contentLayout.getChildCount();
        // i walks content while v walks the layout's children, advancing only for item types that
        // got a view. Example: content [text, other, picture] pairs item 0 with child 0, skips
        // item 1 and pairs item 2 with child 1; the loop stops when either side runs out.
        for (int i = 0, v = 0; v < count && i < payMethodData.content.size(); i++) {
            UserPayMethodData.PayItem item = payMethodData.content.get(i);
            if (!"text".equalsIgnoreCase(item.type) && !"textbox".equalsIgnoreCase(item.type)
                    && !"picture".equalsIgnoreCase(item.type)) {
                continue;
            }
            View inputView = contentLayout.getChildAt(v++);
            Object tag = inputView.getTag();

            // If the tag is neither input type, the item keeps the value it already had.
            if (tag instanceof PayTextInputItem) {
                item.value = ((PayTextInputItem) tag).getInputStr();
            } else if (tag instanceof PayPictureInputItem) {
                item.value = ((PayPictureInputItem) tag).getInputStr();
            }
            // Returns before the loading dialog, so nothing is sent; values copied into earlier
            // items during this pass stay in payMethodData.content.
            if (!item.optional && TextUtils.isEmpty(item.value)) {
                return;
            }
        }

        showLoadingDialog();
        KeyboardUtils.hideInputKeyboard(this);
        // Add sends the template id with the content; edit sends the saved method's id with the
        // content.
        if (isAddMode) {
            requestAddPayMethod(payMethodData.templateId, payMethodData.content);
        } else {
            requestUpdatePayMethod(payMethodData.id, payMethodData.content);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        PictureHelper.unRegister(this);
    }

    /**
     * POSTs the template id and the items as a JSON array; on success the new method's id is
     * posted on the EventBus in a PayIdHolder's addPayId.
     */
    public void requestAddPayMethod(long paymentTemplateId, List<UserPayMethodData.PayItem> items) {
        String url = ApiUrls.getRealUrl("selnenor-merchant-app/user/payment-method/add");

        Map<String, Object> params = new HashMap<>();
        params.put("templateId", paymentTemplateId);
        params.put("content", JsonUtil.toJSONArray(items));

        HttpUtils.postJson(url, params, new CommonResponseCallback<Long>() {
            @Override
            public void onError(SelnenorException exception) {
                cancelLoadingDialog();
                Toast2.error(exception.errorMsg);
            }

            @Override
            public void onSuccess(Long data, int id) {
                cancelLoadingDialog();
                PayIdHolder holder = new PayIdHolder();
                holder.addPayId = data;
                EventBus.getDefault().post(holder);
                // Scene 1 comes from PaySelectActivity, which finishes itself when it opens this
                // screen, so the method list is opened here for the same fiat currency.
                if(scene == 1){
                    UserPayMethodListActivity.start(PayAddActivity.this,payMethodData.fiatCurrency);
                }
                finish();
            }
            @Override
            public Long parseResponse(String source) {
                // The body is parsed as a double and truncated to long, e.g. "1024" gives 1024.0
                // and then 1024.
                return (long) DecimalUtils.parseDoubleSafe(source);
            }
        });
    }
    /**
     * Sends a PUT with the first argument under the key "id"; submitPayMethod passes the saved
     * method's id here.
     */
    public void requestUpdatePayMethod(long paymentTemplateId, List<UserPayMethodData.PayItem> items) {
        String url = ApiUrls.getRealUrl("selnenor-merchant-app/user/payment-method/update");

        Map<String, Object> params = new HashMap<>();
        params.put("id", paymentTemplateId);
        params.put("content", JsonUtil.toJSONArray(items));

        HttpUtils.putJson(url, params, new CommonResponseCallback<String>() {
            @Override
            public void onError(SelnenorException exception) {
                cancelLoadingDialog();
                Toast2.error(exception.errorMsg);
            }

            @Override
            public void onSuccess(String data, int id) {
                // The PayIdHolder carries no id here, unlike the one posted after an add.
                PayIdHolder holder = new PayIdHolder();
                EventBus.getDefault().post(holder);
                cancelLoadingDialog();
                finish();
            }

            @Override
            public String parseResponse(String source) {
                return source;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch is first passed to NBSGestureInstrument, and the normal dispatch result is
        // returned unchanged.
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
     * Confirmation dialog for deleting the method being edited; it reads payMethodData.id from the
     * enclosing activity and is opened only from the edit-mode delete icon.
     */
    public class DeleteConfirmDialog extends CommonAlertDialog {
        public DeleteConfirmDialog(Context context) {
            super(context);
        }

        @Override
        public String getTitle() {
            return PayAddActivity.this.getString(R.string.c2c_deletethispay);
        }

        @Override
        public String getMessage() {
            return PayAddActivity.this.getString(R.string.c2c_areyousure);
        }

        @Override
        public void onClickBtnConfirm(Dialog dialog) {
            // The confirm dialog closes first and the activity's loading dialog covers the
            // request; the loading dialog is closed on both outcomes.
            dismiss();
            PayAddActivity.this.showLoadingDialog();
            deletePayMethod(payMethodData.id, new ResultCallback<String>() {
                @Override
                public void onError(SelnenorException exception) {
                    Toast2.error(exception.errorMsg);
                    PayAddActivity.this.cancelLoadingDialog();
                }

                @Override
                public void onSuccess(String data) {
                    PayAddActivity.this.cancelLoadingDialog();
                    // On success, listeners get an empty PayIdHolder, as after an update, and the
                    // edit screen closes.
                    EventBus.getDefault().post(new PayIdHolder());
                    PayAddActivity.this.finish();
                }
            });
        }
    }
}
