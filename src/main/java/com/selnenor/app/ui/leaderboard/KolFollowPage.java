/*
 * Builds a FrameLayout page that loads, 20 per request, the traders the current user follows into
 * a RecyclerView under a pull-to-refresh layout. Pull-to-refresh and refresh() set pageNum to 1
 * and replace the list. Load-more increments pageNum and appends, and a failed load-more steps it
 * back. The page is registered on EventBus for its host activity's lifetime, and a price event
 * re-sends the list to the adapter. A row's copy button runs handleCopy, which checks copy status,
 * userType, parentId and copyingCount against maxCount before opening CopySettingActivity,
 * sometimes only after a copier application succeeds.
 */
package com.selnenor.app.ui.leaderboard;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.util.JsonUtil;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.leaderboard.item.CopierInfo;
import com.selnenor.app.ui.leaderboard.item.FollowModel;
import com.selnenor.app.ui.leaderboard.util.EnumUserType;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.analytics.Analytics2;
import app.leaderboard.adapter.CopyFollowAdapter;
import app.log.Toast2;
import app.net.callback.CommonResponseCallback;
import app.url.ApiUrls;
import app.event.UiEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Page inside a SelnenorViewPager that lists the traders the user follows and starts copy trading
 * from a row's copy button.
 */
@SuppressWarnings("unchecked")
public class KolFollowPage extends FrameLayout {

    public Activity activity;
    public RecyclerView recyclerView;
    public CopyFollowAdapter adapter;
    public List<FollowModel.FollowUserInfo> followModels;

    /**
     * userType, copyingCount and maxCount are set by the owner through the setters and read only
     * by handleCopy. Until setData is called, userType is null, and handleCopy treats null like
     * any type other than Trader or Copier.
     */
    public EnumUserType userType;
    public int copyingCount;  // 跟单数量
    public double maxCount;  // 最多能跟单的个数

    public SmartRefreshLayout refreshLayout;
    public View noDataView;

    public int pageNum = 1;
    public int pageSize = 20;
    /**
     * Stays true until the first successful load with a non-null view pager. It gates the one-time
     * pager switch and page-view event.
     */
    public boolean firstLoad;

    public SelnenorViewPager viewPager;
    /**
     * The activity must be an AppCompatActivity, because it is cast to one to observe its
     * lifecycle.
     */
    public KolFollowPage(@NonNull Activity context, SelnenorViewPager viewPager) {
        super(context);
        this.activity = context;
        this.viewPager = viewPager;
        firstLoad = true;
        // Registered so that onUIEvent receives UiEvent posts. Registration happens before the
        // first load is requested, and is undone when the host activity is destroyed.
        EventBus.getDefault().register(this);
        ((AppCompatActivity) context).getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                EventBus.getDefault().unregister(KolFollowPage.this);
            }
        });
        initViews();
        loadFollowing(false);
    }

    public final void initViews() {
        // followModels is created before the adapter so the adapter starts on a non-null list.
        followModels = new ArrayList<>();
        inflate(activity, R.layout.layout_copy_follow, this);
        noDataView = findViewById(R.id.no_data);
        recyclerView =  findViewById(R.id.follow_list);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(getContext()));
        adapter = new CopyFollowAdapter(getContext(), followModels,
                new CopyFollowAdapter.OnCopyClickListener() {
                    @Override
                    public void onCopyClick(FollowModel.FollowUserInfo followModel) {
                        // 复制点击
                        requestCopy(KolFollowPage.this, followModel);
                    }
                });
        recyclerView.setAdapter(adapter);
        // Keeps at most one off-screen row view cached before views go to the recycled pool.
        recyclerView.setItemViewCacheSize(1);

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same steps as refresh(): first page, replace the list, clear the no-more-data
                // state.
                pageNum = 1;
                requestLoadList(KolFollowPage.this, false);
                refreshLayout.resetNoMoreData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                requestLoadList(KolFollowPage.this, true);
            }
        });
    }

    /**
     * Unlike the error path, a finished page passes true as success. Load-more ends after 500 ms
     * and refresh at once. With no more data, the footer switches to its no-more-data state and
     * refresh ends after 500 ms.
     */
    public final void finishLoading(boolean isNoMoreData) {
        if(isNoMoreData){
            if(refreshLayout.isLoading()){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            if(refreshLayout.isRefreshing()){
                refreshLayout.finishRefresh(500);
            }
        }else{
            if(refreshLayout.isLoading()){
                refreshLayout.finishLoadMore(500,true,false);
            }
            if(refreshLayout.isRefreshing()){
                refreshLayout.finishRefresh(true);
            }
        }
    }

    /**
     * Public entry for the owner to reload from page 1.
     */
    public void refresh(){
        pageNum = 1;
        loadFollowing(false);
        refreshLayout.resetNoMoreData();
    }

    public static SelnenorViewPager requestGetViewPager(KolFollowPage page) {
        return page.viewPager;
    }

    public static Activity requestGetActivity(KolFollowPage page) {
        return page.activity;
    }

    public static View requestGetNoDataView(KolFollowPage page) {
        return page.noDataView;
    }

    public static CopyFollowAdapter requestGetAdapter(KolFollowPage page) {
       return page.adapter;
    }

    public static void requestSetPageNum(KolFollowPage page, int pageNum) {
        page.pageNum = pageNum;
    }

    public static int requestGetPageNum(KolFollowPage page) {
        return page.pageNum;
    }

    public static void requestFinishLoading(KolFollowPage page, boolean isNoMoreData) {
        page.finishLoading(isNoMoreData);
    }

    public static void requestLoadList(KolFollowPage page, boolean isLoadMore) {
        page.loadFollowing(isLoadMore);
    }

    public static void requestCopy(KolFollowPage page, FollowModel.FollowUserInfo model) {
        page.handleCopy(model);
    }

    public void setData(EnumUserType userType) {
        this.userType = userType;
    }

    public void setCopyingCount(int count) {
        this.copyingCount = count;
    }

    public void setMaxCount(double maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Loads one page of followed traders. A failed request leaves the list unchanged, finishes the
     * refresh or load-more as failed, and gives a load-more's page number back.
     */
    public final void loadFollowing(boolean isLoadMore) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "" + pageNum);
        map.put("pageSize",String.valueOf(pageSize));
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-lb/v3/user/following"), map,
                new CommonResponseCallback<FollowModel>() {
                    @Override
                    public void onError(SelnenorException pe) {
                        if(isLoadMore){
                            // Gives back the increment made by onLoadMore, so the failed page is
                            // requested again next time.
                            pageNum--;
                        }
                        // Ends the indicators as failed directly, with no toast and no change to
                        // the list.
                        if(refreshLayout.isLoading()){
                            refreshLayout.finishLoadMore(false);
                        }
                        if(refreshLayout.isRefreshing()){
                            refreshLayout.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onSuccess(FollowModel response, int id) {
                        // A null rows becomes an empty list, so the code below and a replaced
                        // followModels never hold null.
                        if(response.rows == null){
                            response.rows = new ArrayList<>();
                        }
                        if(response.rows.size()>0){
                            requestFinishLoading(KolFollowPage.this, false);
                        }else{
                            requestFinishLoading(KolFollowPage.this, true);
                        }
                        for(int i=0;i<response.rows.size();i++){
                            // Each new row takes the adapter's current show-all state, so appended
                            // rows match the rows already shown.
                            response.rows.get(i).isShowAll = requestGetAdapter(KolFollowPage.this).isAllShow();
                        }
                        if(isLoadMore){
                            followModels.addAll(response.rows);
                        }else{
                            // A first page replaces followModels with the response's list instead
                            // of refilling the old one. The adapter gets the new list through
                            // setData, and later load-mores append to it.
                            followModels = response.rows;
                        }
                        requestGetAdapter(KolFollowPage.this).
                                setData(followModels);
                        requestGetNoDataView(KolFollowPage.this).setVisibility(followModels.isEmpty() ? VISIBLE : GONE);
                        // Runs once. For example, a first load with 0 rows moves the pager to item
                        // 1 and logs the recommend view, while 3 rows log following_page and stay.
                        // If the view pager is null, firstLoad stays true.
                        if(requestGetViewPager(KolFollowPage.this) != null && firstLoad){
                            firstLoad = false;
                            if(followModels.isEmpty()){
                                requestGetViewPager(KolFollowPage.this).setCurrentItem(1);
                                Analytics2.view("recommend");
                                return;
                            }
                            Analytics2.view("following_page");

                        }
                    }

                    @Override
                    public FollowModel parseResponse(String response) {
                        return JsonUtil.fromJson(response, FollowModel.class);
                    }
                });
    }

    public final void refreshAdapter() {
        // Re-sends the current list so visible rows rebind, for example after a price event.
        adapter.setData(followModels);
    }

    @Subscribe
    public void onUIEvent(UiEvent event) {
        // Only this message triggers a rebind. runOnUiThread is needed because a default
        // @Subscribe method runs on the thread that posted the event.
        if(event.msg.equals("_ui_event_contract_index_price")){
            if(activity != null){
                activity.runOnUiThread(this::refreshAdapter);
            }
        }
    }


    /**
     * Posts an application with role Copier. On success, the returned copier info is stored on the
     * user's info before CopySettingActivity opens for the chosen trader.
     */
    public final void applyAsCopier(FollowModel.FollowUserInfo followModel) {

        HashMap<String,Object> params = new HashMap<>();
        params.put("role", "Copier");

        HttpUtils.postJson(ApiUrls.getRealUrl("selnenor-lb/user/application"),params, new CommonResponseCallback<CopierInfo>() {

            @Override
            public CopierInfo parseResponse(String response) {
                return JsonUtil.fromJson(response,CopierInfo.class);
            }

            @Override
            public void onError(SelnenorException pe) {

            }

            @Override
            public void onSuccess(CopierInfo response, int id) {
                UserManager.getInstance().getUserInfo().updateCopierInfo(response);
                CopySettingActivity.start(requestGetActivity(KolFollowPage.this), followModel.userId,followModel.avatar
                        ,followModel.nickName,false);
            }
        });
    }

    public final void handleCopy(FollowModel.FollowUserInfo model) {
        // Rows with copyStatus NotReady stop here with an error toast, before the analytics click
        // is logged.
        if("NotReady".equals(model.zalmeVikData.copyStatus)){
            Toast2.error(getResources().getString(R.string.copy_notYetSet));
            return;
        }

        Map params = new HashMap<>();
        params.put("trader_id",model.userId);
        Analytics2.click("following_page","Copy", params);

        // A Trader is only shown a toast. A Copier can open the copy settings directly. Any other
        // type must apply as a copier first.
        if(userType == EnumUserType.Trader){
            Toast2.success(activity.getString(R.string.copy_traderCannot));
        }else if(userType == EnumUserType.Copier){
            // A non-zero parentId blocks copying, both for copiers and for other users.
            if(UserManager.getInstance().getUserInfo().parentId != 0){
                Toast2.success(activity.getString(R.string.copy_cannotCopy));
            }else {
                // Worked example: maxCount 5.0 and copyingCount 5 gives 5.0 <= 5.0, so the limit
                // toast shows "5.0". With copyingCount 4, CopySettingActivity opens.
                if (maxCount <= (double) copyingCount) {
                    Toast2.success(activity.getString(R.string.copy_canCopyNum, "" + maxCount));
                } else {
                    CopySettingActivity.start(requestGetActivity(KolFollowPage.this), model.userId,model.avatar
                            ,model.nickName,false);
                }
            }
        }else{
            // 普通用户
            if(UserManager.getInstance().getUserInfo().parentId != 0){
                Toast2.success(activity.getString(R.string.copy_cannotCopy));
                return;
            }
            // Applies for any userType other than Trader or Copier, including null. The setting
            // screen opens only after the application succeeds.
            applyAsCopier(model);
        }
    }
}
