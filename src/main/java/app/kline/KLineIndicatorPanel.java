/*
 * Drives the indicator rows of a K-line chart: one main overlay at a time (MA, EMA, BOLL, or MARK
 * for contracts only) and any mix of sub-charts VOL, MACD, KDJ, RSI and WR, stored as codes 0 to 4
 * in subDiagramList. Each choice is pushed to KLineChartPresenter and saved in KLineSettings; the
 * main overlay is saved per spot or contract, and the sub-chart list is one shared list. Adding or
 * removing a sub-chart grows or shrinks the chart view height. updateData must run before any
 * click, because it sets isSpot and loads subDiagramList.
 */
package app.kline;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.kline.settings.KLineSettings;
import com.selnenor.app.ui.view.ChartIndexRowItem;
import com.selnenor.view.kline.KLineChartView;
import com.selnenor.view.kline.draw.Status;

import java.util.List;

import app.kline3.KLineChartPresenter;
import app.util.DensityUtils;

public class KLineIndicatorPanel extends BasePage implements View.OnClickListener {
    public ChartIndexRowItem maRow;
    public ChartIndexRowItem emaRow;
    public ChartIndexRowItem bollRow;
    public ChartIndexRowItem markRow;

    public ChartIndexRowItem volRow;
    public ChartIndexRowItem macdRow;
    public ChartIndexRowItem kdjRow;
    public ChartIndexRowItem rsiRow;
    public ChartIndexRowItem wrRow;

    /**
     * The one main overlay in use, or NONE when all main rows are off.
     */
    public Status mainDrawStatus = Status.MA;
    public KLineChartView kLineView;
    public KLineChartPresenter chartController;

    /**
     * Raw list of Integer codes (0 VOL, 1 MACD, 2 KDJ, 3 RSI, 4 WR). It stays null until
     * initSelect loads it.
     */
    public List subDiagramList;

    public boolean isSpot;

    /**
     * kLineView and chartController are assigned after super() has already run initView,
     * setListener and initData, so those hooks must not use them.
     */
    public KLineIndicatorPanel(Activity activity, View view, KLineChartPresenter chartController, KLineChartView kLineView) {
        super(activity, view);
        this.kLineView = kLineView;
        this.chartController = chartController;
    }

    @Override
    public void initView() {
        maRow = findViewById(R.id.maTv);
        emaRow = findViewById(R.id.emaTv);
        bollRow = findViewById(R.id.bollTv);
        markRow = findViewById(R.id.markTv);

        volRow = findViewById(R.id.volTv);
        macdRow = findViewById(R.id.macdTv);
        kdjRow = findViewById(R.id.kdjTv);
        rsiRow = findViewById(R.id.rsiTv);
        wrRow = findViewById(R.id.wrTv);
    }

    @Override
    public void setListener() {
        // Main rows each get a handler that sets mainDrawStatus, while sub-chart rows share
        // onClick, which branches on the view id.
        maRow.setOnClickListener(this::onMaClick);
        emaRow.setOnClickListener(this::onEmaClick);
        bollRow.setOnClickListener(this::onBollClick);
        markRow.setOnClickListener(this::onMarkClick);

        volRow.setOnClickListener(this);
        macdRow.setOnClickListener(this);
        kdjRow.setOnClickListener(this);
        rsiRow.setOnClickListener(this);
        wrRow.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * The MARK row only exists for contracts. Selections are reloaded for the given kind of symbol.
     */
    public void updateData(boolean isSpot) {
        // isSpot is stored before initSelect because refreshMainStatus reads it to decide on the
        // MARK row and on which saved main status to use.
        this.isSpot = isSpot;
        if (isSpot) {
            markRow.setVisibility(View.GONE);
        } else {
            markRow.setVisibility(View.VISIBLE);
        }
        initSelect(isSpot);
    }

    /**
     * Selecting sets MA as the only main overlay, and deselecting sets NONE. refreshMainStatus
     * then clears the other main rows, for example EMA on plus a tap on MA leaves only MA
     * selected.
     */
    private void onMaClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        maRow.setSelect(!maRow.isSelect());
        mainDrawStatus = maRow.isSelect() ? Status.MA : Status.NONE;
        refreshMainStatus();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onEmaClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        emaRow.setSelect(!emaRow.isSelect());
        mainDrawStatus = emaRow.isSelect() ? Status.EMA : Status.NONE;
        refreshMainStatus();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onBollClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        bollRow.setSelect(!bollRow.isSelect());
        mainDrawStatus = bollRow.isSelect() ? Status.BOLL : Status.NONE;
        refreshMainStatus();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onMarkClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        markRow.setSelect(!markRow.isSelect());
        mainDrawStatus = markRow.isSelect() ? Status.MARK : Status.NONE;
        refreshMainStatus();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Makes the rows match mainDrawStatus, then tells the presenter, then saves. The rows act as a
     * single choice even though each handler toggles only its own row.
     */
    public final void refreshMainStatus() {
        maRow.setSelect(mainDrawStatus == Status.MA);
        emaRow.setSelect(mainDrawStatus == Status.EMA);
        bollRow.setSelect(mainDrawStatus == Status.BOLL);
        // The MARK row is hidden for spot, so its selection is left untouched there.
        if (!isSpot) {
            markRow.setSelect(mainDrawStatus == Status.MARK);
        }
        chartController.changeMainDrawType(mainDrawStatus);
        // The main indicator is saved separately for spot and contract.
        KLineSettings.getInstance().saveMainDrawStatus(isSpot, mainDrawStatus);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Hides the chart's selection display before the layout changes.
        kLineView.hideSelectData();

        // The old size is kept so that only the change in sub-chart count adjusts the height.
        int oldDiagramSize = subDiagramList.size();
        switch (view.getId()) {
            case R.id.volTv:
                volRow.setSelect(!volRow.isSelect());
                if (volRow.isSelect()) {
                    // The contains check keeps each code at most once. remove(Integer.valueOf(n))
                    // removes by value, whereas remove(n) with an int would remove the element at
                    // index n.
                    if (!subDiagramList.contains(0)) {
                        subDiagramList.add(0);
                    }
                } else {
                    if (subDiagramList.contains(0)) {
                        subDiagramList.remove(Integer.valueOf(0));
                    }
                }
                break;
            case R.id.macdTv:
                macdRow.setSelect(!macdRow.isSelect());
                if (macdRow.isSelect()) {
                    if (!subDiagramList.contains(1)) {
                        subDiagramList.add(1);
                    }
                } else {
                    if (subDiagramList.contains(1)) {
                        subDiagramList.remove(Integer.valueOf(1));
                    }
                }
                break;
            case R.id.kdjTv:
                kdjRow.setSelect(!kdjRow.isSelect());
                if (kdjRow.isSelect()) {
                    if (!subDiagramList.contains(2)) {
                        subDiagramList.add(2);
                    }
                } else {
                    if (subDiagramList.contains(2)) {
                        subDiagramList.remove(Integer.valueOf(2));
                    }
                }
                break;
            case R.id.rsiTv:
                rsiRow.setSelect(!rsiRow.isSelect());
                if (rsiRow.isSelect()) {
                    if (!subDiagramList.contains(3)) {
                        subDiagramList.add(3);
                    }
                } else {
                    if (subDiagramList.contains(3)) {
                        subDiagramList.remove(Integer.valueOf(3));
                    }
                }
                break;
            case R.id.wrTv:
                wrRow.setSelect(!wrRow.isSelect());
                if (wrRow.isSelect()) {
                    if (!subDiagramList.contains(4)) {
                        subDiagramList.add(4);
                    }
                } else {
                    if (subDiagramList.contains(4)) {
                        subDiagramList.remove(Integer.valueOf(4));
                    }
                }
                break;
            default:
                break;
        }
        // The shared sub-chart list is saved after every click, including clicks on an unknown id
        // where nothing changed.
        KLineSettings.getInstance().saveSubDiagramList(subDiagramList);
        // The height changes by the count difference times the style's sub-chart height. Two
        // charts growing to three adds one height, three dropping to two removes one, and no
        // change adds zero.
        int sub = subDiagramList.size() - oldDiagramSize;
        int subDiagramHeight = kLineView.getUIStyle().subDiagramHeight * sub;
        LinearLayout.LayoutParams  kLineParams = (LinearLayout.LayoutParams) kLineView.getLayoutParams();
        chartController.setShowChildList(subDiagramList);
        kLineParams.height += subDiagramHeight;
        kLineView.setLayoutParams(kLineParams);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Loads the saved main overlay for this kind of symbol and the shared sub-chart list, then
     * sets the chart height from scratch instead of by difference. The height is the saved main
     * height plus 50dp for each selected sub-chart, and the width is set to the screen width.
     */
    public void initSelect(boolean isSpot) {
        mainDrawStatus = KLineSettings.getInstance().getMainDrawStatus(isSpot);
        refreshMainStatus();

        subDiagramList = KLineSettings.getInstance().getSubDiagramList();
        volRow.setSelect(subDiagramList.contains(0));
        macdRow.setSelect(subDiagramList.contains(1));
        kdjRow.setSelect(subDiagramList.contains(2));
        rsiRow.setSelect(subDiagramList.contains(3));
        wrRow.setSelect(subDiagramList.contains(4));

        // Counts only codes 0 to 4, so any other code in the saved list adds no height.
        int childCount = 0;
        if (volRow.isSelect()) ++childCount;
        if (macdRow.isSelect()) ++childCount;
        if (kdjRow.isSelect()) ++childCount;
        if (rsiRow.isSelect()) ++childCount;
        if (wrRow.isSelect()) ++childCount;

        int subDiagramHeight = DensityUtils.dp2px(50, mActivity) * childCount;
        chartController.setShowChildList(subDiagramList);
        LinearLayout.LayoutParams kLineParams = (LinearLayout.LayoutParams) kLineView.getLayoutParams();
        kLineParams.width = DensityUtils.getScreenWidth(mActivity);
        kLineParams.height = KLineSettings.getInstance().getKlineMainHeight() + subDiagramHeight;
        kLineView.setLayoutParams(kLineParams);
    }
}
