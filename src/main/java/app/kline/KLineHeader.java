/*
 * Runs the header bar of a candle chart page: a back button, a symbol picker, a share button, a
 * favorite toggle, the symbol name and a tag slot that shows at most one status tag. The host
 * calls initView and setListener first, then setSymbol each time the symbol changes. setSymbol
 * fills the fields that the click handlers read later: symbol, isSpot and isFavor. The favorite
 * toggle sends requests through FavoriteManager and uses favorBusy to drop taps until a callback
 * arrives. The picker and share actions post a SpotPageFlag on EventBus, and a chosen ticker is
 * sent back out on EventBus.
 */
package app.kline;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.FavoriteEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.SymbolTagPriorityHelper;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.ui.main.kline.BaseKLineActivity;
import com.selnenor.app.ui.main.tabmarket.widget.DelistingTagView;
import com.selnenor.app.ui.settings.share.ShareRouter;

import app.analytics.Analytics2;
import app.config.TradeConfig;
import app.event.SpotPageFlag;
import app.event.SymbolNotice;
import app.event.SymbolSubscription;
import app.favor.CancelFavorDialog;
import app.favorite.FavoriteManager;
import app.log.Toast2;
import app.model.MarketTicker;
import app.net.callback.ResultCallback;
import app.product.ContractProduct;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class KLineHeader extends BasePage {

    public ImageView favorIcon, innovationIcon;
    public TextView nameView;
    public TextView stTagView;
    public TextView candyTagView;
    public TextView marginView;
    public DelistingTagView delistingView;
    public TextView preTagView;
    public TextView discountView;
    public String symbol;
    /**
     * Mirrors the saved favorite state for the current symbol. setSymbol reads it from
     * FavoriteManager and the favorite callbacks update it, and it decides whether a tap adds a
     * favorite or asks to remove one.
     */
    public boolean isFavor;
    /**
     * Whether the current symbol is spot, as judged by SymbolUtils. This is separate from
     * mIsSpotPage, which is the page kind fixed in the constructor.
     */
    public boolean isSpot;
    public boolean isMargin = false;
    /**
     * True from the moment an add or delete request is sent until its success or error callback
     * runs.
     */
    public boolean favorBusy = false;

    public KLineHeader(Activity activity, View view, boolean isSpotPage) {
        super(activity, view, isSpotPage);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        favorIcon = (ImageView) findViewById(R.id.favorIv);
        nameView = (TextView) findViewById(R.id.displayNameTv);
        stTagView = (TextView) findViewById(R.id.tvTagST);
        candyTagView = (TextView) findViewById(R.id.tvFenleNia);
        innovationIcon = (ImageView) findViewById(R.id.innovationIv);
        marginView = (TextView) findViewById(R.id.tvMarginInfo);
        preTagView = (TextView) findViewById(R.id.preTv);
        delistingView = (DelistingTagView) findViewById(R.id.delistingView);
        // Disabled here, so the delisting tag only displays status and does not react to taps.
        delistingView.setEnabled(false);

        discountView = (TextView) findViewById(R.id.rateDiscountTv);
        // In mock trading the favorite star is hidden. Its click listener is still attached in
        // setListener, but the button cannot be seen.
        if (TradeConfig.isInMockTrading()) {
            favorIcon.setVisibility(View.GONE);
        } else {
            favorIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must be called before setSymbol to take effect. setSymbol reads it to decide whether
     * INNOVATION goes into the tag set, and the picker passes it on.
     */
    public void setIsMargin(boolean b) {
        this.isMargin = b;
    }

    @Override
    public void setListener() {
        findViewById(R.id.backLayout).setOnClickListener(this::onBackClick);
        findViewById(R.id.chooseSymbolLayout).setOnClickListener(this::onChooseSymbolClick);
        findViewById(R.id.shareLayout).setOnClickListener(this::onShareClick);
        findViewById(R.id.favorLayout).setOnClickListener(this::onFavorClick);
    }

    /**
     * Needs initView to have run first, because it writes to the views without null checks.
     * Calling it twice with the same symbol gives the same result, because every tag is hidden
     * again before one is chosen.
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
        isSpot = SymbolUtils.isSpot(symbol);
        isFavor = FavoriteManager.getInstance().isFavorSymbol(symbol);
        if (isFavor) {
            favorIcon.setImageResource(R.drawable.ic_common_favor_liked);
        } else {
            favorIcon.setImageResource(R.drawable.ic_common_favor_unlike);
        }

        // Resets all tags first, so no tag from the previous symbol stays visible. The switches
        // below turn on at most one.
        delistingView.setVisibility(View.GONE);
        preTagView.setVisibility(View.GONE);
        stTagView.setVisibility(View.GONE);
        candyTagView.setVisibility(View.GONE);
        innovationIcon.setVisibility(View.GONE);

        if (isSpot) {
            nameView.setText(ConfigManager.getInstance().getDisplayName(this.symbol));
            marginView.setVisibility(View.GONE);

            // spot mark info
            Set<SymbolTagPriorityHelper.TagType> excludeTag = new HashSet<>();
            excludeTag.add(SymbolTagPriorityHelper.TagType.DELISTING);
            excludeTag.add(SymbolTagPriorityHelper.TagType.ST);
            excludeTag.add(SymbolTagPriorityHelper.TagType.CANDY_DROP);
            // INNOVATION is added to the set only for a non-margin symbol. The set then goes to
            // the helper, which picks the tag to show.
            if (!isMargin) {
                excludeTag.add(SymbolTagPriorityHelper.TagType.INNOVATION);
            }
            SymbolTagPriorityHelper.TagType tagType = SymbolTagPriorityHelper.getSpotTagType(this.symbol, mActivity, excludeTag);
            // The switch has no default branch, so any other returned type leaves every tag
            // hidden.
            switch (tagType) {
                case DELISTING:
                    delistingView.setVisibility(View.VISIBLE);
                    delistingView.updateData(this.symbol, true);
                    break;
                case ST:
                    stTagView.setVisibility(View.VISIBLE);
                    break;
                case CANDY_DROP:
                    candyTagView.setVisibility(View.VISIBLE);
                    break;
                case INNOVATION:
                    innovationIcon.setVisibility(View.VISIBLE);
                    break;
            }

            // The name is limited to 120dp when the delisting or candy tag is shown and to 160dp
            // otherwise, so the name and the wider tags fit on one row.
            if (delistingView.getVisibility() == View.VISIBLE || candyTagView.getVisibility() == View.VISIBLE) {
                nameView.setMaxWidth(DensityUtils.dp2Px(120.0F));
            } else {
                nameView.setMaxWidth(DensityUtils.dp2Px(160.0F));
            }
        } else {
            nameView.setText(ConfigManager.getInstance().getDisplayName(this.symbol));
            // Contract symbols always show the margin info view, and spot symbols always hide it.
            marginView.setVisibility(View.VISIBLE);

            // contract tag info
            Set<SymbolTagPriorityHelper.TagType> excludeTag = new HashSet<>();
            excludeTag.add(SymbolTagPriorityHelper.TagType.DELISTING);
            excludeTag.add(SymbolTagPriorityHelper.TagType.PRE);
            SymbolTagPriorityHelper.TagType tagType = SymbolTagPriorityHelper.getContractTagType(this.symbol, mActivity, excludeTag);
            switch (tagType) {
                case DELISTING:
                    delistingView.setVisibility(View.VISIBLE);
                    delistingView.updateData(this.symbol, false);
                    break;
                case PRE:
                    preTagView.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // Runs last so the discount label matches the symbol just set.
        updateDiscount();
    }

    /**
     * Only contract pages with a symbol show a discount. If no ContractProduct is found, the view
     * keeps its previous visibility and text. An empty discount text hides the view.
     */
    public final void updateDiscount() {
        if (!mIsSpotPage && !TextUtils.isEmpty(symbol)) {
            ContractProduct contractProduct = ConfigManager.getInstance().getContractProductBySymbol(symbol);
            if (contractProduct != null) {
                String discount = contractProduct.getRateDiscountOffText(mActivity);
                if (discount.isEmpty()) {
                    discountView.setVisibility(View.GONE);
                    return;
                }
                discountView.setVisibility(View.VISIBLE);
                discountView.setText(discount);
            }
        }
    }

    /**
     * Receives the ticker chosen in the slide market drawer and closes the drawer. A spot ticker
     * is posted as a sticky SymbolNotice, which EventBus keeps and also delivers to subscribers
     * that register later. A contract ticker is posted once as a SymbolSubscription.
     */
    public final void onSymbolSelected(MarketTicker ticker) {
        ((BaseKLineActivity) mActivity).closeSlideMarketDrawer();
        if (ticker.isSpot) {
            EventBus.getDefault().postSticky(new SymbolNotice(ticker.symbol));
        } else {
            EventBus.getDefault().post(new SymbolSubscription(ticker.symbol));
        }
    }

    public final void onChooseSymbolClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // The page kind is posted before the drawer opens, so listeners know whether the picker
        // was opened from a spot page or a contract page.
        EventBus.getDefault().post(new SpotPageFlag(mIsSpotPage));
        // The drawer and its analytics event run only when the host is a BaseKLineActivity. With
        // any other host the tap only posts the flag.
        if (mActivity instanceof BaseKLineActivity) {
            ((BaseKLineActivity) mActivity).showSlideMarket(symbol, isSpot, isMargin, ticker -> {
                onSymbolSelected(ticker);
            });
            Map<String, String> params = new HashMap<>();
            params.put("page", "chart_page");
            Analytics2.click(mIsSpotPage ? "spot" : "contract", "marketing_choose", params);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onShareClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        EventBus.getDefault().post(new SpotPageFlag(mIsSpotPage));
        Map<String, String> params = new HashMap<>();
        params.put("screen_name1", mIsSpotPage ? "spot_charts" : "contract_charts");
        Analytics2.eventByMap("invite_friends", params);

        // Passes the header layout and the chart share view to ShareRouter, which builds the
        // shared chart image.
        ShareRouter.shareKChart(mActivity, findViewById(R.id.headerLayout), findViewById(R.id.contract_kchart_share));
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onFavorClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        favorAndUnFavor();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Adding a favorite starts right away. Removing one first needs confirmation in
     * CancelFavorDialog, and favorBusy is set only after the user confirms. If a request fails,
     * the error is shown, the busy flag is cleared, and isFavor and the icon stay unchanged.
     */
    public void favorAndUnFavor() {
        // ignore taps while a favorite request is running
        if (favorBusy) {
            return;
        }
        // The analytics label comes from the symbol kind (isSpot), not from the page kind.
        boolean isSpotPage = isSpot;
        Analytics2.click(isSpotPage ? "spot_charts" : "contract_charts", isSpotPage ? "spot_favs" : "contracts_favs");
        if (!isFavor) {
            List<String> symbolList = new ArrayList<>(1);
            symbolList.add(symbol);
            favorBusy = true;
            FavoriteManager.getInstance().addFavorite(symbolList, false, new ResultCallback<FavoriteEntity>() {
                @Override
                public void onSuccess(FavoriteEntity result) {
                    Toast2.success(R.string.depositSuccess);
                    favorBusy = false;
                    isFavor = true;
                    favorIcon.setImageResource(R.drawable.ic_common_favor_liked);
                }

                @Override
                public void onError(SelnenorException e) {
                    Toast2.error(e.errorMsg);
                    favorBusy = false;
                }
            });
        } else {
            CancelFavorDialog.show(mActivity, new CommonAlertDialog.AlertButtonClickListener() {
                @Override
                public void onClick(CommonAlertDialog alertDialog) {
                    favorBusy = true;
                    FavoriteManager.getInstance().deleteFavorite(symbol, new ResultCallback<FavoriteEntity>() {
                        @Override
                        public void onSuccess(FavoriteEntity result) {
                            Toast2.success(R.string.depositSuccess);
                            favorBusy = false;
                            isFavor = false;
                            favorIcon.setImageResource(R.drawable.ic_common_favor_unlike);
                        }

                        @Override
                        public void onError(SelnenorException e) {
                            Toast2.error(e.errorMsg);
                            favorBusy = false;
                        }
                    });
                }
            });
        }
    }

    /**
     * Closes the host activity. The check skips the call when no activity is attached.
     */
    public final void onBackClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (mActivity != null) {
            mActivity.finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
