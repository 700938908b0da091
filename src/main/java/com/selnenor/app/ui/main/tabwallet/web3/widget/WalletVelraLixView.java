/*
 * Shows the available chains as a horizontal row of chips and tracks which one is selected.
 * updateChainInfo sets the selection and listener, then builds a new ChainAdapter each time it is
 * called. Clicking a chip stores its chain name, tells the listener, and rebinds every row so only
 * the matching chip is drawn as selected.
 */
package com.selnenor.app.ui.main.tabwallet.web3.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabwallet.web3.bean.ChainInfo;

import java.util.List;

import app.util.DensityUtils;

public class WalletVelraLixView extends FrameLayout {
    public RecyclerView chainRecyclerView;

    public WalletVelraLixView(@NonNull Context context) {
        this(context, null);
    }

    public WalletVelraLixView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WalletVelraLixView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        initView(context);
    }

    public final void initView(Context context) {
        View.inflate(context, R.layout.layout_wallet_chain_select, this);
        chainRecyclerView = findViewById(R.id.chain_recycler_view);
    }

    /**
     * Chain name compared against each row in onBindDefViewHolder; null highlights no row unless a
     * chain's name is also null.
     */
    public String selectedChain;
    public VelraLixListener listener;

    public interface VelraLixListener {

        void onSelect(String chainName);

    }

    /**
     * listener is set in updateChainInfo before this adapter exists, so it is non-null here. The
     * listener is called before the rows are redrawn.
     */
    public final void onChainClicked(ChainAdapter adapter, BaseViewHolder2 holder, ChainInfo chain) {
        selectedChain = chain.chainName;
        listener.onSelect(selectedChain);
        adapter.notifyDataSetChanged();
    }

    public int unselectedTextColor = R.color.color_777B83;
    public int selectedTextColor = R.color.color_777B83;
    public int unselectedBackground = R.drawable.bg_wallet_chain_unselected;
    public int selectedBackground = R.drawable.bg_wallet_chain_selected;

    /**
     * Arguments are in the order unselected text, unselected background, selected text, selected
     * background, which differs from the field order.
     */
    public void setStateColor(int tc, int tbg, int stc, int sbg) {
        unselectedTextColor = tc;
        selectedTextColor = stc;
        unselectedBackground = tbg;
        selectedBackground = sbg;
    }

    public class ChainAdapter extends BaseRecyclerAdapter<ChainInfo> {

        public ChainAdapter(Context context) {
            super(context, R.layout.adapter_chain_item);
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, ChainInfo chain) {
            // Selected chip: h1 text, transparent fill, and an outline in the text color.
            // Unselected chip: h4 text, level-1 background, and a transparent outline. The width
            // and colors are set on the delegate before update is called.
            boolean selected = TextUtils.equals(chain.chainName, selectedChain);
            Context context = WalletVelraLixView.this.getContext();
            RoundTextView chainNameTv = (RoundTextView) holder.findViewById(R.id.tv_chain_name);
            chainNameTv.setTextColor(selected ? context.getColor(R.color.text_h1_dark)
                    : context.getColor(R.color.text_h4_dark));
            chainNameTv.getDelegate().setBackgroundColor(selected ? context.getColor(R.color.transparent)
                    : context.getColor(R.color.background_level1_dark));
            chainNameTv.getDelegate().setStrokeWidth(1);
            chainNameTv.getDelegate().setStrokeColor(selected ? context.getColor(R.color.text_h1_dark)
                    : context.getColor(R.color.transparent));
            chainNameTv.getDelegate().update();
            chainNameTv.setText(chain.chainDisplayName);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateChainInfo(List<ChainInfo> chains, String selectedChain, VelraLixListener listener) {
        this.selectedChain = selectedChain;
        this.listener = listener;
        ChainAdapter adapter = new ChainAdapter(getContext());
        adapter.setData(chains);
        adapter.setOnItemClickListener((holder, item) -> onChainClicked(adapter, holder, item));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        chainRecyclerView.setLayoutManager(layoutManager);
        while (chainRecyclerView.getItemDecorationCount() > 0) chainRecyclerView.removeItemDecorationAt(0);
        chainRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildLayoutPosition(view);
                // Each inner edge gets 6dp, so neighbours are 12dp apart and the outer ends have
                // none. With 3 chips: position 0 gets left 0, right 6; position 1 gets 6 and 6;
                // position 2 gets left 6, right 0.
                outRect.right = (position == (state.getItemCount() - 1) ? 0 : DensityUtils.dp2Px(6));
                outRect.left = (position == 0) ? 0 : DensityUtils.dp2Px(6);
            }
        });
        chainRecyclerView.setAdapter(adapter);
    }
}
