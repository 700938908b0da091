/*
 * Shows the coins of one deposit network in a bottom-sheet list and hands the tapped coin to the
 * listener after closing. Each row takes its name and icon from the coin's currency. Coins flagged
 * with chainUnavailable 1 are drawn at half opacity but can still be tapped. A check mark appears
 * only when the host is a WalletDepositActivity whose selectedCoin is that same coin object.
 */
package com.selnenor.app.ui.trade.deposit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.databinding.LayoutSelectCoinItemBinding;
import com.selnenor.app.manager.trade.deposit.WalletDepositNetworkData;

import app.util.currency.CurrencyUtils;

/**
 * Bottom sheet listing the coins of a network for a wallet deposit; coins only other networks
 * carry are dimmed but can be picked (the caller moves to a network that has them). The coin
 * already chosen on that network is checked.
 */
public class CoinSelectDialog extends BaseBottomSheetDialog {

    /** Told of the coin the user taps. */
    public interface OnCoinSelectedListener {
        void onCoinSelected(WalletDepositNetworkData.NetworkCoin coin);
    }

    public final WalletDepositNetworkData.Network network;
    public final OnCoinSelectedListener listener;

    /**
     * The network's currencyList is read on every bind and count, so it must stay non-null for as
     * long as the sheet is open.
     */
    public CoinSelectDialog(Context context, WalletDepositNetworkData.Network network, OnCoinSelectedListener listener) {
        super(context);
        this.network = network;
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_select_coin;
    }

    @Override
    public void onCreateView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Not attached here, because RecyclerView adds the row itself.
                LayoutSelectCoinItemBinding binding = LayoutSelectCoinItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
                // hold the row.
                return new RecyclerView.ViewHolder(binding.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                WalletDepositNetworkData.NetworkCoin coin = network.currencyList.get(position);
                // The binding is rebuilt from the row on every bind instead of being kept in the
                // holder.
                LayoutSelectCoinItemBinding binding = LayoutSelectCoinItemBinding.bind(holder.itemView);
                binding.tvCoin.setText(CurrencyUtils.getDisplayName(coin.currency));
                Glide.with(holder.itemView).load(CurrencyUtils.getIconUrl(coin.currency)).into(binding.imgCoin);
                // Only the value 1 dims the row; any other value draws it fully opaque.
                holder.itemView.setAlpha(coin.chainUnavailable == 1 ? 0.5f : 1f);
                // The comparison is by reference, so an equal coin held as a different object is
                // not checked.
                boolean checked = mContext instanceof WalletDepositActivity
                        && ((WalletDepositActivity) mContext).selectedCoin == coin;
                // INVISIBLE keeps the check mark's space, so names line up whether a row is
                // checked or not.
                binding.imgCheck.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
                holder.itemView.setOnClickListener(v -> {
                    // The sheet closes before the listener runs, so the listener can open another
                    // dialog.
                    dismiss();
                    listener.onCoinSelected(coin);
                });
            }

            @Override
            public int getItemCount() {
                return network.currencyList.size();
            }
        });
    }
}
