/*
 * Row of icon actions: favorite, alert, edit and pin-to-top. From canTop and FavoriteManager, the
 * constructor decides which icons show and how they look, and counts the visible ones so show can
 * center the row horizontally. Each click reports one of the POP_ITEM_TYPE_* codes to the
 * listener; the popup itself changes no favorite state.
 */
package app.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import app.favorite.FavoriteManager;
import app.util.DensityUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;

public class FavorPopup extends PopupWindow {
    /**
     * Codes 1 to 4 passed to OnPopItemClickListener, one per icon.
     */
    public static int POP_ITEM_TYPE_FAVOR = 1;
    public static int POP_ITEM_TYPE_ALERT = 2;
    public static int POP_ITEM_TYPE_EDIT = 3;
    public static int POP_ITEM_TYPE_TOP = 4;


    public int parentViewWidth;
    public ImageView alertIv;
    public ImageView editIv;
    public ImageView topIv;

    /**
     * Visible icon count: 4 with canTop, 2 (favorite and alert) without, 1 after
     * setOnlyShowFavorView; show sizes the row as 50dp per icon.
     */
    public int displayViewNum;
    public final int statusBarHeight;

    public FavorPopup(final Context context, String symbol, boolean canTop) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_market_pop, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        statusBarHeight = DensityUtils.getStatusBarHeight(context);
        setAnimationStyle(R.style.MarketPopAnimation);
        ImageView favorIv = contentView.findViewById(R.id.favorIv);
        alertIv = contentView.findViewById(R.id.alertIv);
        editIv = contentView.findViewById(R.id.editIv);
        topIv = contentView.findViewById(R.id.topIv);
        // With canTop the favorite icon is drawn as liked without asking FavoriteManager, and only
        // the pin icon reflects isTopFavorSymbol.
        if (canTop) {
            displayViewNum = 4;
            favorIv.setImageResource(R.drawable.ic_common_favor_liked);
            editIv.setVisibility(View.VISIBLE);
            topIv.setVisibility(View.VISIBLE);
            if (FavoriteManager.getInstance().isTopFavorSymbol(symbol)) {
                topIv.setImageResource(R.drawable.market_favor_top_selected);
            } else {
                topIv.setImageResource(R.drawable.ic_common_favor_pin);
            }
        } else {
            displayViewNum = 2;
            // Without canTop the favorite icon follows isFavorSymbol, and edit and pin are hidden.
            if (FavoriteManager.getInstance().isFavorSymbol(symbol)) {
                favorIv.setImageResource(R.drawable.ic_common_favor_liked);
            } else {
                favorIv.setImageResource(R.drawable.ic_common_favor_unlike);
            }
            editIv.setVisibility(View.GONE);
            topIv.setVisibility(View.GONE);
        }
        favorIv.setOnClickListener(this::onFavorClick);
        alertIv.setOnClickListener(this::onAlertClick);
        editIv.setOnClickListener(this::onEditClick);
        topIv.setOnClickListener(this::onTopClick);
        // Defaults to the screen width; setParentViewWidth can replace it before show.
        parentViewWidth = DensityUtils.getScreenWidth(context);
        setFocusable(true);

    }

    public final void onFavorClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // With no listener set a click does nothing beyond instrumentation; the other three
        // handlers follow the same pattern.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(POP_ITEM_TYPE_FAVOR);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onAlertClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(POP_ITEM_TYPE_ALERT);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onEditClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(POP_ITEM_TYPE_EDIT);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onTopClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(POP_ITEM_TYPE_TOP);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public interface OnPopItemClickListener {
        /**
         * @param type one of POP_ITEM_TYPE_*
         */
        void onItemClick(int type);
    }

    /**
     * Null until setOnPopItemClickListener is called.
     */
    public OnPopItemClickListener itemClickListener;

    public void setOnPopItemClickListener(OnPopItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnlyShowFavorView() {
        // Returns early if alertIv wasn't found in the layout.
        if (alertIv == null) {
            return;
        }
        // Call before show, because show centers using this count; the favorite icon is left as
        // the constructor set it.
        displayViewNum = 1;
        alertIv.setVisibility(View.GONE);
        editIv.setVisibility(View.GONE);
        topIv.setVisibility(View.GONE);
    }

    public void setParentViewWidth(int parentViewWidth) {
        this.parentViewWidth = parentViewWidth;
    }

    public void show(View parentV) {
        final int[] location = new int[2];
        parentV.getLocationInWindow(location);
        // Example: width 1080px and 4 icons = 200dp, at density 3 that is 600px, so left = (1080 -
        // 600) / 2 = 240.
        int left = (parentViewWidth - DensityUtils.dp2px(displayViewNum * 50, parentV.getContext())) / 2;
        // The y offset is the anchor's window y plus 24dp, minus the status bar height.
        showAtLocation(parentV,
                Gravity.NO_GRAVITY,
                left,
                location[1] + DensityUtils.dp2px(24f, parentV.getContext()) - statusBarHeight);
    }
}
