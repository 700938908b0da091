/*
 * Lists spot wallet balances beneath a single header row. Position 0 is always a SpotWalletHeader,
 * and each later position shows one FiatAsset. The header computes the balances and pushes them in
 * through updateData. The adapter keeps a reference to the header it created and forwards
 * visibility, refresh and teardown calls to it. Asset rows mask amounts when numbers are hidden,
 * and a tap opens either the convert screen or a trade screen.
 */
package app.wallet4;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnenor.app.R;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.BaseProduct;

import java.util.List;

import app.config.TradeConfig;
import app.navigation.ActivityLauncher;
import app.url.ApiUrls;
import app.util.DecimalUtils;
import app.util.currency.SymbolUtils;
import app.wallet2.FiatAsset;
import currency.CurrencyManager;

public class SpotWalletAdapter extends RecyclerView.Adapter {
    /**
     * getItemViewType maps position 0 to the header type and every other position to the asset
     * type.
     */
    public final int TYPE_HEADER = 1;
    public final int TYPE_ASSET = 2;

    public Activity activity;
    /**
     * Null until the first updateData; in that state only the header row exists.
     */
    public List assetList;
    public SpotWalletHeader headerHolder;
    /**
     * Remembered so that a header created after onVisible still starts with the current
     * visibility.
     */
    public boolean visible;

    public SpotWalletAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // The extra item is the header row, so a null or empty list still gives a count of one,
        // and three assets give four.
        if (assetList == null) {
            return 1;
        }
        return assetList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEADER;
        return TYPE_ASSET;
    }

    public boolean hasData() {
        return assetList != null && !assetList.isEmpty();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Asset rows are offset by one for the header, so adapter position 1 binds list index 0.
        if (getItemViewType(position) == TYPE_ASSET) {
            ((AssetViewHolder)holder).bindData(position - 1);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Only the most recently created header is kept, and the forwarding methods below
            // reach that one alone.
            headerHolder = new SpotWalletHeader(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_spot_wallet_header, parent, false), activity, this);
            // Pushes the stored flag, since onVisible may have run before this holder existed and
            // the header loads nothing while invisible.
            headerHolder.onVisible(visible);
            return headerHolder;
        } else {
            return new AssetViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_spot_wallet, parent, false));
        }
    }

    public void onDestroyFromView() {
        // Before the header exists this does nothing; afterwards the header unregisters itself
        // from the event bus.
        if (headerHolder != null) {
            headerHolder.onDestroyFromView();
        }
    }

    public void onRefresh() {
        if (headerHolder != null) {
            headerHolder.onRefresh();
        }
    }

    /**
     * Becoming visible makes the header recalculate balances and reload yesterday's snapshot.
     */
    public void onVisible(boolean visible) {
        this.visible = visible;
        if (headerHolder != null) {
            headerHolder.onVisible(visible);
        }
    }

    /**
     * Replaces the list reference and redraws every row; the header calls this after each balance
     * calculation.
     */
    public void updateData(List<FiatAsset> assetList) {
        this.assetList = assetList;
        notifyDataSetChanged();
    }

    public class AssetViewHolder extends RecyclerView.ViewHolder {
        public ImageView symbolImage;
        public TextView nameText;
        public TextView fullNameText;
        public TextView fullValueText;
        public TextView valueText;

        public AssetViewHolder(@NonNull View itemView) {
            super(itemView);
            symbolImage = itemView.findViewById(R.id.symbolIv);
            nameText = itemView.findViewById(R.id.nameTv);
            fullNameText = itemView.findViewById(R.id.fullNameTv);
            fullValueText = itemView.findViewById(R.id.fullValueTv);
            valueText = itemView.findViewById(R.id.valueTv);
        }

        public void bindData(int position) {
            // Returns without binding when no list is set or the index lies past its end.
            if (assetList == null || position >= assetList.size()) return;
            FiatAsset item = (FiatAsset)assetList.get(position);

            Glide.with(activity).load(ApiUrls.getCoinImageUrl(item.currency)).into(symbolImage);

            nameText.setText(ConfigManager.getInstance().getSpotDisplayCurrencyName(item.currency));

            String name = ConfigManager.getInstance().currencyName(item.currency);
            // The configured name for USD is replaced with a fixed English label.
            if ("USD".equals(item.currency)) {
                name = "US Dollar";
            }
            fullNameText.setText(name);

            String value;
            // The amount is cut to the currency's configured precision before formatting; when
            // numbers are hidden, the row shows a fixed mask instead.
            int precision = ConfigManager.getInstance().currencyValuePrecision(item.currency);
            if (TradeConfig.isShowNumbers()) {
                value = ClipboardUtils.formatDoubleComma3(DecimalUtils.safeFixed(item.assets, precision));
            } else {
                value = "******";
            }
            fullValueText.setText(value);

            String valueSignStr = CurrencyManager.getInstance().getFiatCurrencySymbolSign();
            // The USD value is converted to the user's fiat currency and fixed at two decimals,
            // then prefixed with the approximately-equal sign and the fiat sign, so a sign of "€"
            // gives "≈€" followed by the formatted amount.
            value = StringUtil.formatNumberComma3(DecimalUtils.safeFixed(
                    CurrencyManager.getInstance().convertUSDValueToFiatCurrencyValue(item.assetsUsdValues), 2));
            if (TradeConfig.isShowNumbers()) {
                value = "\u2248" + valueSignStr + value;
            } else {
                value = "******";
            }
            valueText.setText(value);

            // USD rows show only their own amount; every other currency also shows the converted
            // fiat value.
            if ("USD".equals(item.currency)) {
                valueText.setVisibility(View.GONE);
            } else {
                valueText.setVisibility(View.VISIBLE);
            }

            // USD opens the convert screen; other currencies open trading for the product matched
            // to the currency, and the tap does nothing when no product matches.
            itemView.setOnClickListener(view -> {
                if ("USD".equals(item.currency)) {
                    ActivityLauncher.startConvertActivity(activity, "USD");
                } else {
                    BaseProduct product = SymbolUtils.getProductByCurrency(item.currency);
                    if (product != null) {
                        ActivityLauncher.startTrade(activity, product.symbol, true);
                    }
                }
            });
        }
    }
}
