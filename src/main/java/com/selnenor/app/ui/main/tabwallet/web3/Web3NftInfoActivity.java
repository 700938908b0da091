/*
 * Shows one NFT passed in the "key_nft_data" extra. The header holds the name, image and symbol,
 * and detail rows show the network, token ID and contract address, the last two with copy actions.
 * Each metadata attribute gets its own row. startActivity stores the Serializable NftData, then
 * onCreate sets the layout and initView reads the data back and runs the three bind methods. Those
 * methods rely on the views in that layout.
 */
package com.selnenor.app.ui.main.tabwallet.web3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.log.Toast2;
import com.selnenor.player.SelnenorPlayerView.RoundOutlineProvider;
import app.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.app.R;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.main.tabwallet.web3.bean.NftsBean;
import com.selnenor.app.ui.main.tabwallet.web3.widget.NftInfoItemView;

import java.util.Map;

/**
 * NFT资产详情
 */
public class Web3NftInfoActivity extends BaseActivity {

    private void onBackClicked(View view) {
        finish();
    }

    private void initView() {
        findViewById(R.id.backLayout).setOnClickListener(this::onBackClicked);
        // Reads back the object that startActivity stored. If it is absent, only the back button
        // is wired and every view keeps its layout default.
        NftsBean.NftData nftData = (NftsBean.NftData) getIntent().getSerializableExtra("key_nft_data");
        if (nftData == null) {
            return;
        }

        bindHeader(nftData);
        bindDetails(nftData);
        bindProperties(nftData);
    }

    public static void startActivity(Context context, NftsBean.NftData nftData) {
        Intent intent = new Intent(context, Web3NftInfoActivity.class);
        intent.putExtra("key_nft_data", nftData);
        // With CLEAR_TOP, if an instance already exists in the task, the activities above it are
        // cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Null or empty gives "", and ten characters or fewer are returned whole. Longer addresses
     * keep six leading and four trailing characters, so a 42-character address becomes 13
     * characters: 6 + "..." + 4.
     */
    public final String shortenAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            return "";
        }
        if (address.length() <= 10) {
            return address;
        }
        return String.format("%s...%s", address.substring(0, 6), address.substring(address.length() - 4));
    }

    public final void bindDetails(NftsBean.NftData nftData) {
        setItemData(R.id.item_details_network, R.string.withdraw_network, nftData.chain, null);

        String tokenIdValue = String.format("#%s", nftData.tokenId);
        // The copied value includes the # prefix, so tokenId 15 copies "#15".
        setItemData(R.id.item_details_token_id, R.string.token_id, tokenIdValue, view -> onCopyTokenId(tokenIdValue, view));

        // The row shows the shortened address, but its copy action copies the full tokenAddress.
        setItemData(R.id.item_details_contract_address, R.string.deposit_deposit_endin_title, shortenAddress(nftData.tokenAddress), view -> onCopyContractAddress(nftData, view));
    }

    public final void bindProperties(NftsBean.NftData nftData) {
        LinearLayout layout = findViewById(R.id.ll_properties_container);
        TextView titleText = findViewById(R.id.tv_property_title);
        // With no attributes, both the section title and the container are hidden, so no empty
        // section shows.
        if (nftData.metadata == null || nftData.metadata.attributes == null || nftData.metadata.attributes.isEmpty()) {
            titleText.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            return;
        }
        // Adds one row per attribute, read by the keys trait_type and value, with no copy action
        // and an 8dp gap above each row.
        for (Map<String, String> attr : nftData.metadata.attributes) {
            NftInfoItemView view = new NftInfoItemView(this);
            view.updateData(attr.get("trait_type"), attr.get("value"), null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DensityUtils.dp2Px(8f);
            layout.addView(view, layoutParams);
        }
    }

    public final void bindHeader(NftsBean.NftData nftData) {
        String name = String.format("%s #%s", nftData.tokenName, nftData.tokenId);
        TextView pageTitle = findViewById(R.id.tv_page_title);
        pageTitle.setText(name);
        TextView title = findViewById(R.id.tv_title);
        title.setText(name);
        ImageView img = findViewById(R.id.iv_img);
        img.setOutlineProvider(new RoundOutlineProvider(DensityUtils.dp2Px(12f)));
        img.setClipToOutline(true);
        // Without metadata no Glide load starts, so the placeholder is not applied and the image
        // view keeps its layout content.
        if (nftData.metadata != null) {
            Glide.with(this).load(nftData.metadata.image).placeholder(R.drawable.ic_nft_default).into(img);
        }
        TextView contractName = findViewById(R.id.tv_contract_name);
        contractName.setText(nftData.symbol);
    }

    public final void onCopyTokenId(String tokenIdValue, View view) {
        copyToClipboard(tokenIdValue);
    }

    public final void onCopyContractAddress(NftsBean.NftData nftData, View view) {
        copyToClipboard(nftData.tokenAddress);

    }

    /**
     * Both copy actions end here: the text is copied and a success toast is shown.
     */
    public final void copyToClipboard(String text) {
        ClipboardUtils.copyToClipBoard(this, text);
        Toast2.success(StringUtil.getString(R.string.Copied));

    }

    /**
     * Finds the item view by id, labels it from the string resource and passes the listener
     * through; the network row passes null.
     */
    public final void setItemData(int res, int key, String value, NftInfoItemView.CopyClickListener listener) {
        NftInfoItemView view = findViewById(res);
        view.updateData(StringUtil.getString(key), value, listener);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_nft_info);
        // Must run after setContentView, because the bind methods look up views in that layout.
        initView();
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings windowSettings) {
        super.onWindowSettingsCreate(windowSettings);
        windowSettings.setStatusBarColor(Color.parseColor("#000003")).setNavigationColor(getColor(R.color.navigation_background_color)).setStatusBarLight(false);
    }

}
