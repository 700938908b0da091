/*
 * Shows a horizontal list of campaign cards fetched through Web3Repository, or an empty layout
 * when no rows come back. The constructor inflates the layout and sets up the RecyclerView with a
 * horizontal layout manager, spacing and an anonymous adapter. It then requests the data once, and
 * the callback switches visibility between the list and the empty layout. Tapping a card opens its
 * link either as an in-app page or as a web page, depending on the link type.
 */
package com.selnenor.app.ui.main.tabwallet.web3;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration;
import com.selnenor.android.runtime.widget.recycler.OnItemClickListener;
import com.selnenor.app.R;

import com.selnenor.app.common.bean.Web3CampaignResp;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.message.router.LinkRouter;
import app.url.ApiUrls;

import app.log.Toast2;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;

import app.net.callback.ResultCallback;

import app.stake.Web3Repository;

public class CampaignView extends FrameLayout {
    /**
     * Shown instead of the list when the response has no rows; the success callback always sets
     * this view and the list to opposite visibilities.
     */
    private View emptyLayout;
    private RecyclerView recyclerView;
    /**
     * Assigned in initView before getData is called, so the adapter null check in onSuccess passes
     * once construction has finished.
     */
    private BaseRecyclerAdapter adapter;


    public CampaignView(Context context) {
        super(context);
        initView();
    }

    /**
     * Called only from initView, so each view instance loads its campaign rows once.
     */
    private void getData() {
        Web3Repository.getInstance().getBanner(new ResultCallback<Web3CampaignResp>() {
            @Override
            public void onSuccess(Web3CampaignResp result) {
                // A null or empty rows list, such as zero campaigns, goes to the else branch and
                // shows the empty layout; any non-empty list replaces the adapter's data.
                if (result.rows != null && result.rows.size() > 0 && adapter != null) {
                    emptyLayout.setVisibility(GONE);
                    recyclerView.setVisibility(VISIBLE);
                    adapter.setData(result.rows);
                } else {
                    emptyLayout.setVisibility(VISIBLE);
                    recyclerView.setVisibility(GONE);
                }
            }

            @Override
            public void onError(SelnenorException e) {
                // On failure only a toast is shown; neither view's visibility changes, so both
                // keep the values from the inflated layout.
                Toast2.error(e.errorMsg);
            }
        });
    }


    /**
     * Must finish wiring emptyLayout, recyclerView and adapter before getData runs, because the
     * callbacks read all three.
     */
    private void initView() {
        inflate(getContext(), R.layout.layout_web3_campaign, this);
        emptyLayout = findViewById(R.id.campaignEmptyLayout);
        recyclerView = findViewById(R.id.campaignRecyclerView);

        LinearLayoutManager linearLayoutManager = new SelnenorLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // The pager lays this page out at the shown page's height while it is hidden; the cards are measured again
        // when the pager measures this page for its own height, not kept at that one.
        linearLayoutManager.setMeasurementCacheEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration(getContext(), 16));

        // Converted once and captured by the adapter, so every bound image gets 8dp rounded top
        // corners and square bottom corners.
        int cornerRadius = DensityUtils.dp2Px(8.0F);
        adapter = new BaseRecyclerAdapter<Web3CampaignResp.RowEntity>(getContext(), R.layout.adapter_web3_campaign) {
            @Override
            public void onBindDefViewHolder(BaseViewHolder2 holder2, Web3CampaignResp.RowEntity item) {
                // The card background is set before the detail check, so a row without detail
                // still gets the card background.
                holder2.itemView.setBackgroundResource(R.drawable.shape_web3_8dp_bg);
                // Rows whose detail is null skip the image and text binding.
                if (item.detail == null) {
                    return;
                }
                ImageView sbt_iv = (ImageView) holder2.findViewById(R.id.sbt_iv);
                // The stored image path is resolved through ApiUrls.getRealImgUrl, then cropped to
                // fill and rounded only at the top so it sits flush on the card.
                Glide.with(CampaignView.this.getContext())
                        .load(ApiUrls.getRealImgUrl(item.detail.appimg))
                        .centerCrop()
                        .transform(new CenterCrop(), new GranularRoundedCorners(cornerRadius, cornerRadius, 0, 0))
                        .into(sbt_iv);

                holder2.setText(R.id.sbt_title_tv, item.detail.title);
                holder2.setText(R.id.sbt_content_tv, item.detail.content);

            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener<Web3CampaignResp.RowEntity>() {
            @Override
            public void onItemClick(BaseViewHolder2 holder2, Web3CampaignResp.RowEntity item) {
                if (item.detail == null) {
                    return;
                }
                String appLinkType = item.detail.appLinkType;
                String appLink = item.detail.appLink;

                // Both the link and its type must be non-empty; tapping a card that lacks either
                // does nothing.
                if (appLink == null || appLink.isEmpty() || appLinkType == null || appLinkType.isEmpty()) {
                    return;
                }
                //跳转
                if (appLinkType.contains("app")) { //跳转app内页
                    if (appLink.startsWith("app://")) {
                        LinkRouter.jumpInnerPage(CampaignView.this.getContext(), appLink);
                    }
                } else { //跳转h5页面
                    LinkRouter.jumpH5Page(CampaignView.this.getContext(), item.detail.title, item.detail.appLink);
                }
            }
        });
        // The adapter is attached before getData, so setData in the callback updates an adapter
        // the list already uses.
        recyclerView.setAdapter(adapter);
        getData();

    }
}
