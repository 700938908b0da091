/*
 * Fills a bottom sheet from one Web3SbtItemEntity. onCreateView binds the image, campaign name,
 * status chip and button label, then calls updateViews. updateViews uses awardInCampaignState and
 * whether sbtInfo is present to choose which of the description, the confirm button and the detail
 * panel are shown. The three view fields are set in onCreateView and read again by updateViews, so
 * updateViews only works once onCreateView has passed its null checks. The detail panel fills
 * missing values with "-" or a pending-on-chain string; confirming opens the campaign page and
 * closes the dialog.
 */
package app.stake;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.DrawableUtils2;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.Web3SbtItemEntity;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.app.common.util.ImageUtil;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.message.router.LinkRouter;
import android.text.TextUtils;

import app.url.ApiUrls;
import app.log.Toast2;
import androidx.core.content.ContextCompat;
import app.date.DateUtils;

public class MintSbtDialog extends BaseBottomSheetDialog {

    /**
     * The entry both onCreateView and updateViews read from; when it is null, onCreateView binds
     * nothing at all.
     */
    public Web3SbtItemEntity item;

    public TextView sbtDescView;

    /**
     * Kept as fields, with sbtDescView, because updateViews replaces the name and description text
     * that onCreateView set, for state 3 entries without sbtInfo.
     */
    public TextView sbtNameView;

    /**
     * Assigned in onCreateView before updateViews runs; updateViews changes its visibility,
     * enabled state, alpha and, in one case, its label.
     */
    public MaterialButton confirmButton;

    public MintSbtDialog(Context context, Web3SbtItemEntity item) {
        super(context);
        this.item = item;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_web3_mint;
    }


    @Override
    public void onCreateView(View view) {
        // With no entry, every view keeps its layout defaults and no click listener is attached.
        if (item == null) return;

        confirmButton = findViewById(R.id.confirmBtn);

        ImageView shovelView = findViewById(R.id.shovelIv);
        // The image is requested before the detail check, so it still appears when detail is
        // missing.
        Glide.with(mContext).load(item.sbtAppImageUrl).into(shovelView);

        TextView campaignView = findViewById(R.id.campaignNameTv);
        // Without detail, only the image is bound: the campaign name, status, texts and button
        // label stay unset, updateViews is not called and the button gets no listener.
        if (item.detail == null) {
            return;
        }
        campaignView.setText(item.detail.awardInCampaignName);

        TextView statusView = findViewById(R.id.campaignStatusTv);
        sbtNameView = findViewById(R.id.sbtNameTv);
        sbtDescView = findViewById(R.id.sbtDesTv);


        int unselectedTxtColor = Color.parseColor("#495E7A");
        // Both stroke backgrounds use the same shape arguments and differ only in colour: the
        // muted one for inactive states, the main-colour one for the ongoing state.
        Drawable uncheckSb = DrawableUtils2.createStrokeDrawable(getContext(), 14, 0.5f, unselectedTxtColor);
        Drawable checkSb = DrawableUtils2.createStrokeDrawable(getContext(), 14, 0.5f, ContextCompat.getColor(getContext(), R.color.main));
        int selectTextColor = ContextCompat.getColor(getContext(), R.color.main);

        sbtNameView.setText(item.detail.sbtName);
        sbtDescView.setText(item.detail.sbtDescription);

        // An entry that has sbtInfo is shown as obtained whatever its awardInCampaignState; only
        // entries without it look at the state.
        if (item.sbtInfo != null) {
            statusView.setText(StringUtil.getString(R.string.web3_obtained));
            statusView.setBackground(uncheckSb);
            statusView.setTextColor(unselectedTxtColor);
        } else {
            // States 1 and 3 get the muted chip and a grey filter on the image; a state other than
            // 1, 2 or 3 leaves the status view as the layout defines it.
            if (item.awardInCampaignState == 1) {
                statusView.setText(StringUtil.getString(R.string.web3_to_be_unlocked));
                statusView.setBackground(uncheckSb);
                statusView.setTextColor(unselectedTxtColor);
                ImageUtil.setGrayFilter(shovelView);// 未解锁的
            } else if (item.awardInCampaignState == 3) {//不可领取
                statusView.setBackground(uncheckSb);
                statusView.setTextColor(unselectedTxtColor);
                statusView.setText(StringUtil.getString(R.string.web3_not_obtained));
                ImageUtil.setGrayFilter(shovelView);
            } else if (item.awardInCampaignState == 2) {
                statusView.setText(StringUtil.getString(R.string.web3_on_going));
                statusView.setBackground(checkSb);
                statusView.setTextColor(selectTextColor);
            }
        }


        // Set before updateViews so that updateViews can still replace the label with the
        // check-detail string for state 3 without sbtInfo.
        confirmButton.setText(item.detail.linkTitle);

        updateViews();

        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    public final void updateViews() {
        View supportLayout = findViewById(R.id.supportLayout);
        // Hidden first on every call and shown again only when an entry with sbtInfo has an empty
        // address.
        supportLayout.setVisibility(View.GONE);

        final View sbtInfoLayout = findViewById(R.id.sbtInfoLayout);
        TextView campaignDesView = findViewById(R.id.campaignDesTv);
        // State 1 disables the button and dims it to 0.2 alpha. With sbtInfo present it falls
        // through to the detail block, which then hides the button anyway.
        if (item.awardInCampaignState == 1) {
            sbtInfoLayout.setVisibility(View.GONE);
            campaignDesView.setVisibility(View.GONE);
            confirmButton.setEnabled(false);
            confirmButton.setAlpha(0.2f);
            confirmButton.setVisibility(View.VISIBLE);
            if (item.sbtInfo == null) {

                // 未解锁
                return;
            }
            // 继续执行
        }
        // State 1 reaches this point only when it has sbtInfo, so this branch covers state 2
        // entries not yet obtained. The button keeps whatever enabled state the layout gave it.
        if (item.awardInCampaignState == 2 && item.sbtInfo == null) {//能领取但是未领取
            campaignDesView.setText(item.detail.awardInCampaignDescription);
            campaignDesView.setVisibility(View.VISIBLE);
            sbtInfoLayout.setVisibility(View.GONE);
            confirmButton.setVisibility(View.VISIBLE);
            return;
        } else if (item.awardInCampaignState == 3) {// 过期的，不能领取
            campaignDesView.setVisibility(View.GONE);
            // Without sbtInfo, the name and description views are reused to show the ended
            // description and the campaign description.
            if (item.sbtInfo == null) {
                confirmButton.setText(StringUtil.getString(R.string.web3_check_detail));
                sbtInfoLayout.setVisibility(View.GONE);// 没领取
                confirmButton.setVisibility(View.VISIBLE);
                sbtNameView.setText(item.detail.endedDescription);
                sbtDescView.setText(item.detail.awardInCampaignDescription);
                return;
            }
            // 继续执行
        }

        // Every entry with sbtInfo ends here: state 2 or 3 with sbtInfo, or state 1 after its
        // fall-through. An entry with any other state and no sbtInfo changes nothing beyond hiding
        // supportLayout.
        if (item.sbtInfo != null) {// 领取成功的
            confirmButton.setVisibility(View.GONE);
            sbtInfoLayout.setVisibility(View.VISIBLE);
            TextView idView = findViewById(R.id.idTv);
            int tokenId = item.sbtInfo.tokenId;
            // A tokenId of zero or below is shown as still being processed on chain, instead of as
            // a number.
            idView.setText(tokenId <= 0 ? StringUtil.getString(R.string.web3_process_on_chain) : String.valueOf(tokenId));

            TextView blockChainView = findViewById(R.id.blockChainTv);
            blockChainView.setText(TextUtils.isEmpty(item.chainName) ? "-" : item.chainName);

            TextView walletView = findViewById(R.id.walletTv);
            View walletCopyView = findViewById(R.id.walletCopyIv);
            if (TextUtils.isEmpty(item.sbtInfo.address)) {
                supportLayout.setVisibility(View.VISIBLE);
                walletView.setText("-");
                walletCopyView.setVisibility(View.GONE);
            } else {
                // Addresses longer than 9 characters keep their first and last four. For example,
                // the 14-character "0x1234567890ab" becomes "0x12****90ab"; 9 characters or fewer
                // are shown whole.
                if (item.sbtInfo.address.length() > 9) {
                    walletView.setText(item.sbtInfo.address.substring(0, 4) + "****" + item.sbtInfo.address.substring(item.sbtInfo.address.length() - 4));
                } else {
                    walletView.setText(item.sbtInfo.address);
                }
                // The copy listener is attached only when an address exists; otherwise its icon is
                // hidden and supportLayout is shown.
                walletCopyView.setOnClickListener(this::onCopyAddressClick);
            }

            TextView imageUrlView = findViewById(R.id.imageUrlTv);
            View imgUrlCopyView = findViewById(R.id.imgUrlCopyIv);
            if (TextUtils.isEmpty(item.sbtWebWithBackgroundImageUrl)) {
                imageUrlView.setText("-");
                imgUrlCopyView.setVisibility(View.GONE);
            } else {
                imageUrlView.setText(item.sbtWebWithBackgroundImageUrl);
                imgUrlCopyView.setOnClickListener(this::onCopyImageUrlClick);
            }

            TextView mintTimeView = findViewById(R.id.mintTimeTv);
            long mintTime = item.sbtInfo.mintTime;
            // A mintTime of zero or below gets the same pending-on-chain string as a missing
            // tokenId.
            mintTimeView.setText(mintTime <= 0 ? StringUtil.getString(R.string.web3_process_on_chain) : DateUtils.formatDate(mintTime, DateUtils.fullFormate));

            TextView accountIdView = findViewById(R.id.accountIdTv);
            // The account id comes from the signed-in user in UserManager, not from the entry.
            accountIdView.setText(String.valueOf(UserManager.getInstance().getUserInfo().userId));

            TextView metalView = findViewById(R.id.materialTv);
            metalView.setText(TextUtils.isEmpty(item.sbtMetaData.material) ? "-" : item.sbtMetaData.material);

            TextView sourceView = findViewById(R.id.sourceTv);
            sourceView.setText(!TextUtils.isEmpty(item.sbtInfo.awardComment) ? item.sbtInfo.awardComment : "-");

        }
    }

    public final void onCopyImageUrlClick(View view) {
        // The handler body sits between the instrumentation enter and exit calls, the same pattern
        // the other two click handlers follow.
        NBSActionInstrumentation.onClickEventEnter(view);
        ClipboardUtils.copyToClipBoard(getContext(), item.sbtWebWithBackgroundImageUrl);
        Toast2.with(this).success(StringUtil.getString(R.string.Copied));
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onCopyAddressClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Copies the full address, not the masked form shown in walletTv.
        ClipboardUtils.copyToClipBoard(getContext(), item.sbtInfo.address);
        Toast2.with(this).success(StringUtil.getString(R.string.Copied));
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onConfirmClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // The target page is built from the entry's awardInCampaignUrl through ApiUrls, and the
        // dialog is dismissed straight after navigation starts.
        LinkRouter.jumpH5Page(mContext, "", ApiUrls.getReferenceH5DomainUrl(item.awardInCampaignUrl));
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
