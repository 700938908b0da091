/*
 * Shows a paged trader leaderboard with a three-place podium, a sort switch between 30-day ROI and
 * 30-day PnL, and a panel with the signed-in user's own ranking. onCreate binds every view in
 * initView and then calls refreshData, which starts two independent GET requests: getData for the
 * current page and getRankingData for the user's row. Both requests read the shared sortKey, and
 * getData also reads pageNum and pageSize. The arrow buttons and the sort dialog change these
 * fields and request again. Each successful page load resets the hasPrevPage and hasNextPage flags
 * that gate the arrows, passes the rows to the list adapter and, on the first page only, refills
 * the podium.
 */
package com.selnenor.app.ui.leaderboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;
import app.util.JsonUtil;
import app.util.TimeUtils;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.leaderboard.item.MyRankingModel;
import com.selnenor.app.ui.leaderboard.item.RankingModel;
import com.selnenor.app.ui.leaderboard.widget.SortDialog;

import app.leaderboard.adapter.RankingAdapter;
import app.net.callback.CommonResponseCallback;
import app.report.ZalmeVikUrls;
import app.url.ApiUrls;
import app.util.ColorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds every leaderboard view reference together with the paging and sort state that the request
 * callbacks read and update.
 */
@NBSInstrumented
public class RankingListActivity extends BaseActivity {

    private ImageView imgBack;
    private ImageView imgBack1;
    private TextView tvHeaderTitle;
    private ImageView ivUserHead;
    private TextView tvUserName;
    private MaterialButton btnToCopy;
    private TextView tvWinRate;
    private TextView tvWinProfit;
    private ImageView ivUserHead2;
    private TextView tvUserName2;
    private MaterialButton btnToCopy2;
    private TextView tvWinRate2;
    private TextView tvWinProfit2;
    private ImageView ivUserHead3;
    private TextView tvUserName3;
    private MaterialButton btnToCopy3;
    private TextView tvWinRate3;
    private TextView tvWinProfit3;
    private LinearLayout llSort;
    private RecyclerView rvRanking;
    private ImageView ivLeftPage;
    private ImageView ivRightPage;
    private ImageView ivShow;
    private TextView tvAnswer;
    private LinearLayout llMyRank;
    private TextView tvMyRanking;
    private ImageView ivMyHead;
    private TextView tvMyName;
    private TextView tvMySort;
    private TextView tvSortText;
    private RankingAdapter rankingAdapter;
    /**
     * This class never adds to this list after handing it to the adapter; each page's rows reach
     * the adapter through setData instead.
     */
    private ArrayList<RankingModel.RankingData> rankingList;
    /**
     * One-based page index. The left arrow never lowers it below 1, and a sort change resets it to
     * 1.
     */
    private int pageNum=1;
    private int pageSize=10;
    /**
     * sortKey is the sortBy value sent to both endpoints, and sortIndex is its position in
     * sortOptions. Index 0 pairs with PnlRate30d (ROI) and index 1 with Pnl30d (PnL), so these two
     * defaults must stay in step.
     */
    private String sortKey = "Pnl30d";
    private int sortIndex = 1;
    private SortDialog sortDialog;
    private List<String> sortOptions;
    /**
     * Set to this activity in onCreate. The podium's Glide calls and the my-ranking background
     * lookup use it.
     */
    private Context context;

    private NestedScrollView nsRanking;
    private RelativeLayout rlTitle;
    private LinearLayout llOne,llTwo,llThree;

    /**
     * Both start true, so the arrows respond before the first page arrives. getData's success
     * callback then sets them from the response total.
     */
    private boolean hasPrevPage=true;
    private boolean hasNextPage=true;

    private TextView tvSortTitle,tvRankInfo;
    private ImageView ivRanking;

    /**
     * Launches the leaderboard with no extras. The screen's whole state comes from its field
     * defaults.
     */
    public static void start(Context context) {
        Intent i = new Intent(context, RankingListActivity.class);
        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_ranking);

        context= this;

        // Views must be bound before refreshData runs, because the request callbacks write into
        // them.
        initView();

        refreshData();

    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings windowSettings) {
        super.onWindowSettingsCreate(windowSettings);
        // Paints the status and navigation bars with the dark level-0 background and asks for
        // light (not dark) bar icons.
        windowSettings.setStatusBarColor(ColorUtils.getColor(this, R.color.background_level0_dark))
                .setNavigationColor(ColorUtils.getColor(this, R.color.background_level0_dark))
                .setStatusBarLight(false);
    }

    // Reloads the leaderboard page and the user's own ranking.
    private void refreshData() {
        getData();
        getRankingData();
    }

    private void initView() {
        imgBack = findViewById(R.id.img_back);
        imgBack1 = findViewById(R.id.img_back1);
        imgBack.setOnClickListener(v-> finish());
        imgBack1.setOnClickListener(v-> finish());
        tvHeaderTitle = findViewById(R.id.tv_header_title);

        ivUserHead= findViewById(R.id.user_head);
        tvUserName= findViewById(R.id.userName);
        btnToCopy= findViewById(R.id.btn_tocopy);

        tvWinRate= findViewById(R.id.tv_winRate);
        tvWinProfit= findViewById(R.id.tv_winProfit);

        ivUserHead2= findViewById(R.id.user_head2);
        tvUserName2= findViewById(R.id.userName2);
        btnToCopy2= findViewById(R.id.btn_tocopy2);

        tvWinRate2= findViewById(R.id.tv_winRate2);
        tvWinProfit2= findViewById(R.id.tv_winProfit2);

        ivUserHead3= findViewById(R.id.user_head3);
        tvUserName3= findViewById(R.id.userName3);
        btnToCopy3= findViewById(R.id.btn_toCopy3);

        tvWinRate3= findViewById(R.id.tv_winRate3);
        tvWinProfit3= findViewById(R.id.tv_winProfit3);

        llSort= findViewById(R.id.ll_sort);
        // The order fixes what each index means for sortIndex and SortDialog: 0 is ROI and 1 is
        // PnL.
        sortOptions = new java.util.ArrayList<>();
        sortOptions.add(getString(R.string.copy_ROI));
        sortOptions.add(getString(R.string.copy_pnl));

        llSort.setOnClickListener(v-> showSortDialog());

        rvRanking= findViewById(R.id.rv_ranking);

        ivLeftPage= findViewById(R.id.tv_left_page);
        ivRightPage= findViewById(R.id.tv_right_page);
        // Needs both a known previous page and pageNum above 1 before stepping back and reloading.
        // A tap on a disabled arrow does nothing.
        ivLeftPage.setOnClickListener(v-> {
            if(hasPrevPage) {
                if (pageNum > 1) {
                    pageNum--;
                    getData();
                }
            }
        });

        // The flag comes from the last response. When it is false, the page number is left
        // unchanged and no request is sent.
        ivRightPage.setOnClickListener(v-> {
            if (!hasNextPage){
                return;
            }
            pageNum++;
            getData();
        });

        ivShow= findViewById(R.id.tv_show);
        tvAnswer= findViewById(R.id.tv_answer);
        // The answer text starts visible with the down icon. Hiding it switches to the up icon,
        // and showing it again restores the down icon.
        ivShow.setImageResource(R.drawable.ranking_down_ic);
        ivShow.setOnClickListener(v-> {
            if(tvAnswer.getVisibility() == View.GONE){
                tvAnswer.setVisibility(View.VISIBLE);
                ivShow.setImageResource(R.drawable.ranking_down_ic);
            }else {
                tvAnswer.setVisibility(View.GONE);
                ivShow.setImageResource(R.drawable.ranking_up_ic);
            }
        });

        llMyRank= findViewById(R.id.my_rank);
        tvMyRanking= findViewById(R.id.my_ranking);
        ivMyHead= findViewById(R.id.my_head);
        tvMyName= findViewById(R.id.my_name);
        tvMySort= findViewById(R.id.my_sort);
        tvSortText= findViewById(R.id.tv_sortText);

        nsRanking= findViewById(R.id.ns_ranking);
        rlTitle= findViewById(R.id.rl_title);
        llOne= findViewById(R.id.ll_one);
        llTwo= findViewById(R.id.ll_two);
        llThree= findViewById(R.id.ll_there);
        nsRanking.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past 20dp of scroll, the compact title bar replaces the in-page back button and
                // title. INVISIBLE, unlike GONE, keeps their space, so the header layout does not
                // shift while scrolling.
                if(scrollY > DensityUtils.dp2Px(20f)){
                    rlTitle.setVisibility(View.VISIBLE);
                    imgBack.setVisibility(View.INVISIBLE);
                    tvHeaderTitle.setVisibility(View.INVISIBLE);
                }else {
                    rlTitle.setVisibility(View.GONE);
                    imgBack.setVisibility(View.VISIBLE);
                    tvHeaderTitle.setVisibility(View.VISIBLE);
                }
            }
        });

        rankingList= new ArrayList<>();
        rankingAdapter = new RankingAdapter(this, rankingList);
        // The adapter is attached once here. Later pages replace its contents through setData
        // rather than creating a new adapter.
        rvRanking.setLayoutManager(new SelnenorLinearLayoutManager(this));
        rvRanking.setAdapter(rankingAdapter);

        tvSortTitle= findViewById(R.id.tv_sort_title);
        tvRankInfo= findViewById(R.id.rankInfo);
        ivRanking= findViewById(R.id.iv_ranking);
    }

    private void showSortDialog() {
        // The dialog is built on first use and reused afterwards, being told the current sortIndex
        // so it opens on the active choice. The options are rebuilt if they are missing.
        if (sortDialog == null){
            if (sortOptions == null) {
                sortOptions = new ArrayList<>();
                sortOptions.add(getString(R.string.copy_ROI));
                sortOptions.add(getString(R.string.copy_pnl));
            }
            sortDialog= new SortDialog(this, sortOptions, sortIndex);
        }else {
            sortDialog.setSortBy(sortIndex);
        }

        // The confirm listener is set again on every show, so it always compares against the
        // current sortIndex.
        sortDialog.setOnConfirm(new SortDialog.OnConfirmListener() {
            @Override
            public void onConfirm(int sortBy) {
                // Confirming the sort already in effect does nothing. A real change updates both
                // sort labels, returns to page 1 and reloads both the page and the user's ranking
                // under the new key.
                if (sortBy != sortIndex) {
                    sortIndex = sortBy;
                    tvSortText.setText(sortIndex == 0 ? getString(R.string.copy_ROI) : getString(R.string.copy_pnl));
                    tvSortTitle.setText(sortIndex == 0 ? getString(R.string.copy_ROI) : getString(R.string.copy_pnl));
                    pageNum=1;

                    // For example, picking ROI (index 0) sends PnlRate30d, and picking PnL (index
                    // 1) sends Pnl30d.
                    sortKey = sortBy == 0 ? "PnlRate30d" : "Pnl30d";
                    refreshData();
                }
            }
        });

        sortDialog.show();
    }

    /**
     * Requests the signed-in user's ranking under the current sortKey and fills the my-rank panel
     * from it.
     */
    private void getRankingData() {

        HashMap<String, String> params = new HashMap<>();
        params.put("sortBy", sortKey);

        HttpUtils.get(ApiUrls.getRealUrl("selnenor-lb/trader/my-ranking"), params, new CommonResponseCallback<MyRankingModel>() {
            // A failure changes nothing, so the panel keeps whatever it showed before.
            @Override
            public void onError(SelnenorException e) {

            }

            @Override
            public MyRankingModel parseResponse(String body) {
                MyRankingModel myRankingModel = JsonUtil.fromJson(body, MyRankingModel.class);
                // fromData runs on the parsed model before onSuccess receives it.
                myRankingModel.fromData();
                return myRankingModel;
            }

            @Override
            public void onSuccess(MyRankingModel response, int code) {
                // The panel is shown only for a listed trader. Any other role or status hides it.
                if("Trader".equals(response.role) && response.status.equals("Listed")){
                    llMyRank.setVisibility(View.VISIBLE);
                    Glide.with(RankingListActivity.this)
                            .load(ZalmeVikUrls.imageUrl(response.avatar))
                            .dontAnimate()
                            .circleCrop()
                            .into(ivMyHead);
                    tvMyName.setText(response.nickName);

                    // Shows the figure that matches the active sort: absolute PnL for Pnl30d,
                    // otherwise the PnL rate.
                    if ("Pnl30d".equals(sortKey)){
                        tvMySort.setText(response.pnl30dShow);
                    }else {
                        tvMySort.setText(response.pnlRate30dShow);
                    }

                    // Ranks 1 to 3 show a medal image in place of the number text.
                    if (response.ranking == 1 ){
                        tvMyRanking.setVisibility(View.GONE);
                        ivRanking.setVisibility(View.VISIBLE);

                        ivRanking.setImageResource(R.drawable.ranking_list_ic1);
                    }else if (response.ranking == 2){
                        tvMyRanking.setVisibility(View.GONE);
                        ivRanking.setVisibility(View.VISIBLE);
                        ivRanking.setImageResource(R.drawable.ranking_list_ic2);

                    }else if (response.ranking == 3){
                        tvMyRanking.setVisibility(View.GONE);
                        ivRanking.setVisibility(View.VISIBLE);
                        ivRanking.setImageResource(R.drawable.ranking_list_ic3);

                    }else {
                        tvMyRanking.setVisibility(View.VISIBLE);
                        ivRanking.setVisibility(View.GONE);
                        // Other ranks show as text, capped for display: rank 12 shows "12", while
                        // rank 73 shows ">50".
                        String rank = String.valueOf(response.ranking);
                        if (response.ranking > 50){
                            rank = ">50";
                        }
                        tvMyRanking.setText(rank);
                        // This background is set only in the numeric-rank branch. The medal
                        // branches leave the panel's background untouched.
                        llMyRank.setBackground(context.getDrawable(R.drawable.ranking_list_bg4));
                    }
                }else{
                    llMyRank.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Loads one page of leaders for the current sortKey, pageNum and pageSize. It updates the
     * list, the arrow states, the podium and the update-time line.
     */
    private void getData() {
        // The loading dialog is cancelled in both onError and onSuccess, so it is dismissed
        // whether the request fails or succeeds.
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("sortBy", sortKey);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));

        HttpUtils.get(ApiUrls.getRealUrl("selnenor-lb/public/data/user/leaders"), params, new CommonResponseCallback<RankingModel>() {
            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
            }

            @Override
            public RankingModel parseResponse(String body) {
                RankingModel rankingModel = JsonUtil.fromJson(body, RankingModel.class);
                // fromJson runs on every row during parsing, so the rows are prepared before
                // onSuccess hands them to the adapter and the podium.
                for (int i = 0; i < rankingModel.rows.size(); i++) {
                    rankingModel.rows.get(i).fromJson();
                }
                return rankingModel;
            }

            @Override
            public void onSuccess(RankingModel response, int code) {
                cancelLoadingDialog();
                if (response != null && response.rows != null) {
                    // The adapter also receives the page number and sort key along with the rows.
                    rankingAdapter.setData(response.rows, pageNum, sortKey);
                }

                // The previous arrow is disabled on page 1, or when everything fits on one page.
                // With total 25 and pageSize 10, page 2 enables it.
                if (pageNum == 1 || response.total <= pageSize){
                    ivLeftPage.setImageResource(R.drawable.ranking_left_not);
                    hasPrevPage = false;
                }else {
                    ivLeftPage.setImageResource(R.drawable.ranking_left_ic);
                    hasPrevPage = true;
                }

                // The next arrow is disabled once this page reaches the total. With total 25 and
                // pageSize 10, page 2 covers 20 and stays enabled, while page 3 covers 30 and
                // disables it.
                if ( response.total <= (pageNum * pageSize)){
                    ivRightPage.setImageResource(R.drawable.ranking_right_not);
                    hasNextPage = false;
                }else {
                    ivRightPage.setImageResource(R.drawable.ranking_right_ic);
                    hasNextPage = true;
                }

                setTopFour(response.rows);

                if (response.rows.size() > 0) {
                    // The first row's updatedTime is formatted as MM-dd HH:mm with a UTC suffix
                    // and passed to the rank-info string along with a literal percent sign.
                    String updateTime = TimeUtils.timeUtcStr(response.rows.get(0).updatedTime,"MM-dd HH:mm")+" UTC";
                    tvRankInfo.setText(getString(R.string.copy_rankInfo,updateTime,"%"));
                }

            }
        });
    }

    /**
     * Fills the three podium slots from the first three rows of the page.
     */
    private void setTopFour(List<RankingModel.RankingData> rows) {
        // Only page 1 holds the top places, so later pages return early and the podium keeps its
        // page-1 contents.
        if(pageNum>1){
            return;
        }
        // Each slot is shown only if the page has a row for it. With two rows, for example, the
        // first and second slots are filled and the third is hidden.
        if (rows.size() > 0){
            RankingModel.RankingData data = rows.get(0);
            llOne.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(ZalmeVikUrls.imageUrl(data.avatar))
                    .dontAnimate()
                    .circleCrop() // 圆形
                    .into(ivUserHead);
            tvUserName.setText(data.nickName);
            tvWinRate.setText(data.pnlRate30dShow);
            tvWinProfit.setText(data.pnl30dShow);
            // Opens the trader's home screen for this row's userId, passed as a string, with the
            // true flag.
            btnToCopy.setOnClickListener(v-> {
                KolHomeActivity.Companion.start(RankingListActivity.this,String.valueOf(data.userId),true);
            });
        }else {
            llOne.setVisibility(View.GONE);

        }

        if (rows.size() > 1){
            RankingModel.RankingData data = rows.get(1);
            llTwo.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(ZalmeVikUrls.imageUrl(data.avatar))
                    .dontAnimate()
                    .circleCrop() // 圆形
                    .into(ivUserHead2);
            tvUserName2.setText(data.nickName);
            tvWinRate2.setText(data.pnlRate30dShow);
            tvWinProfit2.setText(data.pnl30dShow);
            btnToCopy2.setOnClickListener(v-> {
                KolHomeActivity.Companion.start(RankingListActivity.this,String.valueOf(data.userId),true);
            });
        }else {
            llTwo.setVisibility(View.GONE);

        }

        if (rows.size() > 2){
            RankingModel.RankingData data = rows.get(2);
            llThree.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(ZalmeVikUrls.imageUrl(data.avatar))
                    .dontAnimate()
                    .circleCrop() // 圆形
                    .into(ivUserHead3);
            tvUserName3.setText(data.nickName);
            tvWinRate3.setText(data.pnlRate30dShow);
            tvWinProfit3.setText(data.pnl30dShow);
            btnToCopy3.setOnClickListener(v-> {
                KolHomeActivity.Companion.start(RankingListActivity.this,String.valueOf(data.userId),true);
            });
        }else {
            llThree.setVisibility(View.GONE);

        }
    }

}
