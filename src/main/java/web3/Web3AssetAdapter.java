/*
 * Recycler adapter for token balances on one chain. Each row shows a coin icon, name, optional
 * display name, quantity, price and total value, with numbers formatted through CryptoFormat. The
 * chain name given to setData(String, List) picks the placeholder icon, so it should be set before
 * rows bind. The deposit view is hidden on every row.
 */
package web3;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.ui.main.tabwallet.web3.bean.Web3AssertBean;
import app.wallet.format.CryptoFormat;

import java.util.List;

public class Web3AssetAdapter extends BaseRecyclerAdapter<Web3AssertBean> {

    /**
     * Set only by setData(String, List); null until then when passed to getDefaultChainRes.
     */
    public String chainName;

    public Web3AssetAdapter(Context context, int layoutId, int emptyRes) {
        super(context, layoutId);
        setEmptyViewEnable(true);
        this.setEmptyView(emptyRes, false);
    }

    @Override
    public void onBindDefViewHolder(BaseViewHolder2 holder, Web3AssertBean item) {
        ImageView ivCoinIcon = holder.findViewById(R.id.iv_coin_icon);
        TextView tvCoinName = holder.findViewById(R.id.tv_coin_name);
        TextView tvCoinDisplayName = holder.findViewById(R.id.tv_coin_display_name);
        TextView tvPrice = holder.findViewById(R.id.tv_price);
        TextView tvCoinNum = holder.findViewById(R.id.tv_coin_num);
        TextView value = holder.findViewById(R.id.tv_coin_value);
        TextView desoitView = holder.findViewById(R.id.tv_deposit);
        String currency = item.currency;
        Glide.with(mContext).load(CryptoFormat.getCoinUrl(item)).placeholder(CryptoFormat.getDefaultChainRes(chainName)).into(ivCoinIcon);
        String currencyName = ConfigManager.getInstance().getSpotDisplayCurrencyName(currency);
        // Without a configured spot display name, the raw currency code stands alone and the
        // second line is hidden. Otherwise the display name is shown with the full currency name
        // beneath, and "USD" is shown as "US Dollar" there.
        if (TextUtils.isEmpty(currencyName)) {
            tvCoinName.setText(currency);
            tvCoinDisplayName.setVisibility(View.GONE);
        } else {
            String displayCoinName = ConfigManager.getInstance().currencyName(currency);
            if ("USD".equals(currency)) {
                displayCoinName = "US Dollar";
            }
            tvCoinName.setText(currencyName);
            tvCoinDisplayName.setVisibility(View.VISIBLE);
            tvCoinDisplayName.setText(displayCoinName);
        }
        tvCoinNum.setText(CryptoFormat.formatCryptoCount(currency, item.totalQuantityRv));

        // Price and value get a "$" prefix, so a formatted value of "12.5" shows as "$12.5".
        tvPrice.setText(String.format("$%s", CryptoFormat.formatCryptoPrice(currency, item.price)));
        value.setText(String.format("$%s", CryptoFormat.formatTotalValue(item.value)));

        // Hidden on every bind, so a recycled row never shows it.
        desoitView.setVisibility(View.GONE);
    }

    /**
     * Stores the chain before handing over the list, so rows bound from the new list use that
     * chain's placeholder.
     */
    public void setData(String chainName, List<Web3AssertBean> list) {
        this.chainName = chainName;
        setData(list);
    }
}
