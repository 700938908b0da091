/*
 * Shows a bottom sheet that offers either to get an authenticator app or to go on to authenticator
 * setup. getLayoutResId names the layout, and onCreateView attaches a listener to each of three
 * buttons in the view it receives: one opens a store page, one dismisses the sheet and starts
 * GoogleAuthActivity, and one only dismisses.
 */
package app.auth.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;

import com.selnenor.app.ui.settings.google.GoogleAuthActivity;
import decoration.DebouncedClickListener;

public class GoogleAuthRemindDialog extends BaseBottomSheetDialog {
    public GoogleAuthRemindDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_google_app_remind;
    }

    @Override
    public void onCreateView(View positionView) {
        // tv_download, btn_confirm and btn_cancel must exist in dialog_google_app_remind, because
        // a missing id makes findViewById return null and the following setOnClickListener call
        // throw.
        positionView.findViewById(R.id.tv_download).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                try {
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the dialog's
                    // context is not an Activity. Any failure is swallowed, such as no installed
                    // app being able to view the URL, so the tap does nothing and onClickEventExit
                    // still runs.
                    Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.authenticator2"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    GoogleAuthRemindDialog.this.getContext().startActivity(intent);
                } catch (Exception e) {
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        positionView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dismiss();
                GoogleAuthActivity.start(getContext());
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        positionView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

}
