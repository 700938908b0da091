/*
 * Base for a confirm/cancel dialog on BaseDialog. Subclasses supply the title, the confirm text
 * and the confirm action, while cancel dismisses by default. onCreateView fills the title and
 * buttons in the view it receives and routes both clicks to the overridable hooks, wrapped in
 * instrumentation enter/exit calls.
 */
package app.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.app.R;

/**
 * @description: p2p业务中的二次确认性弹窗
 */
public abstract class C2cAlertDialog extends BaseDialog {
    public C2cAlertDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_c2c_alert;
    }

    public abstract String getConfirmText();

    public abstract String getTitle();

    /**
     * Return true to hide cancel; the confirm button then has its left margin cleared so it isn't
     * offset by the missing button.
     */
    public boolean isOnlyShowConfirmBtn(){
        return false;
    }

    @Override
    public void onCreateView(View view) {
        // Touches outside don't close the dialog, but the back key still cancels it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(getTitle());
        MaterialButton button = findViewById(R.id.btn_confirm);
        button.setText(getConfirmText());
        MaterialButton cancelButton = findViewById(R.id.btn_cancel);
        if(isOnlyShowConfirmBtn()){
            cancelButton.setVisibility(View.GONE);
            // The cast needs the confirm button's parent in dialog_c2c_alert to be a LinearLayout,
            // or it throws ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
            layoutParams.leftMargin = 0;
            button.setLayoutParams(layoutParams);
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                C2cAlertDialog.this.onClickBtnCancel(C2cAlertDialog.this);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                C2cAlertDialog.this.onClickBtnConfirm(C2cAlertDialog.this);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public abstract void onClickBtnConfirm(Dialog dialog);

    /**
     * Default cancel only dismisses; override it to add behavior.
     */
    public void onClickBtnCancel(Dialog dialog) {
        dialog.dismiss();
    }
}
