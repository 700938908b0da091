/*
 * Bottom sheet that shows two mint preconditions read from a MintCheckEntity: basic KYC
 * verification and a met trading volume. While a condition is unmet, its row button stays active
 * and opens the matching flow, the KYC screen or a web page. Once the condition is met, the button
 * is disabled, drawn in green with a green outline and shows the completed text. Each click
 * handler dismisses the sheet after its action.
 */
package app.stake;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.util.DrawableUtils2;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.MintCheckEntity;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.app.ui.kyc.KycHelper;

import app.url.ApiUrls;

public class MintCheckDialog extends BaseBottomSheetDialog {
    public MintCheckEntity mintCheckEntity;

    /**
     * mintCheckEntity must be non-null before onCreateView runs, because that method reads its
     * flags without a null check.
     */
    public MintCheckDialog(Context context, MintCheckEntity mintCheckEntity) {
        super(context);
        this.mintCheckEntity = mintCheckEntity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_soul_pass_mint_check;
    }

    @Override
    public void onCreateView(View view) {
        TextView tvKyc = findViewById(R.id.goKycTv);
        // setEnabled(false) stops clicks, so the listener attached below acts only while KYC is
        // still pending.
        if(mintCheckEntity.basicKycVerified) {
            tvKyc.setEnabled(false);
            tvKyc.setTextColor(Color.parseColor("#38D102"));
            tvKyc.setBackground(DrawableUtils2.createStrokeDrawable(mContext, 4, 0.5f, Color.parseColor("#38D102")));
            tvKyc.setText(StringUtil.getString(R.string.web3_completed));
        }
        tvKyc.setOnClickListener(this::onGoKycClick);

        TextView tvCheck = findViewById(R.id.checkTv);
        // The trading-volume row follows the same rule: once the volume is met, its button is
        // disabled and cannot open the page.
        if(mintCheckEntity.tradingVolumeMet) {
            tvCheck.setEnabled(false);
            tvCheck.setTextColor(Color.parseColor("#38D102"));
            tvCheck.setBackground(DrawableUtils2.createStrokeDrawable(mContext, 4, 0.5f, Color.parseColor("#38D102")));
            tvCheck.setText(StringUtil.getString(R.string.web3_completed));
        }
        tvCheck.setOnClickListener(this::onCheckTradingClick);

        findViewById(R.id.closeIv).setOnClickListener(this::onCloseClick);
    }

    private void onGoKycClick(View v){
        // The enter and exit calls bracket every handler in this class for click tracking; the KYC
        // flow is launched before the sheet closes.
        NBSActionInstrumentation.onClickEventEnter(v);
        KycHelper.INSTANCE.gotoKyc(mContext);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onCheckTradingClick(View v){
        NBSActionInstrumentation.onClickEventEnter(v);
        // Opens the H5 page that ApiUrls builds for the vip-portal path, then closes the sheet.
        LinkRouter.jumpH5Page(mContext, "", ApiUrls.getReferenceH5DomainUrl("vip-portal"));
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onCloseClick(View v){
        NBSActionInstrumentation.onClickEventEnter(v);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
