/*
 * Shows a horizontal strip of home-screen shortcut entries, starting with placeholder cells and
 * then filling them from a cached list and a network request. loadData feeds both sources into
 * applyList, which filters and trims the list and swaps in a fresh KingZoneAdapter each time. The
 * adapter binds each entry's themed icon, corner badge and localized title, and routes taps to a
 * buy-crypto dialog, a deposit dialog, the "more" screen or LinkRouter. onRefresh repeats the
 * network load without the cache.
 */
package com.selnenor.app.ui.main.tabhome;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics2;
import app.context.ThemeManager;
import app.net.callback.ResultCallback;
import app.setting.LanguageUtils;
import app.url.ApiUrls;
import app.util.CollectionUtils;

import com.bumptech.glide.Glide;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.HomeKingZoneEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.operation.OperationHttpApi;
import com.selnenor.app.manager.trade.fiat.FiatTradeManager;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoEntryDialog;
import com.selnenor.app.ui.trade.deposit.DepositEntryDialog;
import com.selnenor.app.ui.web.cache.PreloadManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class KingZoneCardView extends BaseCardView {

    /**
     * Kept for Glide loads, dialogs and screen starts made from inside the adapter.
     */
    public Context context;
    public RecyclerView recyclerView;
    /**
     * Held so showDepositDialog can tell whether a deposit dialog is already on screen.
     */
    public DepositEntryDialog depositDialog;

    public KingZoneCardView(Context context) {
        this(context, null);
    }

    public KingZoneCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KingZoneCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_home_card_kingzone, this);
        recyclerView = findViewById(R.id.recycle_view);
        LinearLayoutManager linearLayout = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayout);
        // The first adapter is a skeleton: it reports 5 placeholder cells and ignores the empty
        // list until applyList replaces it.
        KingZoneAdapter adapter = new KingZoneAdapter(Collections.emptyList(),true);
        recyclerView.setAdapter(adapter);
        // Loading starts from the constructor, so the card asks for data as soon as it is built.
        loadData(true);
    }

    public final void applyList(List<HomeKingZoneEntity> entities ){
        // A null or empty list hides the whole card. A failed request also ends here through
        // onError.
        if (CollectionUtils.isEmpty(entities)){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Accounts with a parent account don't get the strategy and meme entries
        if (UserManager.getInstance().getUserInfo().parentId != 0){
            List<HomeKingZoneEntity> filterList = new ArrayList<>();
            for (HomeKingZoneEntity entity: entities){
                String webLink = entity.webLink;
                if (!TextUtils.isEmpty(webLink)) {
                    String host = Uri.parse(webLink).getHost();
                    if (webLink.startsWith("app://")
                            && ("strategy.main".equals(host) || "meme.center".equals(host))) {
                        continue;
                    }
                }
                filterList.add(entity);
            }
            entities = filterList;
        }

        // Long lists show the first entries followed by a "more" entry (id -1)
        if (entities.size() > 9) {
            entities = new ArrayList<>(entities.subList(0, 8));
            HomeKingZoneEntity entity = new HomeKingZoneEntity();
            entity.id = -1;
            entities.add(entity);
        }
        // A new non-skeleton adapter is built on each call, which also replaces the initial
        // placeholder layout.
        recyclerView.setAdapter(new KingZoneAdapter(entities, false));
    }

    public final void loadData(boolean useCache) {
        // The cached list is drawn at once, and the network result below then overwrites it. An
        // error hides the card even when cached entries were already shown.
        if (useCache) {
            List<HomeKingZoneEntity> kzList = OperationHttpApi.INSTANCE.getCacheHomeKingZoneList();
            if (!CollectionUtils.isEmpty(kzList)) {
                applyList(kzList);
            }
        }

        OperationHttpApi.INSTANCE.getHomeKingZoneList(new ResultCallback<List<HomeKingZoneEntity>>() {
            @Override
            public void onError(@Nullable SelnenorException e) {
                applyList(null);
            }

            @Override
            public void onSuccess(@Nullable List<HomeKingZoneEntity> homeKingZoneEntities) {
                applyList(homeKingZoneEntities);
            }
        });
    }

    public class KingZoneAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        public List<HomeKingZoneEntity> entities;
        public boolean skeleton;

        public KingZoneAdapter(List<HomeKingZoneEntity> entities,boolean skeleton) {
            this.skeleton = skeleton;
            this.entities = entities;
        }

        @Override
        public int getItemCount() {
            // In skeleton mode the count is fixed and the entity list is never read.
            if (skeleton){
                return 5;
            }
            return entities.size();
        }

        @Override
        public void onBindViewHolder(@NonNull final BaseViewHolder2 holder, final int position) {
            if (skeleton) return;
            // A null entity is used when the list is empty or the position has no entry.
            HomeKingZoneEntity entity = CollectionUtils.isEmpty(entities) ? null : (entities.size() >= position ? entities.get(position) : null);
            ImageView iconView = holder.findViewById(R.id.iconIv);
            ImageView cornerView = holder.findViewById(R.id.cornerIv);
            TextView titleTv = holder.findViewById(R.id.titleTv);
            // Views are hidden and the click listener cleared because recycled holders may still
            // carry a previous entry's state.
            if (entity == null) {
                iconView.setVisibility(GONE);
                cornerView.setVisibility(GONE);
                titleTv.setVisibility(GONE);
                holder.itemView.setOnClickListener(null);
                return;
            }
            iconView.setVisibility(VISIBLE);
            cornerView.setVisibility(VISIBLE);
            titleTv.setVisibility(VISIBLE);
            // The synthetic "more" entry added by applyList gets a local icon and label and opens
            // the full list instead of routing a link.
            if (entity.id == -1) {
                iconView.setImageResource(R.drawable.ic_king_zone_more);
                titleTv.setText(StringUtil.getString(R.string.chartMore));
                cornerView.setVisibility(GONE);
                holder.itemView.setOnClickListener(view->{
                    KingZoneMoreActivity.Companion.start(context);
                    Analytics2.event("function_rewards");
                });
                return;
            }
            String iconUrl;
            // The icon URL follows the current theme. If it is empty, no image is loaded into the
            // view.
            if (ThemeManager.getInstance().isDark()) {
                iconUrl = entity.nightIcon;
            } else {
                iconUrl = entity.dayIcon;
            }
            if (!TextUtils.isEmpty(iconUrl)) {
                Glide.with(context).load(ApiUrls.getRealImgUrl(iconUrl)).into(iconView);
            }
            if (TextUtils.isEmpty(entity.cornerIcon)) {
                cornerView.setVisibility(GONE);
            } else {
                cornerView.setVisibility(VISIBLE);
                Glide.with(context).load(ApiUrls.getRealImgUrl(entity.cornerIcon)).into(cornerView);
            }
            String appLang = LanguageUtils.getAppLanguage();
            String newsTitle = "";
            // The title comes from the first langs entry whose lang equals the app language. If
            // there is no match, or that title is empty, entity.title is shown.
            if (entity.langs != null && entity.langs.size() > 0) {
                for (int i = 0; i < entity.langs.size(); i++) {
                    if (!TextUtils.isEmpty(appLang) && appLang.equals(entity.langs.get(i).lang)) {
                        newsTitle = entity.langs.get(i).title;
                        break;
                    }
                }
            }
            titleTv.setText(TextUtils.isEmpty(newsTitle) ? entity.title : newsTitle);
            // The entry's H5 URL is preloaded at bind time, before any tap.
            PreloadManager.INSTANCE.preloadUrl(entity.getH5Url());

            holder.itemView.setOnClickListener(v -> onItemClick(entity, position, v));

        }

        public final void onItemClick(HomeKingZoneEntity item,int position, View v){
            if (FiatTradeManager.getInstance().isFeatureEnable() && StringUtil.equalsIgnoreCase("app://deposit?selectBy=1", item.webLink)) {
                new BuyCryptoEntryDialog(context).show();
            } else if (StringUtil.equalsIgnoreCase("app://deposit?selectBy=0", item.webLink) || StringUtil.equalsIgnoreCase("app://deposit", item.webLink)) {
                showDepositDialog();
            }else {
                LinkRouter.jumpByEntry(context, item);
            }

            // The click event is sent after whichever branch ran. It carries the position, title,
            // webLink and an empty fourth value.
            Analytics2.event("appfunction_click", Arrays.asList(String.valueOf(position),item.title,item.webLink,""));
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The layout is chosen by the skeleton flag, so placeholder cells and real cells never
            // share an adapter.
            View itemView = skeleton? LayoutInflater.from(context).inflate(R.layout.adapter_home_kingzone_skeleton_new, parent, false)
                    :LayoutInflater.from(context).inflate(R.layout.adapter_home_kingzone_new, parent, false);
            return new BaseViewHolder2(itemView);
        }
    }

    public final void showDepositDialog() {
        // Stops repeated taps from stacking a second deposit dialog on one that is still showing.
        if (depositDialog != null && depositDialog.isShowing()) return;
        depositDialog = new DepositEntryDialog(context);
        depositDialog.show();
    }

    @Override
    public void onRefresh() {
        // A refresh skips the cache and goes straight to the network request.
        loadData(false);
    }
}
