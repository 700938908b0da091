/*
 * Runs a trader search screen: each change to the search box resets paging and queries the
 * recommend endpoint, pull-to-refresh reloads page one, and load-more requests the next page and
 * appends it. Every query goes through loadRecommendList, which stamps it with a sequence number
 * so that only the newest response updates the shared items list, the adapter and the empty view.
 * Row callbacks from the adapter lead either to handleCopy or to toggleFollow. handleCopy checks
 * copy status, user type and parentId before opening copy settings or first applying as copier.
 * toggleFollow posts a follow or unfollow and patches that single row.
 */
package com.selnenor.app.ui.leaderboard;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.JsonUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.leaderboard.item.CopierInfo;
import com.selnenor.app.ui.leaderboard.item.RecommendModel;
import com.selnenor.app.ui.leaderboard.util.EnumUserType;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.leaderboard.adapter.RecommendAdapter;
import app.net.callback.CommonResponseCallback;
import app.log.Toast2;
import app.url.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search screen for recommended traders. Results page through the "selnenor-lb/v3/user/recommend"
 * endpoint, 20 rows at a time, driven by the search box and the pull-to-refresh and load-more
 * gestures of the refresh layout.
 */
@NBSInstrumented
public class KolSearchActivityOld extends BaseActivity {
    public RecyclerView recyclerView;
    public RecommendAdapter adapter;
    public EnumUserType userType;
    public SmartRefreshLayout refreshLayout;
    /**
     * True while the pending request is a load-more, so onSuccess appends the page to items
     * instead of replacing the list.
     */
    public boolean loadingMore = false;
    /**
     * One-based page index sent to the server. Refresh and every text change reset it to 1, and
     * each load-more raises it by one, so two load-mores after a refresh request page 3.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    public String keyword = "";
    /**
     * Counts issued or invalidated requests. A response is applied only when the id it captured
     * still equals this value.
     */
    private int requestSeq = 0;
    public TextInputEditText searchInput;
    public TextView cancelView;
    public View emptyView;
    /**
     * Rows shown by the adapter. onSuccess may swap in the response list, so toggleFollow indexes
     * whichever list is current.
     */
    public List items;

    /**
     * Closes whichever of the two gestures is running. With no more data, the load-more footer
     * enters its no-more-data state and a running refresh stops after 500 ms. Otherwise load-more
     * stops after 500 ms as a success that still allows further pages, and refresh stops at once
     * as a success.
     */
    private void finishRefreshLoad(boolean isNoMoreData) {
        if (isNoMoreData) {
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(500);
            }
        } else {
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore(500, true, false);
            }
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(true);
            }
        }
    }

    /**
     * Builds the query from the current keyword, pageNum and pageSize, so callers must set those
     * fields before calling.
     */
    private void loadRecommendList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("sortBy", "DisplayWeight");
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("showChart", "false");
        // The pre-increment gives each request a fresh id. For example, typing A then B issues ids
        // 1 and 2, and the late response for id 1 is dropped because requestSeq is already 2.
        final int requestId = ++requestSeq;

        HttpUtils.get(ApiUrls.getRealUrl("selnenor-lb/v3/user/recommend"), params, new CommonResponseCallback<ArrayList<RecommendModel.RecommendList>>() {
            @Override
            public ArrayList<RecommendModel.RecommendList> parseResponse(String responseData) {
                ArrayList<RecommendModel.RecommendList> recommendLists = new ArrayList<>();
                try {
                    JSONObject result = new JSONObject(responseData);
                    // A body without a rows array yields an empty list, which onSuccess treats as
                    // no more data.
                    JSONArray array = result.optJSONArray("rows");
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            RecommendModel.RecommendList copierInfo = new RecommendModel.RecommendList();
                            copierInfo.phraseFromWalletJson(array.optJSONObject(i));
                            // getString throws when a row has no "zalmeVikData". The catch below
                            // then ends the loop, and only the rows parsed before it are returned.
                            copierInfo.zalmeVikData = JsonUtil.fromJson(array.optJSONObject(i).getString("zalmeVikData"), RecommendModel.RecommendList.ZalmeVikData.class);
                            recommendLists.add(copierInfo);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return recommendLists;
            }

            @Override
            public void onSuccess(ArrayList<RecommendModel.RecommendList> data, int code) {
                // Ignores responses from superseded requests, so an older query cannot overwrite
                // newer results.
                if (requestId != requestSeq) {
                    return;
                }
                // A null or empty page ends paging: the footer shows that no more data exists.
                if (data == null || data.size() <= 0) {
                    finishRefreshLoad(true);
                } else {
                    finishRefreshLoad(false);
                    // Show the current user's own avatar on their entry in the results
                    String avatar = UserManager.getInstance().getUserInfo().avatar;
                    if (!TextUtils.isEmpty(avatar)) {
                        int userId = UserManager.getInstance().getUserInfo().userId;
                        for (RecommendModel.RecommendList recommendList : data) {
                            if (recommendList.userId == userId) {
                                recommendList.avatar = avatar;
                            }
                        }
                    }
                }
                // Load-more appends the page. Any other request replaces the list reference with
                // the response list, so an empty first page leaves items empty and shows the empty
                // view.
                if (loadingMore) {
                    items.addAll(data);
                } else {
                    items = data;
                }
                adapter.setData(items);
                emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(SelnenorException error) {
                if (requestId != requestSeq) {
                    return;
                }
                // On failure both gestures stop in the no-more-data state, while the list and
                // pageNum stay as they were.
                finishRefreshLoad(true);
            }
        });
    }

    private void initView() {
        // When the intent has no userType extra this is null, and handleCopy then takes its final
        // branch.
        userType = (EnumUserType) getIntent().getSerializableExtra("userType");
        emptyView = findViewById(com.selnenor.app.R.id.no_data);
        // items must exist before the adapter is built, because the adapter is handed this list.
        items = new ArrayList();
        recyclerView = (RecyclerView) findViewById(com.selnenor.app.R.id.recycler_view);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(this));
        // Row callbacks: the copy button goes to handleCopy, and the follow button goes to
        // toggleFollow with the row position.
        adapter = new RecommendAdapter(this, items, userType, new RecommendAdapter.CopyActionListener() {
            @Override
            public void onCopyClick(RecommendModel.RecommendList recommend) {
                handleCopy(recommend);
            }

            @Override
            public void onClick(String userId, boolean isCopy, int position) {
                toggleFollow(userId, isCopy, position);
            }
        }, true);
        recyclerView.setAdapter(adapter);

        refreshLayout = (SmartRefreshLayout) findViewById(com.selnenor.app.R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page one and replaces the list with the current keyword's
                // results.
                pageNum = 1;
                loadingMore = false;
                // Clearing the no-more-data flag lets load-more fire again after an earlier page
                // came back empty.
                refreshLayout.resetNoMoreData();
                loadRecommendList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page and marks the response to be appended.
                pageNum++;
                loadingMore = true;
                loadRecommendList();
            }
        });

        cancelView = (TextView) findViewById(com.selnenor.app.R.id.tv_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The text watcher also reads clear. This click handler uses searchInput, which is
        // assigned below but before any click can arrive.
        View clear = findViewById(com.selnenor.app.R.id.btn_search_clear);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                searchInput.setText("");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        searchInput = (TextInputEditText) findViewById(com.selnenor.app.R.id.edt_search);
        searchInput.setHint(" " + getString(com.selnenor.app.R.string.copy_Searchtraders));
        // AllCaps shows typed text in upper case, and afterTextChanged lowercases it before it
        // becomes the keyword.
        searchInput.setFilters(new InputFilter[]{
            new InputFilter.AllCaps()
        });
        searchInput.requestFocus();
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                emptyView.setVisibility(View.GONE);
                // Emptying the box clears the rows and sends no request.
                if (s.length() == 0) {
                    clear.setVisibility(View.GONE);
                    items.clear();
                    adapter.setData(items);
                    pageNum = 1;
                    loadingMore = false;
                    // Bumping requestSeq invalidates any request still in flight, so its response
                    // cannot refill the list that was just cleared.
                    requestSeq++;
                    finishRefreshLoad(false);
                } else {
                    clear.setVisibility(View.VISIBLE);
                    // Every edit starts a new search from page one at once, with no delay between
                    // keystrokes.
                    keyword = s.toString().toLowerCase();
                    items.clear();
                    loadingMore = false;
                    pageNum = 1;
                    // A new keyword may have more pages even if the previous one ran out.
                    refreshLayout.resetNoMoreData();
                    loadRecommendList();
                }
            }
        });
    }

    /**
     * Applies the current user for the Copier role, with a body that holds only the role.
     * recommend is used only after success, to open copy settings for that trader. The returned
     * CopierInfo updates the cached user info before navigation, and a failure shows the server
     * message.
     */
    public final void applyAsCopier(RecommendModel.RecommendList recommend) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("role", "Copier");
        HttpUtils.postJson(ApiUrls.getRealUrl("selnenor-lb/user/application"), params, new CommonResponseCallback<CopierInfo>() {
            @Override
            public CopierInfo parseResponse(String responseData) {
                return JsonUtil.fromJson(responseData, CopierInfo.class);
            }

            @Override
            public void onSuccess(CopierInfo data, int code) {
                UserManager.getInstance().getUserInfo().updateCopierInfo(data);
                CopySettingActivity.start(mContext, recommend.userId, recommend.avatar, recommend.nickName, false);
            }

            @Override
            public void onError(SelnenorException error) {
                Toast2.error(error.errorMsg);
            }
        });
    }

    /**
     * Checks run in order: a NotReady copy status stops first, then a Trader user type. Copiers
     * with no parent open copy settings directly and close this screen. Any other type applies as
     * copier first.
     */
    public final void handleCopy(RecommendModel.RecommendList recommend) {
        if ("NotReady".equals(recommend.zalmeVikData.copyStatus)) {
            Toast2.error(getResources().getString(com.selnenor.app.R.string.copy_notYetSet));
            return;
        }

        if (userType == EnumUserType.Trader) {
            Toast2.success(getString(com.selnenor.app.R.string.copy_traderCannot));
            return;
        }

        if (userType == EnumUserType.Copier) {
            // A nonzero parentId blocks copying for copiers and non-copiers alike.
            if (UserManager.getInstance().getUserInfo().parentId != 0) {
                Toast2.success(getString(com.selnenor.app.R.string.copy_cannotCopy));
            } else {
                CopySettingActivity.start(this, recommend.userId, recommend.avatar, recommend.nickName, false);
                finish();
            }
        } else {
            // Any other user type, including null, must first apply as copier when not linked to a
            // parent, and this screen stays open.
            if (UserManager.getInstance().getUserInfo().parentId != 0) {
                Toast2.success(getString(com.selnenor.app.R.string.copy_cannotCopy));
            } else {
                applyAsCopier(recommend);
            }
        }
    }

    /**
     * isCopy true means the row is currently followed, so it calls unfollow, and false calls
     * follow. A loading dialog covers the request and is dismissed in both callbacks.
     */
    public final void toggleFollow(String userId, boolean isCopy, int position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        showLoadingDialog();
        HttpUtils.postJson(ApiUrls.getRealUrl(isCopy ? "selnenor-lb/user/unfollow" : "selnenor-lb/user/follow"), params, new CommonResponseCallback<String>() {
            @Override
            public String parseResponse(String responseData) {
                return responseData;
            }

            @Override
            public void onSuccess(String data, int code) {
                cancelLoadingDialog();
                // Patches the local row instead of reloading: an unfollow turns a follower count
                // of 10 into 9 and sets status Unfollowed, and a follow does the reverse.
                if (isCopy) {
                    ((RecommendModel.RecommendList) items.get(position)).followStatus = "Unfollowed";
                    ((RecommendModel.RecommendList) items.get(position)).followerCount -= 1;
                } else {
                    ((RecommendModel.RecommendList) items.get(position)).followStatus = "Following";
                    ((RecommendModel.RecommendList) items.get(position)).followerCount += 1;
                }
                // Redraws only the changed row, at the position captured when it was clicked.
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onError(SelnenorException error) {
                cancelLoadingDialog();
                Toast2.error(error.errorMsg);
            }
        });
    }

    /**
     * The layout must be set before initView, which looks up views from it. The calls are
     * bracketed by instrumentation begin and end hooks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(com.selnenor.app.R.layout.activity_search_kol);
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Reports the touch to instrumentation before normal dispatch, whose result is returned
     * unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are reported the same way before the superclass handles them.
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Restart, resume and start each wrap the superclass call in matching instrumentation begin
     * and end hooks.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Stop is reported with a single hook before the superclass call.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
