/*
 * Recycler adapter that binds NFT entries into cards. Each card is clipped to an 8dp rounded
 * outline and shows the metadata image through Glide with a default placeholder. It also shows a
 * "name #id" title and the symbol. The constructor turns on an empty-state view taken from
 * emptyRes.
 */
package web3;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabwallet.web3.bean.NftsBean;
import com.selnenor.player.SelnenorPlayerView.RoundOutlineProvider;

public class NftAdapter extends BaseRecyclerAdapter<NftsBean.NftData> {

    public NftAdapter(Context context, int layoutId, int emptyRes) {
        super(context, layoutId);
        setEmptyViewEnable(true);
        this.setEmptyView(emptyRes, false);
    }

    @Override
    public void onBindDefViewHolder(BaseViewHolder2 holder, NftsBean.NftData item) {
        // The outline is applied on every bind, so recycled item views always stay rounded.
        holder.itemView.setOutlineProvider(new RoundOutlineProvider(DensityUtils.dp2Px(8.0F)));
        holder.itemView.setClipToOutline(true);
        ImageView nftsImg = holder.findViewById(R.id.iv_nfts_img);
        if (item.metadata != null) {
            Glide.with(mContext).load(item.metadata.image).placeholder(R.drawable.ic_nft_default).into(nftsImg);
        } else {
            // Without metadata the default image is set directly, replacing whatever a recycled
            // view showed before.
            nftsImg.setImageResource(R.drawable.ic_nft_default);
        }
        TextView title = holder.findViewById(R.id.tv_nfts_title);
        // Example: tokenName "Ape" and tokenId "12" give "Ape #12".
        title.setText(String.format("%s #%s", item.tokenName, item.tokenId));
        TextView describe = holder.findViewById(R.id.tv_nfts_desc);
        describe.setText(item.symbol);
    }
}
