/*
 * Bottom-sheet notice with two buttons. Go-to-mint posts a GoToMintEvent on the default EventBus
 * for other screens to act on, then closes the sheet; cancel only closes it.
 */
package app.stake;

import android.content.Context;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;

import org.greenrobot.eventbus.EventBus;

import app.event.GoToMintEvent;

public class StakeUnmintNoticeDialog extends BaseBottomSheetDialog {

    public StakeUnmintNoticeDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_stake_unmint_notice;
    }

    @Override
    public void onCreateView(View contentView) {
        findViewById(R.id.goToMintBtn).setOnClickListener(this::onGoToMintClick);
        findViewById(R.id.cancelBtn).setOnClickListener(this::onCancelClick);
    }

    private void onGoToMintClick(View view) {
        // The enter and exit instrumentation calls bracket the whole click handling, so they must
        // stay the first and last statements.
        NBSActionInstrumentation.onClickEventEnter(view);
        // The event is posted before dismiss, so it goes out before the sheet closes.
        EventBus.getDefault().post(new GoToMintEvent());
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onCancelClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
