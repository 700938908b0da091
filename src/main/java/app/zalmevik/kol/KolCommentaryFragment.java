/*
 * Shows a paged list of one trader's commentary posts, with pull-to-refresh, load-more, like
 * toggling and deletion. Nothing loads until the views exist from onCreateView and setKolUserData
 * has supplied the trader, so whichever of the two comes last starts the first refreshData.
 * fetchData derives the page number from how many items are held, and the loading flag blocks
 * overlapping requests. Its success callback appends the rows, sets the no-more-data state and
 * switches between the list and the empty view. An AddCommentaryEvent from EventBus, or a
 * successful delete, reloads from page one.
 */
package app.zalmevik.kol;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.url.ApiUrls;
import app.leaderboard.adapter.CommentaryAdapter;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.HttpClientRequest;
import com.selnenor.app.manager.zalmevik.dto.KolHomeResponse;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.base.BaseFragment;
import com.selnenor.app.ui.leaderboard.item.CommentaryModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.DensityUtils;
import app.log.Toast2;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.event.AddCommentaryEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * kol 评论帖子
 */

public class KolCommentaryFragment extends BaseFragment {

    public ImageView ownerBadge;
    public RecyclerView commentaryList;
    /**
     * The adapter is built on the same commentaries list instance that this fragment fills, so
     * both see the same rows.
     */
    public CommentaryAdapter adapter;
    public View noDataView;
    /**
     * Sent as the server page size, and also used to compute the next page number and to decide
     * whether more data may exist.
     */
    public int pageSize = 10;
    public SmartRefreshLayout refreshLayout;
    /**
     * Created in initViews, so it is null until onCreateView has run.
     */
    public List<CommentaryModel.CommentaryData> commentaries;
    /**
     * True while a list request is in flight. Both callbacks clear it, and fetchData returns early
     * while it is set.
     */
    public boolean loading;
    /**
     * A non-null value marks that setKolUserData has run, and later calls to it are then ignored.
     */
    public KolHomeResponse kolData;
    public int traderId;
    public boolean isMine;


    @Override
    public int getLayoutResId() {
        return R.layout.zalmevik_fragment_commentary;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregistration in onDestroy. An event that arrives before
        // the views exist is dropped by refreshData's guard.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateView(final View view) {
        log().d("onCreateView");

        // initViews must run before refreshData, because refreshData stops while commentaryList is
        // still null.
        initViews();

        refreshData();
    }

    private void initViews() {
        final Context context = getContext();

        commentaryList = findViewById(R.id.rl_commentary);

        commentaries = new ArrayList<>();

        // Splits the screen width, minus 90dp, into three. For example, a 1080 px screen at 3 px
        // per dp gives (1080 - 270) / 3 = 270 px.
        int itemWidth = (DensityUtils.getScreenWidth() - DensityUtils.dp2Px(90)) / 3;

        commentaryList.setLayoutManager(new SelnenorLinearLayoutManager(context));
        adapter = new CommentaryAdapter(commentaries, context, isMine, new CommentaryAdapter.CommentaryListener() {
            @Override
            public void onRightClick(boolean delete, int postion, CommentaryModel.CommentaryData commentaryData) {
                // The adapter reports a delete flag with each click: true sends a delete request,
                // and false toggles the like.
                if (delete) {
                    requestDeletePost(commentaryData.postId);
                } else {
                    sendOpinion(postion, commentaryData);
                }
            }

            @Override
            public void setTranslateText(int position, String text) {
                // The catch ignores a position that is out of range, which can happen if the list
                // changed after the row was bound.
                try {
                    CommentaryModel.CommentaryData data = commentaries.get(position);
                    data.translateText = text;
                } catch (Exception e) {
                }

            }
        });
        // This has to come before setAdapter, because RecyclerView throws if stable ids are
        // changed while the adapter has observers.
        adapter.setHasStableIds(true);
        commentaryList.setAdapter(adapter);
        adapter.viewWith(itemWidth);

        noDataView = findViewById(R.id.no_data);

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more calls fetchData directly rather than refreshData, so the no-more-data
                // flag is not reset and the held rows are kept.
                fetchData(false);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveAddCommentary(AddCommentaryEvent event) {
        refreshData();
    }

    /**
     * 评论点赞
     */
    private void sendOpinion(final int position, CommentaryModel.CommentaryData data) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("postId", data.postId);
        params.put("opinionCode", data.liked ? 0 : 1);
        params.put("userId", String.valueOf(UserManager.getInstance().getUserInfo().userId));
        String url = ApiUrls.getRealUrl("selnenor-lb-community/post/opinion");

        HttpUtils.postJson(url, params, new CommonResponseCallback<String>() {
            @Override
            public void onSuccess(String s, int i) {
                data.liked = !data.liked;
                int index = commentaries.indexOf(data);
                if (index >= 0) {
                    adapter.notifyItemChanged(index);
                }
            }

            @Override
            public String parseResponse(String s) {
                return s;
            }

            @Override
            public void onError(SelnenorException ex) {
            }
        });
    }

    /**
     * 删除这个评论帖子
     */
    private void requestDeletePost(long postId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        String url = ApiUrls.getRealUrl("selnenor-lb-community/post/delete");
        showLoadingDialog();
        HttpUtils.delete(url, params, new CommonResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean b, int i) {
                cancelLoadingDialog();
                Toast2.success(getString(R.string.shareSuccessfullydeleted));
                refreshData();
            }

            @Override
            public Boolean parseResponse(String s) {
                return true;
            }

            @Override
            public void onError(SelnenorException ex) {
                cancelLoadingDialog();
                Toast2.error(ex.errorMsg);
            }
        });
    }

    private void fetchData(boolean isRefresh) {
        log().d("loadData: %s", isRefresh);
        if (loading) {
            return;
        }

        log().d("commentaryModels.size=%s, mPageSize=%s", commentaries.size(), pageSize);
        // With 20 items held and pageSize 10, the next page is 20 / 10 + 1 = 3. A refresh always
        // asks for page 1.
        int pageNum = isRefresh ? 1 : commentaries.size() / pageSize + 1;

        loading = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("traderId", String.valueOf(traderId));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNum", String.valueOf(pageNum));

        HttpClientRequest.get("selnenor-lb-community/post/list").setQueryParams(params)
                .setResponseDataType(CommentaryModel.class)
                .setCommonCallback(new ResultCallback<CommentaryModel>() {

                    public void onSuccess(CommentaryModel commentaryModel) {
                        loading = false;
                        if (isRefresh) {
                            // Clearing waits until the response arrives, so the old rows stay on
                            // screen during a refresh.
                            commentaries.clear();
                        }

                        // A full page means more may follow. Fewer rows than pageSize, or null
                        // rows, set no-more-data; for example, 7 rows with pageSize 10 ends
                        // loading.
                        if (commentaryModel.rows != null && commentaryModel.rows.size() >= pageSize) {
                            applyLoadState(false);
                        } else {
                            applyLoadState(true);
                        }

                        if (commentaryModel.rows != null) {
                            commentaries.addAll(commentaryModel.rows);
                        }
                        adapter.setData(commentaries);
                        noDataView.setVisibility(commentaries.isEmpty() ? View.VISIBLE : View.GONE);
                        commentaryList.setVisibility(commentaries.isEmpty() ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        // On error the held rows and the no-more-data state stay as they were.
                        // Only the refresh and load-more indicators are stopped.
                        loading = false;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Toast2.error(e.errorMsg);
                    }

                })
                .build()
                .request();
    }


    /**
     * Finishes both indicators whichever one was active, so the same call serves both refresh and
     * load-more.
     */
    private void applyLoadState(boolean noMoreData) {
        refreshLayout.setNoMoreData(noMoreData);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void refreshData() {
        log().d("refreshData");
        if (kolData == null || commentaryList == null) {
            //not yet initing
            return;
        }
        // Resetting first lets load-more work again after an earlier page run out.
        refreshLayout.resetNoMoreData();
        fetchData(true);
    }

    /**
     * Only the first call takes effect, and data must not be null because getUserId is called on
     * it. If the views already exist, this updates the adapter and loads when the list is empty;
     * otherwise the refreshData in onCreateView does the first load.
     */
    public void setKolUserData(KolHomeResponse data, boolean isMine) {
        if (kolData == null) {
            log().d("setKolUserData");
            traderId = data.getUserId();
            this.isMine = isMine;
            this.kolData = data;
            if (adapter != null) {
                adapter.setIsMine(isMine);
            }
            if (ownerBadge != null) {
                ownerBadge.setVisibility(this.isMine ? View.VISIBLE : View.GONE);
            }
            if (commentaryList != null) {
                if (commentaries.isEmpty()) {
                    refreshData();
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber that onCreate registered.
        EventBus.getDefault().unregister(this);
    }
}
