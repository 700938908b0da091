/*
 * Shows a paged list of one trader's posts in a RecyclerView inside a pull-to-refresh layout, 10
 * posts per request to the community post-list endpoint. The shared pageNum drives every request.
 * Pull-to-refresh, a deletion and a RESULT_OK for request code 10000 set it to 1 and replace the
 * list. Load-more increments it and appends, and a failed load-more steps it back. The isMe extra
 * decides the row action (delete for the viewer's own posts, like or unlike otherwise) and whether
 * the add button is shown. The static request* methods only forward to the matching instance
 * member or field.
 */
package com.selnenor.app.ui.leaderboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;
import app.util.JsonUtil;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.leaderboard.item.CommentaryModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.leaderboard.adapter.CommentaryAdapter;
import app.log.Toast2;
import app.net.callback.CommonResponseCallback;
import app.url.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 观点页
 */
@NBSInstrumented
@SuppressWarnings("unchecked")
public class CommentaryActivity extends BaseActivity {

    public RecyclerView commentaryList;
    /**
     * Raw list of CommentaryModel.CommentaryData rows. The adapter is built on this same instance,
     * and loadList clears and refills it in place instead of replacing it.
     */
    public List commentaries;
    public CommentaryAdapter adapter;
    public ImageView addButton;
    /**
     * Read from the launching intent. It is passed to the adapter and decides whether the add
     * button is visible.
     */
    public boolean isMe;
    public View noDataView;
    public SmartRefreshLayout refreshLayout;

    /**
     * One-based page to request next. It is shared by loadList, load-more, reload and deletePost.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    public String userId;
    public String userImage;
    public String userName;

    /**
     * Stores the four values as extras under the keys onCreate reads back. The userNane parameter
     * goes under the key "userName".
     */
    public static void start(Context context, boolean isMe, String userId,
            String userImage, String userNane) {
        Intent intent = new Intent(context, CommentaryActivity.class);
        intent.putExtra("isMe", isMe);
        intent.putExtra("userId", userId);
        intent.putExtra("userImage", userImage);
        intent.putExtra("userName", userNane);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instrumentation begin and end calls bracket the whole creation, including the first
        // list request.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commentary);
        // isMe defaults to false when the extra is absent. A missing string extra comes back null,
        // and userId is then put into the list query as traderId.
        isMe = getIntent().getBooleanExtra("isMe", false);
        userId = getIntent().getStringExtra("userId");
        userImage = getIntent().getStringExtra("userImage");
        userName = getIntent().getStringExtra("userName");
        // The views must exist before loadList runs, because its callbacks use refreshLayout,
        // adapter and noDataView.
        initViews();
        loadList(false);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public final void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            onBackClick(v);
        });
        commentaryList = findViewById(R.id.rl_commentary);
        commentaries = new ArrayList();
        Display display = this.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        int widthKongjian = DensityUtils.dp2Px(CommentaryActivity.this, 90.0F);
        // Worked example: a 1080 px wide display at density 3 turns 90 dp into 270 px, so (1080 -
        // 270) / 3 = 270 px is handed to the adapter through viewWith.
        int width2show = (width - widthKongjian) / 3;
        commentaryList.setLayoutManager(new SelnenorLinearLayoutManager(CommentaryActivity.this));
        adapter = new CommentaryAdapter(commentaries, CommentaryActivity.this, isMe,
                new CommentaryAdapter.CommentaryListener() {
                    @Override
                    public void onRightClick(boolean isMe, int position, CommentaryModel.CommentaryData data) {
                        // isMe here is the adapter's argument. A delete sends only the post id,
                        // while a like also needs the row position and model.
                        if (isMe) {
                            requestDeletePost(CommentaryActivity.this, data.postId);
                        } else {
                            requestLikePost(CommentaryActivity.this, position, data);
                        }
                    }

                    @Override
                    public void setTranslateText(int position, String translateText) {
                        // Stores the translation on the model at that position so it is kept when
                        // the row is rebound. The catch ignores an out-of-range position or a
                        // failed cast.
                        try {
                            CommentaryModel.CommentaryData data = (CommentaryModel.CommentaryData)commentaries.get(position);
                            data.translateText = translateText;
                        } catch (Exception ex) {}
                    }
                });
        // Stable ids let the RecyclerView match rows across setData calls by the adapter's item
        // ids.
        adapter.setHasStableIds(true);
        commentaryList.setAdapter(adapter);
        adapter.viewWith(width2show);

        addButton = findViewById(R.id.iv_add);
        addButton.setVisibility(isMe ? View.VISIBLE : View.GONE);
        addButton.setOnClickListener(v -> {
            onAddClick(v);
        });
        noDataView = findViewById(R.id.no_data);

        refreshLayout =  findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestReload(CommentaryActivity.this);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The increment comes before the request. loadList's error path decrements it
                // again, so the same page is requested on the next load-more.
                pageNum++;
                requestLoadList(CommentaryActivity.this, true);
            }
        });
    }

    public static void requestDeletePost(CommentaryActivity activity, long postid){
        activity.deletePost(postid);
    }

    /**
     * Wraps a DELETE of the post id in a loading dialog. The body is never parsed, so any success
     * response counts as deleted.
     */
    public final void deletePost(long postid){

        HashMap<String, Object> params = new HashMap<>();
        params.put("postId", postid);

        showLoadingDialog();
        HttpUtils.delete(ApiUrls.getRealUrl("selnenor-lb-community/post/delete"), params, new CommonResponseCallback<Boolean>() {
            @Override
            public void onError(SelnenorException pe) {
                cancelLoadingDialog();
                Toast2.error(pe.errorMsg);
            }

            @Override
            public void onSuccess(Boolean response, int id) {
                cancelLoadingDialog();
                Toast2.success(getString(R.string.shareSuccessfullydeleted));
                // After a deletion the list is rebuilt from page 1 and the no-more-data state is
                // cleared, so load-more works again even if the last page had been reached.
                pageNum = 1;
                requestLoadList(CommentaryActivity.this, false);
                requestGetRefreshLayout(CommentaryActivity.this).resetNoMoreData();
            }

            @Override
            public Boolean parseResponse(String response) {
                return  true;
            }
        });
    }


    /**
     * With isLoadMore false, the current list is cleared and replaced by the first page. With
     * true, the page is appended. Errors leave the list as it is and end the refresh indicator.
     */
    public final void loadList(boolean isLoadMore) {
        HashMap<String, String> map = new HashMap<>();
        map.put("traderId", userId);
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNum", "" + pageNum);
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-lb-community/post/list"), map,
                new CommonResponseCallback<CommentaryModel>() {
                    @Override
                    public void onError(SelnenorException pe) {
                        if (isLoadMore) {
                            // Undoes the increment made by onLoadMore, so pageNum again names the
                            // last page that loaded.
                            pageNum--;
                        }
                        requestFinishLoading(CommentaryActivity.this, false);
                        Toast2.error(pe.errorMsg);
                    }

                    @Override
                    public void onSuccess(CommentaryModel response, int id) {
                        // Only a first-page load clears the list. A load-more keeps the rows
                        // already shown and appends to them.
                        if(!isLoadMore){
                            commentaries.clear();
                        }

                        // A missing or empty rows list ends loading in the no-more-data state. Any
                        // rows end it normally.
                        if(response.rows != null && response.rows.size()>0){
                            requestFinishLoading(CommentaryActivity.this, false);
                        }else{
                            requestFinishLoading(CommentaryActivity.this, true);
                        }
                        if (response.rows != null) {
                            commentaries.addAll(response.rows);
                        }
                        requestGetAdapter(CommentaryActivity.this).setData(commentaries);
                        // The no-data view depends on the whole list, not this page. For example,
                        // an empty page 3 after 20 rows keeps it hidden.
                        requestGetNoDataView(CommentaryActivity.this).setVisibility(commentaries.size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public CommentaryModel parseResponse(String response) {
                        return JsonUtil.fromJson(response, CommentaryModel.class);
                    }
                });
    }

    /**
     * Ends whichever indicator is running. With isNoMoreData, load-more switches to its
     * no-more-data footer and refresh ends after 500 ms. Otherwise load-more ends after 500 ms
     * through finishLoadMore(delay, success, noMoreData), refresh ends at once, and both get false
     * as success.
     */
    private void finishLoading(boolean isNoMoreData) {
        if(isNoMoreData){
            if(refreshLayout.isLoading()){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            if(refreshLayout.isRefreshing()){
                refreshLayout.finishRefresh(500);
            }
        }else{
            if(refreshLayout.isLoading()){
                refreshLayout.finishLoadMore(500,false,false);
            }
            if(refreshLayout.isRefreshing()){
                refreshLayout.finishRefresh(false);
            }
        }
    }

    public static SmartRefreshLayout requestGetRefreshLayout(CommentaryActivity activity) {
        return activity.refreshLayout;
    }

    public static void requestFinishLoading(CommentaryActivity activity, boolean isNoMoreData) {
        activity.finishLoading(isNoMoreData);
    }

    public static View requestGetNoDataView(CommentaryActivity activity) {
        return activity.noDataView;
    }

    public static CommentaryAdapter requestGetAdapter(CommentaryActivity activity) {
       return activity.adapter;
    }

    public static void requestLoadList(CommentaryActivity activity, boolean isLoadMore) {
        activity.loadList(isLoadMore);
    }

    public final void onBackClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onAddClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        AddCommentaryActivity.start(CommentaryActivity.this, userImage,userName);
        NBSActionInstrumentation.onClickEventExit();
    }

    public static void requestLikePost(CommentaryActivity activity, int position,
            CommentaryModel.CommentaryData data) {
        activity.likePost(position, data);
    }

    public final void likePost(int position, CommentaryModel.CommentaryData data) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("postId", data.postId);
        // opinionCode is the state being requested: a post not yet liked sends 1, and a liked post
        // sends 0.
        params.put("opinionCode", data.liked ? 0 : 1);
        // Dereferences the signed-in user's info, so getUserInfo() must not return null here.
        params.put("userId", String.valueOf(UserManager.getInstance().getUserInfo().userId));

        HttpUtils.postJson(ApiUrls
                .getRealUrl("selnenor-lb-community/post/opinion"),params, new CommonResponseCallback<String>() {
            @Override
            public String parseResponse(String response) {
                return response;
            }

            @Override
            public void onError(SelnenorException pe) {
            }

            // The post captured at click time is toggled. Only its row is rebound, if it is still
            // in the list, without a reload.
            @Override
            public void onSuccess(String response, int id) {
                // The toggle happens only after the server accepts the request, so the model keeps
                // its old state until then.
                data.liked = !data.liked;
                int index = commentaries.indexOf(data);
                if (index >= 0) {
                    requestGetAdapter(CommentaryActivity.this).notifyItemChanged(index);
                }
            }
        });
    }

    public static void requestReload(CommentaryActivity activity) {
        activity.reload();
    }

    /**
     * Shared by pull-to-refresh and onActivityResult. It sets page 1, replaces the list and clears
     * the no-more-data state.
     */
    public final void reload(){
        pageNum = 1;
        loadList(false);
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10000 with RESULT_OK triggers a reload. Any other code or result
        // changes nothing.
        switch(requestCode){
            case 10000:
                if(resultCode == Activity.RESULT_OK){
                    reload();
                }
                break;
        }
    }

    public static int requestGetPageNum(CommentaryActivity activity) {
        return activity.pageNum;
    }

    public static void requestSetPageNum(CommentaryActivity activity, int pageNum) {
        activity.pageNum = pageNum;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch goes to the instrumentation hook first. The return value is the superclass's.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The restart, resume and start overrides only bracket the superclass call with
        // instrumentation hooks. onStop reports before calling through.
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
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
