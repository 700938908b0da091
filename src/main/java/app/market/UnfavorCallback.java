/*
 * Confirm-button action of the remove-favorite dialog opened by MarketAdapter.toggleFavor: it asks
 * FavoriteManager to delete the product's symbol and passes itself to DeleteFavorCallback, which
 * uses the stored adapter and position to redraw the row.
 */
package app.market;

import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;
import com.selnenor.app.core.config.item.BaseProduct;

import app.favorite.FavoriteManager;

public class UnfavorCallback implements CommonAlertDialog.AlertButtonClickListener {
    public final BaseProduct product;
    public final MarketAdapter adapter;
    public final int position;


    public UnfavorCallback(MarketAdapter adapter, BaseProduct product, int position) {
        this.adapter = adapter;
        this.product = product;
        this.position = position;

    }

    @Override
    public void onClick(CommonAlertDialog alertDialog) {
        FavoriteManager.getInstance().deleteFavorite(product.symbol, new DeleteFavorCallback(this));
    }
}
