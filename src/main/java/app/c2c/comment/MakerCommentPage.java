/*
 * Shows one tab of a maker's feedback, positive or negative, loaded 20 rows at a time from an
 * offset-based endpoint with pull-to-refresh and load-more. loadPage drives each request through
 * requestComments; on success it merges rows into comments, refreshes the adapter and stores the
 * server's totals in static fields shared by every page, then the hosting MakerCommentActivity
 * rebuilds its tabs so getTitle shows the new counts. Data loads lazily when the page first
 * becomes visible or after invalidateData. onCreateView must run before any load, since the
 * callbacks use refreshLayout and adapter.
 */
package app.c2c.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TimeUtils;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.pager.AbstractPage;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.c2c.item.MakerCommentResponse;
import com.selnenor.app.manager.c2c.item.MakerFeature;
import com.selnenor.app.ui.c2c.p2p.MakerCommentActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import android.text.TextUtils;

import app.log.Toast2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.url.ApiUrls;
import app.util.JsonUtil;
import app.util.DrawableUtils2;
import app.c2c.C2CUtils;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MakerCommentPage extends AbstractPage {
    public Context context;
    public static final int PAGE_TYPE_GOOD = 1;
    public static final int PAGE_TYPE_BAD = 2;
    /**
     * Expected to be PAGE_TYPE_GOOD or PAGE_TYPE_BAD; any other value gives an empty title and
     * requests negative comments.
     */
    public int pageType;
    public MakerFeature feature;
    /**
     * 0 selects the public endpoint filtered by the feature's ad id; any other value selects the
     * non-public endpoint with no ad filter.
     */
    public int scope;
    public boolean dataDirty;
    public List comments = new ArrayList<>();
    public MakerCommentAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    /**
     * Static, so one page's successful load updates the counts shown in both tabs' titles.
     */
    public static int goodTotal;
    public static int badTotal;
    /**
     * Index of the last page loaded successfully; -1 means nothing has loaded yet.
     */
    public int pageIndex = -1;
    /**
     * Set while a request is in flight so refresh and load-more cannot start overlapping requests;
     * cleared on both success and error.
     */
    public boolean loading;

    public MakerCommentPage(Context context, int pageType, MakerFeature feature, int scope) {
        super(context);
        this.context = context;
        this.pageType = pageType;
        this.feature = feature;
        this.scope = scope;
    }

    @Override
    public CharSequence getTitle() {
        switch (pageType) {
            case PAGE_TYPE_GOOD: {
                return context.getString(R.string.c2c_feedbackg) + "(" + goodTotal + ")";
            }
            case PAGE_TYPE_BAD: {
                return context.getString(R.string.c2c_feedbackb) + "(" + badTotal + ")";
            }
        }
        return "";
    }

    private void loadPage(int pageIndex) {
        // A call made while busy is dropped. Any spinner that call started is closed by the
        // in-flight request, whose callbacks finish both refresh and load-more.
        if (loading) return;
        loading = true;
        requestComments(pageIndex, new ResultCallback<MakerCommentResponse>() {
            @Override
            public void onSuccess(MakerCommentResponse result) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }

                loading = false;
                // pageIndex only advances on success, so a failed load-more retries the same
                // offset next time.
                MakerCommentPage.this.pageIndex = pageIndex;
                if (pageIndex == 0) {
                    comments.clear();
                    dataDirty = false;
                }
                List<MakerCommentResponse.MakerComment> newDatas = result.rows;
                // A short page marks the end. Example: 45 comments arrive as 20, 20 and 5 rows at
                // offsets 0, 20 and 40, and the third page turns load-more off. With exactly 40, a
                // fourth, empty request is needed first.
                boolean noMore = newDatas.size() < 20;
                comments.addAll(newDatas);
                adapter.notifyDataSetChanged();
                refreshLayout.setEnableLoadMore(!noMore);

                goodTotal = result.positiveTotal;
                badTotal = result.negativeTotal;

                ((MakerCommentActivity) context).updateTabLayout();
            }

            @Override
            public void onError(SelnenorException pe) {
                Toast2.error(pe.errorMsg);
                loading = false;
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    public void invalidateData() {
        // A successful load of page 0 resets the flag. Until then, every time the page becomes
        // visible it reloads from page 0.
        dataDirty = true;
    }

    public final void requestComments(int pageIndex, ResultCallback<MakerCommentResponse> callback) {
        Map<String, String> params = new HashMap<>();
        if (scope == 0) {
            params.put("adId", String.valueOf(feature.paramAdId));
        }
        // The server filters by feedback kind through this string flag.
        params.put("takerGoodFlag", pageType == PAGE_TYPE_GOOD ? "true" : "false");
        params.put("limit", String.valueOf(20));
        // Offset is the page index times the page size of 20, so page 2 starts at 40.
        params.put("offset", String.valueOf(pageIndex * 20));

        String url = null;
        if (scope == 0) {
            url = ApiUrls.getRealUrl("acme-uni-trade/order/public/comment/maker-list");
        } else {
            url = ApiUrls.getRealUrl("acme-uni-trade/order/comment/maker-list");
        }
        HttpUtils.get(url, params, new CommonResponseCallback<MakerCommentResponse>() {
            @Override
            public void onSuccess(MakerCommentResponse response, int state) {
                callback.onSuccess(response);
            }

            @Override
            public MakerCommentResponse parseResponse(String response) {
                return JsonUtil.fromJson(response, MakerCommentResponse.class);
            }

            @Override
            public void onError(SelnenorException pe) {
                callback.onError(pe);
            }
        });
    }

    @Override
    public View onCreateView(ViewGroup container) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_c2c_express_history_page, container, false);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MakerCommentAdapter(context);
        adapter.setData(comments);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadPage(0);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadPage(pageIndex + 1);
            }
        });
        return root;
    }

    @Override
    public void onPageUserVisibleChange(boolean isVisibleToUser) {
        // Loading waits for visibility rather than happening in onCreateView, and repeats from
        // page 0 while the data is marked dirty.
        if (isVisibleToUser && (pageIndex == -1 || dataDirty)) {
            loadPage(0);
        }
    }

    public class MakerCommentAdapter extends BaseRecyclerAdapter<MakerCommentResponse.MakerComment> {

        public MakerCommentAdapter(Context context) {
            super(context, R.layout.layout_c2c_p2p_comment_item);
            setEmptyView(R.layout.layout_common_no_data);
            setEmptyViewEnable(true);
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, MakerCommentResponse.MakerComment item) {
            TextView tv_first_name = holder.findViewById(R.id.tv_first_name);
            TextView tv_full_name = holder.findViewById(R.id.tv_full_name);
            TextView tv_time = holder.findViewById(R.id.tv_time);

            // The item label reuses the same strings as the tab titles.
            holder.setText(R.id.tv_comment, mContext.getString(item.takerGoodFlag ? R.string.c2c_feedbackg : R.string.c2c_feedbackb));

            // TextUtils.isEmpty also catches null, and the "--" fallback guarantees substring(0,
            // 1) has a character to take for the avatar letter.
            String nickName = TextUtils.isEmpty(item.takerNickName) ? "--" : item.takerNickName;
            tv_first_name.setText(nickName.substring(0, 1).toUpperCase());
            tv_first_name.setBackground(DrawableUtils2.createSolidDrawable(mContext, 14,
                    C2CUtils.getHeadPortraitColor(item.lastTakerUserIdNum)));
            tv_full_name.setText(nickName);

            // set time
            if (TimeUtils.isSameYear(item.takerFeedbackTime)) {
                // Times in the current year omit the year; older ones add it after month and day.
                tv_time.setText(TimeUtils.timeStr(item.takerFeedbackTime, "MM-dd HH:mm:ss"));
            } else {
                tv_time.setText(TimeUtils.timeStr(item.takerFeedbackTime, "MM-dd-yyyy HH:mm:ss"));
            }
        }
    }
}
