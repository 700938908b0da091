/*
 * Shows a dialog that splits one position's realised PNL into trading fee, PT fee, funding fee and
 * remaining PNL, above a paged list of single funding-fee entries. onCreateView binds the views,
 * shows the total realised PNL at once, then starts two HTTP requests. loadFundingFees fills the
 * list page by page, and loadPositionFees fetches the fee totals. Fee amounts parsed in
 * parseResponse are kept in fields until onSuccess shows them, and paging state lives in pageNum
 * and items, which grow as load-more fires.
 */
package app.position;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.JsonUtil;
import app.util.NumberUtils;
import app.util.CollectionUtils;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.ContractRealisedPNLDetailEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.log.Toast2;
import app.net.callback.CommonResponseCallback;
import app.url.ApiUrls;
import app.date.DateUtils;

public class RealisedPnlDialog extends BaseDialog {

    /**
     * Set at construction; when it is null, onCreateView returns before binding any view.
     */
    private TPositionModelWrapper position;
    private int pnlPrecision;

    private TextView pnlValue; // 已实现PNL
    private TextView transFeeValue; // 交易费
    private TextView feeCurrencyTitle;  // 交易手续费标题
    private TextView transFeePTValue; // PT交易费
    private TextView feePTTitle;
    private TextView fundingFeeValue; // 资金费用
    private SmartRefreshLayout fundingFeeRefreshLayout;
    private RecyclerView fundingFeeRecyclerView;
    private BaseRecyclerAdapter adapter;

    /**
     * Page to request next; starts at 1, is raised by loadNextPage before each load-more and is
     * lowered again after a failed load.
     */
    private int pageNum = 1;
    private final int pageSize = 10;

    /**
     * Holds the funding-fee rows from every page loaded so far; the adapter is handed this whole
     * list after each success.
     */
    private List items = new ArrayList();

    public RealisedPnlDialog(Context context, TPositionModelWrapper position) {
        super(context, 2);
        this.position = position;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_contract_realised;
    }

    /**
     * Display texts start as "--" and are replaced with values formatted to pnlPrecision when the
     * brief response is parsed.
     */
    private String exchangeFeeText = "--";
    private String fundingFeeText = "--";
    private String termPtFeeText = "--";
    private double exchangeFee = 0;
    private double fundingFee = 0;
    private double termPtFee = 0;
    /**
     * Used only in the net PNL subtraction, while termPtFee is the value the PT fee row shows.
     */
    private double termPtEquivFee = 0;

    @Override
    public void onCreateView(View view) {
        // Returning here leaves every view field unset and starts no request.
        if(position == null) {
            return;
        }
        pnlPrecision = position.pnlPrecision;
        ((TextView)view.findViewById(R.id.realisedPNLTitleTv)).setText(StringUtil.format("%s(%s)", StringUtil.getString(R.string.tradeRealisedPNL), position.displayCurrency));
        TextView totalValueTv = (TextView) view.findViewById(R.id.totalValueTv);
        String realizedPnl = NumberUtils.safeFixed(position.realisedPnl, pnlPrecision);
        // 添加已实现pnl 前的符号
        if (position.realisedPnl < 0) {
            if (!realizedPnl.startsWith("-")) realizedPnl = "-" + realizedPnl;
        } else {
            if (!realizedPnl.startsWith("+")) realizedPnl = "+" + realizedPnl;
        }
        totalValueTv.setText(realizedPnl);
        pnlValue = (TextView) view.findViewById(R.id.pnlValueTv);
        feeCurrencyTitle = (TextView) view.findViewById(R.id.tv_title_fee_currency);
        feeCurrencyTitle.setText(String.format("%s(%s)", StringUtil.getString(R.string.position_trading_fee), position.displayCurrency));
        transFeeValue = (TextView) view.findViewById(R.id.transFeeValueTv);
        feePTTitle = (TextView) view.findViewById(R.id.tv_title_fee_pt);
        feePTTitle.setText(String.format("%s(%s)", StringUtil.getString(R.string.position_trading_fee), "PT"));
        transFeePTValue = (TextView) view.findViewById(R.id.transFeePTValueTv);
        fundingFeeValue = (TextView) view.findViewById(R.id.fundingFeeValueTv);
        fundingFeeRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.fundingFeeRefreshLayout);
        fundingFeeRecyclerView = (RecyclerView) view.findViewById(R.id.fundingFeeRecyclerView);
        fundingFeeRecyclerView.setAdapter(adapter = new BaseRecyclerAdapter<ContractRealisedPNLDetailEntity.DetailEntity>(mContext, R.layout.adapter_realisedpnl_detail) {
            @Override
            public void onBindDefViewHolder(BaseViewHolder2 holder, ContractRealisedPNLDetailEntity.DetailEntity item) {
                holder.setText(R.id.timeTv, DateUtils.formatDate(item.fundingTimeMs, DateUtils.fullFormate));
                // Funding entries get "+" only when strictly positive; zero and negative entries
                // keep the formatted text as is.
                String execFeeRv = NumberUtils.safeFixed(item.execFeeRv, pnlPrecision);
                // 正数前添加 + 号
                if (item.execFeeRv > 0) {
                    execFeeRv = "+" + execFeeRv;
                }
                holder.setText(R.id.valueTv, execFeeRv);
            }
        });
        fundingFeeRecyclerView.setLayoutManager(new SelnenorLinearLayoutManager(mContext));

        // Each load-more gesture goes through loadNextPage, which advances pageNum before the
        // request.
        fundingFeeRefreshLayout.setOnLoadMoreListener(fundingFeeRefreshLayout -> loadNextPage(fundingFeeRefreshLayout));
        // The two requests fill different views, so neither one needs the other's result.
        loadFundingFees();
        loadPositionFees();
    }

    public final void loadPositionFees() {
        Map<String, String> map = new HashMap<>(3);
        map.put("symbol", position.symbol);
        map.put("term", String.valueOf(position.positionModel.term));
        // Maps posSide to the request code: "Long" to 1, "Short" to 2, and any other value, null
        // included, to 3.
        map.put("posSide", "Long".equals(position.positionModel.posSide) ? "1" :
                ("Short".equals(position.positionModel.posSide) ? "2" : "3"));

        HttpUtils.get(ApiUrls.getRealUrl("contract-biz/unclosed-position/brief"), map, new CommonResponseCallback<String>() {

            @Override
            public void onError(SelnenorException e) {
                Toast2.error(e.errorMsg);
            }

            @Override
            public String parseResponse(String jsonData) {
                // Each fee defaults to 0 when its key is absent; if parsing throws, the fields
                // keep their earlier values and the raw JSON is still returned.
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    exchangeFee = jsonObject.optDouble("exchangeFeeRv", 0);
                    exchangeFeeText = NumberUtils.safeFixed(exchangeFee, pnlPrecision);

                    fundingFee = jsonObject.optDouble("fundingFeeRv", 0);
                    fundingFeeText = NumberUtils.safeFixed(fundingFee, pnlPrecision);

                    termPtFee = jsonObject.optDouble("termPtFeeRv", 0);
                    termPtFeeText = NumberUtils.safeFixed(termPtFee, pnlPrecision);

                    termPtEquivFee = jsonObject.optDouble("termPtEquivFeeRv", 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return jsonData;
            }


            @Override
            public void onSuccess(String s, int code) {
                // Skips the update when onCreateView has not bound these views.
                if(fundingFeeValue == null || transFeeValue == null) {
                    return;
                }

                // The "+" is added here rather than in parseResponse; parseResponse rebuilds each
                // text on every response, so a repeated call does not stack signs.
                if(exchangeFee > 0) {
                    exchangeFeeText = "+" + exchangeFeeText;
                }
                transFeeValue.setText(exchangeFeeText);

                if(termPtFee > 0) {
                    termPtFeeText = "+" + termPtFeeText;
                }
                transFeePTValue.setText(termPtFeeText);

                if(fundingFee > 0) {
                    fundingFeeText = "+" + fundingFeeText;
                }
                fundingFeeValue.setText(fundingFeeText);

                double realisedPnl = position.realisedPnl;
                // Net PNL is realised PNL minus exchange, funding and PT-equivalent fees, e.g. 10
                // − (1 + 0.5 + 0.2) = 8.3, shown with a leading "+".
                double result = NumberUtils.subtract(realisedPnl, NumberUtils.add( NumberUtils.add(exchangeFee, fundingFee), termPtEquivFee));
                String result2 = NumberUtils.safeFixed(result, pnlPrecision);
                // 添加已实现pnl 前的符号
                if (result > 0) {
                    result2 = "+" + result2;
                }
                pnlValue.setText(result2);


            }
        });
    }

    /**
     * Requests one page of funding-fee entries for the same symbol, term and side as
     * loadPositionFees, using the current pageNum and pageSize.
     */
    private void loadFundingFees() {
        Map<String, String> map = new HashMap<>(5);
        map.put("symbol", position.symbol);
        map.put("term", String.valueOf(position.positionModel.term));
        map.put("posSide", "Long".equals(position.positionModel.posSide) ? "1" :
                ("Short".equals(position.positionModel.posSide) ? "2" : "3"));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        HttpUtils.get(ApiUrls.getRealUrl("contract-biz/funding-fee/brief"), map, new CommonResponseCallback<ContractRealisedPNLDetailEntity>() {

            @Override
            public void onError(SelnenorException e) {
                Toast2.with(RealisedPnlDialog.this).error(e.errorMsg);
                // Undoes the increment from loadNextPage so the next load-more asks for the same
                // page again; page 1 is never lowered.
                if(pageNum > 1) {
                    pageNum--;
                }
                fundingFeeRefreshLayout.finishLoadMore(false);
            }

            @Override
            public ContractRealisedPNLDetailEntity parseResponse(String jsonData) {
                return JsonUtil.fromJson(jsonData, ContractRealisedPNLDetailEntity.class);
            }

            @Override
            public void onSuccess(ContractRealisedPNLDetailEntity entity, int code) {
                // Rows are appended, not replaced, and the adapter gets the full list built so
                // far.
                if(!CollectionUtils.isEmpty(entity.rows)) {
                    items.addAll(entity.rows);
                }
                adapter.setData(items);
                // Load-more stops once the list reaches the server total, e.g. a total of 23 with
                // pageSize 10 ends after page 3 brings the count to 23; a total of 0 ends it after
                // the first response.
                if(items.size() >= entity.total) {
                    fundingFeeRefreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    fundingFeeRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Advances to the next page and requests it; the load-more state is finished in the
     * loadFundingFees callbacks.
     */
    public final void loadNextPage(RefreshLayout refreshLayout) {
        pageNum++;
        loadFundingFees();
    }

}
