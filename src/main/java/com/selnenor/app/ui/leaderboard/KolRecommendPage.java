/*
 * Renders a sortable, paged list of recommended traders in a FrameLayout with pull-to-refresh,
 * plus follow and copy actions on each row. The constructor inflates the views through setupViews
 * and then builds the five sort keys. sortIndex picks which key is sent as sortBy. sortBy, refresh
 * and the pull listener all reset pageNum to 1 and reload, while load-more increments it and
 * appends. Follow clicks go through toggleFollow, which patches the row in place. Copy clicks go
 * through handleCopy, which uses the externally set userType, copyingCount and maxCount to show a
 * toast, open the copy settings screen, or first apply for the Copier role.
 */
package com.selnenor.app.ui.leaderboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.JsonUtil;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.leaderboard.item.CopierInfo;
import com.selnenor.app.ui.leaderboard.item.RecommendModel;
import com.selnenor.app.ui.leaderboard.util.EnumUserType;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.leaderboard.adapter.RecommendAdapter;
import app.log.LoadingDialog;
import app.log.Toast2;
import app.net.callback.CommonResponseCallback;
import app.url.ApiUrls;
import app.analytics.Analytics2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KolRecommendPage extends FrameLayout {
    public Context context;
    public RecyclerView recyclerView;
    public View noDataView;
    /**
     * initSortKeys fills this list, and sortIndex indexes into it. A sortIndex outside 0–4 makes
     * get throw at the next load or follow click.
     */
    public List<String> sortKeys;
    public int sortIndex = 0;
    public RecommendAdapter adapter;
    public SmartRefreshLayout refreshLayout;

    public int pageNum = 1;
    public int pageSize = 20;
    /**
     * The adapter holds this list. A refresh replaces it with the parsed result list.
     */
    public List<RecommendModel.RecommendList> items;
    public EnumUserType userType;

    // 人数限制，count == 0 代表 不可以跟单
    public int copyingCount = 0;
    /**
     * handleCopy refuses a copy when maxCount <= copyingCount, for example 5 and 5. Both default
     * to 0, so until the setters run, every Copier copy click ends at that toast.
     */
    public double maxCount = 0;

    /**
     * This is null when no dialog is owned. showLoadingDialog skips creating a second one while
     * one is showing, and cancelLoadingDialog dismisses and clears it.
     */
    public LoadingDialog loadingDialog;

    public void cancelLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * true ends load-more with no-more-data and closes a refresh after 500 ms. false ends
     * load-more as unsuccessful and marks the refresh as failed. onError and empty pages both pass
     * true, so either one ends further load-more until resetNoMoreData runs.
     */
    public final void finishLoading(boolean success) {
        if (success) {
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(500);
            }
        } else {
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore(500, false, false);
            }
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(false);
            }
        }
    }

    /**
     * Sends an empty keyword, sortBy from sortKeys[sortIndex], pageNum, pageSize and
     * showChart=false. The caller must set pageNum first.
     */
    public final void loadRecommendations(boolean loadMore) {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", "");
        params.put("sortBy", sortKeys.get(sortIndex));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("showChart", "false");
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-lb/v3/user/recommend"), params, new CommonResponseCallback<ArrayList<RecommendModel.RecommendList>>() {
            @Override
            public ArrayList<RecommendModel.RecommendList> parseResponse(String text) {
                ArrayList<RecommendModel.RecommendList> recommendLists = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(text);
                    // optJSONArray returns null instead of throwing, so a missing rows field gives
                    // an empty list. The catch covers only a body that is not a JSON object.
                    JSONArray jsonArray = jsonObject.optJSONArray("rows");
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            JSONObject item = jsonArray.optJSONObject(i);
                            RecommendModel.RecommendList recommend = new RecommendModel.RecommendList();
                            recommend.phraseFromWalletJson(item);
                            recommendLists.add(recommend);
                        }
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                return recommendLists;
            }

            @Override
            public void onError(SelnenorException exception) {
                finishLoading(true);
            }

            @Override
            public void onSuccess(ArrayList<RecommendModel.RecommendList> results, int id) {
                if (results != null && results.size() > 0) {
                    if (refreshLayout.isLoading()) {
                        // Reports success and keeps load-more enabled, even when the page holds
                        // fewer than pageSize rows.
                        refreshLayout.finishLoadMore(500, true, false);
                    }
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh(500);
                    }
                    // When the signed-in user's local avatar is non-empty, the rows whose userId
                    // matches that user get it in place of the server value.
                    String avatar = UserManager.getInstance().getUserInfo().avatar;
                    // 给带过来的图标赋值
                    if (!TextUtils.isEmpty(avatar)) {
                        int userId = UserManager.getInstance().getUserInfo().userId;
                        for (RecommendModel.RecommendList recommend : results) {
                            if (recommend.userId == userId) {
                                recommend.avatar = avatar;
                            }
                        }
                    }
                } else {
                    finishLoading(true);
                }


                // This also runs for empty pages. An empty load-more appends nothing, and an empty
                // refresh replaces items with the empty list so that the empty view shows.
                if (loadMore) {
                    items.addAll(results);
                } else {
                    items = results;
                }
                adapter.setData(items);
                noDataView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void showLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        // A new dialog is built on each call, which replaces the reference to any earlier dialog
        // that is no longer showing.
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();
    }

    public final void setupViews() {
        items = new ArrayList<>();

        // Inflates into this FrameLayout, so the findViewById calls below search its new children.
        View.inflate(context, R.layout.layout_copy_recommend, this);
        recyclerView = findViewById(R.id.rv_recommend);
        noDataView = findViewById(R.id.no_data);

        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(getContext()));
        // userType is still null here when setupViews runs from the constructor. setData later
        // pushes the real type through adapter.setUserType.
        adapter = new RecommendAdapter(getContext(), items, userType, new RecommendAdapter.CopyActionListener() {
            @Override
            public void onClick(String traderId, boolean isUnFollow, int pos) {
                toggleFollow(traderId, isUnFollow, pos);

                Map<String, Object> info = new HashMap<>();
                info.put("order_by", sortKeys.get(sortIndex));
                info.put("trader_id", traderId);
                // The event is logged right after the follow request starts, so it records the
                // click and not the outcome.
                Analytics2.click("recommend", isUnFollow ? "unfollow" : "following", info);
            }

            @Override
            public void onCopyClick(RecommendModel.RecommendList be) {
                handleCopy(be);
            }
        }, false);
        recyclerView.setAdapter(adapter);

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                refreshLayout.resetNoMoreData();// 恢复上拉状态
                loadRecommendations(false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                loadRecommendations(true);
            }
        });
    }

    /**
     * The positions 0–4 are the indices that sortBy accepts, and index 0 is the default.
     */
    public final void initSortKeys() {
        sortKeys = new ArrayList<>();
        sortKeys.add("DisplayWeight");
        sortKeys.add("TotalBalance");
        sortKeys.add("PnlRate30d");
        sortKeys.add("Pnl30d");
        sortKeys.add("FollowerCount");
    }

    /**
     * 申请跟单员
     */
    public final void requestCopierRole(RecommendModel.RecommendList be) {
        // On success, the returned CopierInfo is stored on the user info before the copy settings
        // screen opens for the chosen trader.
        Map<String, Object> params = new HashMap<>();
        params.put("role", "Copier");
        params.toString();
        HttpUtils.postJson(ApiUrls.getRealUrl("selnenor-lb/user/application"), params, new CommonResponseCallback<CopierInfo>() {
            @Override
            public CopierInfo parseResponse(String text) {
                return JsonUtil.fromJson(text, CopierInfo.class);
            }

            @Override
            public void onError(SelnenorException exception) {
                // The server's error message is shown as a toast, and nothing else changes.
                String msg = exception.errorMsg;
                Toast2.error(msg);
            }

            @Override
            public void onSuccess(CopierInfo info, int id) {
                UserManager.getInstance().getUserInfo().updateCopierInfo(info);
                CopySettingActivity.start(context, be.userId, be.avatar, be.nickName, false);
            }
        });
    }

    /**
     * Reloads from page 1 on request from outside this view and re-enables load-more.
     */
    public void refresh() {
        pageNum = 1;
        loadRecommendations(false);
        refreshLayout.resetNoMoreData();// 恢复上拉状态
    }

    /**
     * 根据当前用户的角色决定点击跟单按钮的响应方法
     */
    public final void handleCopy(RecommendModel.RecommendList be) {
        // 未就绪时不可跟单
        if ("NotReady".equals(be.zalmeVikData.copyStatus)) {
            Toast2.error(getResources().getString(R.string.copy_notYetSet));
            return;
        }

        // Analytics are sent only after the NotReady check passes and before the role checks, so
        // clicks that are then blocked for Trader users or sub-accounts are still logged.
        Map<String, Object> info = new HashMap<>();
        info.put("trader_id", be.userId);
        Analytics2.click("recommend", "Copy", info);

        // Traders only see a toast. Copiers are stopped if they are a sub-account (non-zero
        // parentId) or at the limit. Any other user who is not a sub-account applies for the
        // Copier role first.
        if (userType == EnumUserType.Trader) {
            Toast2.success(getContext().getString(R.string.copy_traderCannot));
        } else if (userType == EnumUserType.Copier) {
            // 自己的子账户不可以跟单
            if (UserManager.getInstance().getUserInfo().parentId != 0) {
                Toast2.success(getContext().getString(R.string.copy_cannotCopy));
                return;
            }
            // 只有该跟单者是在跟单状态，才判断数量
            if (maxCount <= copyingCount) {
                // The limit text is formatted from the double, so a maxCount of 5 shows as 5.0.
                Toast2.success(context.getString(R.string.copy_canCopyNum, "" + maxCount));
                return;
            }
            CopySettingActivity.start(context, be.userId, be.avatar, be.nickName, false);
        } else {
            // 自己的子账户不可以跟单
            if (UserManager.getInstance().getUserInfo().parentId != 0) {
                Toast2.success(getContext().getString(R.string.copy_cannotCopy));
            } else {
                requestCopierRole(be);
            }
        }
    }

    public void setCopyingCount(int copyingCount) {
        this.copyingCount = copyingCount;
    }

    /**
     * Stores the type, and forwards it to the adapter once setupViews has created the adapter.
     */
    public void setData(EnumUserType userType) {
        this.userType = userType;
        if (adapter != null) {
            adapter.setUserType(userType);
        }
    }

    public void setMaxCount(double maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * 关注
     */
    public final void toggleFollow(String userId, boolean isUnFollow, int pos) {
        // pos indexes items. The follow status and follower count at that index change locally,
        // and only after the server succeeds, without reloading the page.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        showLoadingDialog();
        HttpUtils.postJson(ApiUrls.getRealUrl(isUnFollow ? "selnenor-lb/user/unfollow" : "selnenor-lb/user/follow"), params, new CommonResponseCallback<String>() {
            @Override
            public String parseResponse(String text) {
                return  text;
            }

            @Override
            public void onError(SelnenorException exception) {
                cancelLoadingDialog();
                Toast2.error(exception.errorMsg);
            }

            @Override
            public void onSuccess(String results, int id) {
                cancelLoadingDialog();
                if (isUnFollow) {
                    items.get(pos).followStatus = "Unfollowed";
                    items.get(pos).followerCount -= 1;
                } else {
                    items.get(pos).followStatus = "Following";
                    items.get(pos).followerCount += 1;
                }
                // The adapter position notified is pos + 1, one past the items index that was
                // changed.
                adapter.notifyItemChanged(pos + 1);
            }
        });
    }

    public KolRecommendPage(Context context) {
        super(context);
        this.context = context;
        // Nothing reads sortKeys during setupViews, so building it afterwards is enough, because
        // it is first read at a load or a click.
        setupViews();
        initSortKeys();
    }

    /**
     * sortIndex must be between 0 and 4. Changing it restarts paging and replaces the list. For
     * example, sortBy(2) requests page 1 sorted by PnlRate30d.
     */
    public void sortBy(int sortIndex) {
        this.sortIndex = sortIndex;
        pageNum = 1;
        refreshLayout.resetNoMoreData();// 恢复上拉状态
        loadRecommendations(false);
    }
}
