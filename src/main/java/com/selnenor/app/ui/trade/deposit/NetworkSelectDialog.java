/*
 * Shows the networks a wallet deposit can use in a bottom-sheet list, each row showing the icon of
 * its chain currency and its display name. A tap closes the sheet and then passes that network to
 * onSelected. It reuses the coin picker's sheet layout with a network row layout.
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
import com.selnenor.app.databinding.ItemNetworkBinding;
import com.selnenor.app.manager.trade.deposit.WalletDepositNetworkData;

import java.util.List;

import app.callback2.OneArgAction;
import app.util.currency.CurrencyUtils;

/**
 * Bottom sheet listing the networks a wallet deposit can go over (icon of the chain coin and
 * display name); a tap hands the network to the listener and closes the sheet.
 */
public class NetworkSelectDialog extends BaseBottomSheetDialog {
    /**
     * Read on every bind and count, so the list must not change without the adapter being told.
     */
    public final List<WalletDepositNetworkData.Network> networks;
    public final OneArgAction<WalletDepositNetworkData.Network> onSelected;

    public NetworkSelectDialog(Context context, List<WalletDepositNetworkData.Network> networks, OneArgAction<WalletDepositNetworkData.Network> onSelected) {
        super(context);
        this.networks = networks;
        this.onSelected = onSelected;
    }

    @Override
    public int getLayoutResId() {
        // The coin sheet layout is reused; only its recycler_view is used here.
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
                ItemNetworkBinding binding = ItemNetworkBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RecyclerView.ViewHolder(binding.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                WalletDepositNetworkData.Network network = networks.get(position);
                ItemNetworkBinding binding = ItemNetworkBinding.bind(holder.itemView);
                binding.tvNetworkPopupWindow.setText(network.displayName);
                // The icon comes from the network's chain currency, not from any coin on it.
                Glide.with(holder.itemView).load(CurrencyUtils.getIconUrl(network.chainCurrency)).into(binding.ivNetworkPopupWindow);
                holder.itemView.setOnClickListener(v -> {
                    // The sheet closes before the callback, so the callback can open the next
                    // picker.
                    dismiss();
                    onSelected.invoke(network);
                });
            }

            @Override
            public int getItemCount() {
                return networks.size();
            }
        });
    }
}
