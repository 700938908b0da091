/*
 * Builds a horizontal row of SBT cards by hand inside sbtContainer, without a RecyclerView.
 * initView prepares the shared badge backgrounds and colours, then starts getData. getOldSBT runs
 * only after the SBT list arrives, so banner cards are always appended after the SBT cards. Each
 * SBT card gets a status badge chosen from sbtInfo and awardInCampaignState and opens a
 * MintSbtDialog when tapped. Each banner card shows the to-be-unlocked badge and opens its link
 * in-app or as a web page. Errors from either request are ignored, and a failed SBT request means
 * banners are never requested.
 */
package com.selnenor.app.ui.main.tabwallet.web3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.util.CollectionUtils;
import app.util.DrawableUtils2;
import app.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;

import com.selnenor.app.common.bean.Web3SbtItemEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.operation.item.THomeBannerResp;
import com.selnenor.app.message.router.LinkRouter;
import app.stake.MintSbtDialog;
import app.stake.Web3Repository;
import app.net.callback.ResultCallback;
import app.url.ApiUrls;
import androidx.core.content.ContextCompat;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;

@NBSInstrumented
public class SbtView extends FrameLayout {
    private LinearLayout sbtContainer;
    /**
     * A rounded, translucent white badge fill shared by most states; strokeBackground is the
     * outlined variant in the main colour, used only for the in-campaign state.
     */
    private Drawable solidBackground;
    private Drawable strokeBackground;
    private int whiteColor;
    private int mainColor;

    public SbtView(Context context) {
        super(context);
        initView();
    }

    /**
     * Called once from initView; the banner request is chained from its success callback.
     */
    private void getData() {
        Web3Repository.getInstance().getSBT(new ResultCallback<List<Web3SbtItemEntity>>() {
            @Override
            public void onSuccess(List<Web3SbtItemEntity> result) {
                renderSbtItems(result);
                // The banner fetch starts only after the SBT cards are added, which keeps the
                // banners to the right of them.
                getOldSBT();
            }

            @Override
            public void onError(SelnenorException e) {
            }
        });
    }

    private void getOldSBT() {
        Web3Repository.getInstance().getSBTBanner(new ResultCallback<THomeBannerResp>() {
            @Override
            public void onSuccess(THomeBannerResp result) {
                renderBannerItems(result);
            }

            @Override
            public void onError(SelnenorException e) {
            }
        });
    }

    private void renderSbtItems(List<Web3SbtItemEntity> itemEntities) {
        // The margin is applied only from the second card on, so three SBT cards get left margins
        // of 0, 15dp and 15dp.
        int margin = DensityUtils.dp2Px(15.0F);
        int cornerRadius = DensityUtils.dp2Px(8.0F);
        for (int i = 0; i < itemEntities.size(); i++) {
            Web3SbtItemEntity web3SbtItemEntity = itemEntities.get(i);
            // Inflated without a parent, so the card's size and margin come from the params
            // created next rather than from the layout root.
            View sbtContainerItem = LayoutInflater.from(getContext()).inflate(R.layout.adapter_web3_sbt, null);
            LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                layoutParams.leftMargin = margin;
            }
            sbtContainer.addView(sbtContainerItem, layoutParams);
            // Each lambda captures its own entity, so a tap opens the dialog for the card that was
            // tapped.
            sbtContainerItem.setOnClickListener(v -> onSbtClick(web3SbtItemEntity, v));

            TextView mintStatusTv = sbtContainerItem.findViewById(R.id.mintStatusTv);
            ImageView sbt_iv = sbtContainerItem.findViewById(R.id.sbt_iv);
            Glide.with(getContext())
                    .load(web3SbtItemEntity.sbtAppWithBackgroundImageUrl)
                    .centerCrop()
                    .transform(new CenterCrop(), new GranularRoundedCorners(cornerRadius, cornerRadius, 0, 0))
                    .into(sbt_iv);
            View mask = sbtContainerItem.findViewById(R.id.sbt_mask_view);
            // The mask is hidden by default; only the pending and completed branches show it.
            mask.setVisibility(GONE);

            // A non-null sbtInfo wins over any campaign state, so an entity with sbtInfo and state
            // 2 still shows "obtained". Otherwise state 1 is pending, 3 is completed and 2 is in
            // campaign; any other value keeps the badge from the inflated layout with no mask.
            if (web3SbtItemEntity.sbtInfo != null) {
                mask.setVisibility(GONE);
                mintStatusTv.setText(StringUtil.getString(R.string.web3_obtained));
                mintStatusTv.setBackground(solidBackground);
                mintStatusTv.setTextColor(whiteColor);
            } else if (web3SbtItemEntity.awardInCampaignState == 1) {
                //Award Pending
                mintStatusTv.setText(StringUtil.getString(R.string.web3_to_be_unlocked));
                mintStatusTv.setBackground(solidBackground);
                mintStatusTv.setTextColor(whiteColor);
                mask.setVisibility(VISIBLE);
            } else if (web3SbtItemEntity.awardInCampaignState == 3) {
                //Campaign Completed
                mintStatusTv.setBackground(solidBackground);
                mintStatusTv.setTextColor(whiteColor);
                mintStatusTv.setText(StringUtil.getString(R.string.web3_not_obtained));
                mask.setVisibility(VISIBLE);
            } else if (web3SbtItemEntity.awardInCampaignState == 2) {
                //In Campaign
                mintStatusTv.setText(StringUtil.getString(R.string.web3_on_going));
                mintStatusTv.setBackground(strokeBackground);
                mintStatusTv.setTextColor(mainColor);
            }
            // The card is already added and clickable, so a null detail only leaves the title and
            // description unset.
            if (web3SbtItemEntity.detail == null) {
                continue;
            }
            TextView sbt_title_tv = sbtContainerItem.findViewById(R.id.sbt_title_tv);
            TextView sbt_content_tv = sbtContainerItem.findViewById(R.id.sbt_content_tv);
            sbt_title_tv.setText(web3SbtItemEntity.detail.sbtName);
            sbt_content_tv.setText(web3SbtItemEntity.detail.sbtDescription);
        }
    }

    private void renderBannerItems(THomeBannerResp bannerResp) {
        // Cards are added only when CollectionUtils.isEmpty reports rows as non-empty.
        if (!CollectionUtils.isEmpty(bannerResp.rows)) {
            int margin = DensityUtils.dp2Px(15.0F);
            int cornerRadius = DensityUtils.dp2Px(8.0F);
            for (int i = 0; i < bannerResp.rows.size(); i++) {
                THomeBannerResp.THomeBannerItem tHomeBannerResp = bannerResp.rows.get(i);

                View sbtContainerItem = LayoutInflater.from(getContext()).inflate(R.layout.adapter_web3_sbt, null);
                LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Every banner card gets the left margin, including the first, because banners
                // follow the SBT cards.
                layoutParams.leftMargin = margin;
                sbtContainer.addView(sbtContainerItem, layoutParams);
                sbtContainerItem.setBackgroundResource(R.drawable.shape_web3_8dp_bg);
                sbtContainerItem.setOnClickListener(v -> {
                    onBannerClick(tHomeBannerResp, v);
                });

                View sbtIvLayout = sbtContainerItem.findViewById(R.id.sbtIvLayout);
                TextView mintStatusTv = sbtContainerItem.findViewById(R.id.mintStatusTv);
                // Banner cards differ from SBT cards in their card and image-area backgrounds, and
                // they always show the to-be-unlocked badge whatever the row contains.
                sbtIvLayout.setBackgroundResource(R.drawable.shape_sbt_end_bg);

                mintStatusTv.setText(StringUtil.getString(R.string.web3_to_be_unlocked));
                mintStatusTv.setBackground(solidBackground);
                mintStatusTv.setTextColor(whiteColor);

                // Unlike SBT cards, the image is skipped here too when detail is null, because its
                // path comes from detail.appimg.
                if (tHomeBannerResp.detail == null) {
                    continue;
                }
                ImageView sbt_iv = sbtContainerItem.findViewById(R.id.sbt_iv);
                Glide.with(getContext())
                        .load(ApiUrls.getRealImgUrl(tHomeBannerResp.detail.appimg))
                        .centerCrop()
                        .transform(new CenterCrop(), new GranularRoundedCorners(cornerRadius, cornerRadius, 0, 0))
                        .into(sbt_iv);

                TextView sbt_title_tv = sbtContainerItem.findViewById(R.id.sbt_title_tv);
                TextView sbt_content_tv = sbtContainerItem.findViewById(R.id.sbt_content_tv);
                sbt_title_tv.setText(tHomeBannerResp.detail.title);
                sbt_content_tv.setText(tHomeBannerResp.detail.content);
            }
        }
    }

    /**
     * The drawables and colours must be ready before getData, because both render methods read
     * them from the callbacks.
     */
    private void initView() {
        inflate(getContext(), R.layout.layout_web3_sbt, this);
        sbtContainer = findViewById(R.id.sbtParentLayout);
        solidBackground = DrawableUtils2.createSolidDrawable(getContext(), 14, Color.parseColor("#33FFFFFF"));
        strokeBackground = DrawableUtils2.createStrokeDrawable(getContext(), 14, 0.5F, ContextCompat.getColor(getContext(), R.color.main));
        whiteColor = ContextCompat.getColor(getContext(), R.color.white);
        mainColor = ContextCompat.getColor(getContext(), R.color.main);
        getData();
    }

    /**
     * Opens the mint dialog with the whole entity, whatever its badge state is.
     */
    private void onSbtClick(Web3SbtItemEntity itemEntity, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        MintSbtDialog mintSbtDialog = new MintSbtDialog(getContext(), itemEntity);
        mintSbtDialog.show();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onBannerClick(THomeBannerResp.THomeBannerItem tHomeBannerResp, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Each early return calls onClickEventExit, so every enter call is paired with an exit.
        if (tHomeBannerResp.detail == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        String appLinkType = tHomeBannerResp.detail.appLinkType;
        String appLink = tHomeBannerResp.detail.appLink;

        if (appLink == null || appLink.isEmpty() || appLinkType == null || appLinkType.isEmpty()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        //跳转
        if (appLinkType.contains("app")) { //跳转app内页
            if (appLink.startsWith("app://")) {
                LinkRouter.jumpInnerPage(getContext(), appLink);
            }
        } else { //跳转h5页面
            LinkRouter.jumpH5Page(getContext(), tHomeBannerResp.detail.title, tHomeBannerResp.detail.appLink);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
