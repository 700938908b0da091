package com.selnenor.app.ui.c2c.p2p;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.android.runtime.widget.recycler.OnItemClickListener;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.C2CConfigEntity;
import com.selnenor.app.ui.c2c.C2CSettingsManager;

import app.url.ApiUrls;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal list of coin chips. Tapping one stores the choice in the model, reports it to the
 * listener and moves the highlight.
 */
public class HomeCoinSelectView extends FrameLayout {
    public RecyclerView coinRecyclerView;
    public String digitalCurrency;
    public Context context;
    public com.selnenor.app.ui.c2c.C2CSettingsManager model;
    public SelectListener listener;

    public HomeCoinSelectView(Context context) {
        this(context, null);
    }

    public HomeCoinSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeCoinSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        this.context = context;
        initView(context);
    }

    public final void initView(Context context) {
        View.inflate(context, R.layout.layout_c2c_home_coin_select, this);
        coinRecyclerView = findViewById(R.id.coin_recycler_view);
    }

    /**
     * Call this before initOnConfigData, which returns early while model is null.
     */
    public void setModel(C2CSettingsManager model, SelectListener listener) {
        this.model = model;
        this.listener = listener;
        this.digitalCurrency = model.getDigitalCurrency();
    }

    public void initOnConfigData(C2CConfigEntity config) {
        if (model == null || config == null) {
            return;
        }
        // The selection is read from the model again, so the highlight follows the model's current
        // coin.
        this.digitalCurrency = model.getDigitalCurrency();
        List<String> list = config.supportedDigitalCurrencies;
        // An empty or missing coin list leaves the existing adapter in place.
        if (list == null || list.size() <= 0) {
            return;
        }
        // The adapter gets its own copy, independent of the config's list.
        List<String> coinList = new ArrayList<>(list);
        CoinAdapter adapter = new CoinAdapter(context);
        adapter.setData(coinList);
        adapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(BaseViewHolder2 holder, String data) {
                // The field must change before notifyDataSetChanged, because binding compares each
                // chip against digitalCurrency. listener must be non-null here.
                digitalCurrency = data;
                model.setDigitalCurrency(data);
                listener.onSelectDigitalCurrency(data);
                adapter.notifyDataSetChanged();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        coinRecyclerView.setLayoutManager(layoutManager);
        coinRecyclerView.setAdapter(adapter);
    }

    public String getDigitalCurrency() {
        return digitalCurrency;
    }

    public interface SelectListener {
        void onSelectDigitalCurrency(String digitalCurrency);
    }

    public class CoinAdapter extends BaseRecyclerAdapter<String> {

        public CoinAdapter(Context context) {
            super(context, R.layout.adapter_c2c_express_coin);
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, String s) {
            RoundLinearLayout containerView = (RoundLinearLayout) holder.findViewById(R.id.containerView);
            TextView coinNameTv = (TextView) holder.findViewById(R.id.coinNameTv);
            // TextUtils.equals handles nulls, so a null selection just leaves every chip
            // unhighlighted.
            if (TextUtils.equals(digitalCurrency, s)) {
                containerView.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.text_h1));
                coinNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_h1));
            } else {
                containerView.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.divider_stroke));
                coinNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_h4));
            }
            // The new stroke colour only shows after update() is called on the delegate.
            containerView.getDelegate().update();

            coinNameTv.setText(s);
            ImageView imageView = (ImageView) holder.findViewById(R.id.coinIv);
            Glide.with(mContext).load(ApiUrls.getCoinImageUrl(s)).into(imageView);
        }
    }
}
