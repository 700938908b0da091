/*
 * Shows a newcomer tutorial bottom sheet that plays a spot or contract video, sets the title,
 * description and subtitle by isSpot, and shows welcome bonus text. Done only closes the sheet.
 * Deposit records an analytics click, opens the deposit entry for USDT on spot or BTC on contract,
 * then closes.
 */
package app.kline;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.trade.deposit.DepositEntryDialog;
import com.selnenor.player.SelnenorPlayerView;

import app.analytics.Analytics2;
import app.config.WelcomeBonusManager;

public class VideoGuideDialog extends BaseBottomSheetDialog {

    public AppCompatActivity hostActivity;
    public boolean isSpot;

    /**
     * The activity must be an AppCompatActivity, otherwise the cast throws ClassCastException; the
     * player and the deposit dialog both use it.
     */
    public VideoGuideDialog(Activity context, boolean isSpot) {
        super(context);
        this.hostActivity = (AppCompatActivity) context;
        this.isSpot = isSpot;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_contract_video_guide;
    }

    @Override
    public void onCreateView(View contentView) {
        contentView.findViewById(R.id.doneButton).setOnClickListener(this::onDoneClick);

        contentView.findViewById(R.id.depositButton).setOnClickListener(this::onDepositClick);

        // The video address is chosen by isSpot and handed to the player together with the host
        // activity.
        SelnenorPlayerView playerView = contentView.findViewById(R.id.playerView);
        playerView.preparePlay(isSpot ? "https://static.exchange.example/video/spot%20APP%20tutorial.mp4"
                : "https://static.exchange.example/video/contract%20APP%20tutorial.mp4", hostActivity);

        ((TextView) contentView.findViewById(R.id.titleTv)).setText(mContext.getString(isSpot ?
                R.string.spotguideSpotnewguide : R.string.shareContractradingutorial));
        ((TextView) contentView.findViewById(R.id.descTv)).setText(mContext.getString(isSpot ?
                R.string.spotguideGuidespeedspot : R.string.shareSpentradingcontracts));
        ((TextView) contentView.findViewById(R.id.subTitleTv)).setText(mContext.getString(isSpot ?
                R.string.spotguideDepositspot : R.string.shareDeposgcontracts));
        ((TextView) contentView.findViewById(R.id.bonusTv)).setText(StringUtil.getString(R.string.shareEarnwelcomebonus,
                new Object[]{WelcomeBonusManager.INSTANCE.getWelcomeBonusLogin()}));

    }

    private void onDoneClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The order is analytics click, then the deposit dialog on the host activity, then dismiss.
     * Only the analytics category and the asset passed to the deposit entry differ between spot
     * and contract.
     */
    private void onDepositClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (isSpot) {
            Analytics2.click("spot_charts", "deposit_newcomer_guide");
            DepositEntryDialog.show(hostActivity, "USDT");
        } else {
            Analytics2.click("contract_charts", "deposit_newcomer_guide");
            DepositEntryDialog.show(hostActivity, "BTC");
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }


}
