/*
 * Shows a horizontal, scrollable row of coin symbols, each with an icon, and highlights the one
 * held in selectedCoin. The constructor inflates the layout and seeds four fixed coins with USDT
 * selected. setupConfig can later replace them by building a fresh adapter. The adapter reads
 * selectedCoin from the enclosing view while binding, and a tap updates that field and rebinds
 * every row. A tap does not notify anything outside this view.
 */
package com.selnenor.app.ui.trade.buycrypto;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CollectionUtils;
import app.util.DrawableUtils2;
import app.url.ApiUrls;

import com.bumptech.glide.Glide;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.android.runtime.widget.recycler.OnItemClickListener;
import com.selnenor.app.R;

import java.util.ArrayList;
import java.util.List;

public class DigitalCurrencySelectView extends FrameLayout {
    public Context context;

    public RecyclerView coinRecyclerView;
    public List coinList = new ArrayList<>();

    public String selectedCoin;

    public DigitalCurrencySelectView(Context context) {
        this(context, null);
    }


    public DigitalCurrencySelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DigitalCurrencySelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        this.context = context;
        inflate(context, R.layout.layout_c2c_home_coin_select, this);
        coinRecyclerView = findViewById(R.id.coin_recycler_view);
        List<String> coinList = new ArrayList<>();
        coinList.add("USDT");
        coinList.add("BTC");
        coinList.add("ETH");
        coinList.add("USDC");
        setupConfig(coinList, "USDT");
    }

    /**
     * Returns without changing anything if the list or the selection is empty. The list is copied,
     * so later changes to the caller's list do not affect the adapter. If selectedCoin is not in
     * the list, no row is highlighted.
     */
    public void setupConfig(List<String> coins, String selectedCoin) {
        if (CollectionUtils.isEmpty(coins) || TextUtils.isEmpty(selectedCoin)) {
            return;
        }
        this.selectedCoin = selectedCoin;
        if (!CollectionUtils.isEmpty(coins)) {
            ArrayList<String> copiedList = new ArrayList<>(coins);
            CoinSelectAdapter adapter = new CoinSelectAdapter(context);
            adapter.setData(copiedList);
            adapter.setOnItemClickListener(new OnItemClickListener<String>() {
                @Override
                public void onItemClick(BaseViewHolder2 holder, String item) {
                    DigitalCurrencySelectView.this.selectedCoin = item;
                    // Rebinding every row lets both the previously selected row and the newly
                    // selected one pick up their new colours.
                    adapter.notifyDataSetChanged();
                }
            });

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayout.HORIZONTAL, false);
            coinRecyclerView.setLayoutManager(linearLayoutManager);
            coinRecyclerView.setAdapter(adapter);

            int selectCoinIndex = coins.indexOf(selectedCoin);
            // Scrolls only for index 1 or more. Index 0 is already visible at the start, and -1
            // means the coin is absent.
            if (selectCoinIndex > 0) {
                coinRecyclerView.scrollToPosition(selectCoinIndex);
            }
        }
    }

    public void setCallback(CoinSelectCallback coinSelectCallback) {
    }

    public class CoinSelectAdapter extends BaseRecyclerAdapter<String> {
        public CoinSelectAdapter(Context context) {
            super(context, R.layout.adapter_buycrypto_coin_select);
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, String item) {
            TextView coinNameTV = (TextView) holder.findViewById(R.id.coinNameTv);
            // TextUtils.equals treats two nulls as equal and a single null as unequal, so binding
            // works before any selection is set. The selected coin gets main-coloured text and
            // border, and the others use the secondary text and divider colours.
            if (TextUtils.equals(selectedCoin, item)) {
                coinNameTV.setTextColor(mContext.getResources().getColor(R.color.main));
                holder.itemView.setBackground(DrawableUtils2.createStrokeDrawable(mContext, 8, 1f, mContext.getResources().getColor(R.color.main)));
            } else {
                coinNameTV.setTextColor(mContext.getResources().getColor(R.color.text_h4));
                holder.itemView.setBackground(DrawableUtils2.createStrokeDrawable(mContext, 8, 1f, mContext.getResources().getColor(R.color.dividingLine)));
            }
            coinNameTV.setText(item);
            ImageView coinIV = (ImageView) holder.findViewById(R.id.coinIv);
            Glide.with(mContext).load(ApiUrls.getCoinImageUrl(item)).into(coinIV);
        }
    }

    public interface CoinSelectCallback {
    }
}
