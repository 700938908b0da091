/*
 * Provides a tab page titled from the walletWallet string. onCreateView inflates its layout, puts
 * a SpotWalletAdapter into a vertical list and wires up pull-to-refresh. A refresh restarts the
 * socket subscription through SocketManager, asks the adapter to refresh, and closes the spinner
 * after one second. Changes in page visibility are passed on to the adapter.
 */
package com.selnenor.app.ui.trade.spot.tabview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallet4.SpotWalletAdapter;

import com.selnenor.app.R;
import com.selnenor.app.core.socket.SocketManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class WalletPage extends OrderTabPage {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public SpotWalletAdapter pageListener;

    public WalletPage(Context context, int position) {
        super(context, position);
    }

    /**
     * Runs only from onCreateView, so pageListener stays null until the view exists. mContext must
     * be an Activity or the adapter's cast throws.
     */
    private void initViews(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        pageListener = new SpotWalletAdapter((Activity) mContext);
        recyclerView.setAdapter(pageListener);

        refreshLayout.setOnRefreshListener(this::onRefreshAction);
    }

    /**
     * Unsubscribes before subscribing again so the subscription restarts. The spinner finishes
     * after 1000 ms whatever the refresh does.
     */
    private void onRefreshAction(RefreshLayout refreshLayout) {
        SocketManager.getInstance().unsubscribeWo();
        SocketManager.getInstance().subscribWo();
        if (null != pageListener) {
            pageListener.onRefresh();
        }
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public CharSequence getTitle() {
        return mContext.getString(R.string.walletWallet);
    }

    @Override
    public View onCreateView(ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.layout_spot_page_wallet, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onPageUserVisibleChange(boolean visibility) {
        // The null check covers visibility changes that arrive before onCreateView has built the
        // adapter.
        if (null != pageListener) {
            pageListener.onVisible(visibility);
        }
    }
}
