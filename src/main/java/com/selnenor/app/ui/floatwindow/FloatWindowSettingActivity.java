/*
 * Lets the user switch the floating price window on or off, choose its font size and how many
 * values it shows, toggle automatic positioning, and edit its list of pairs by adding through a
 * search screen, deleting, and dragging to reorder. onCreate fills the screen from what
 * PriceAlertManager and MarketZalmeNo already hold and requests only what is missing, and onResume
 * reloads the general config to refresh the switch. pairsList and pairsMap are this screen's copy
 * of the pairs; each edit rewrites both and pushes the list to the adapter and MarketZalmeNo.
 * Option changes go through modifyPreference2, which runs one request at a time.
 */
package com.selnenor.app.ui.floatwindow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selnenor.android.view.draglistview.DragListAdapter;
import com.selnenor.android.view.draglistview.DragListView;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.AlertPairsEntity;
import com.selnenor.app.common.bean.PriceAlertGeneralEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.alert.PriceAlertManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.search.SearchContractSpotActivity;
import com.selnenor.app.ui.settings.widget.SettingSubPreference;
import com.selnenor.app.ui.view.common.InterceptLinearLayout;
import com.selnenor.ui.widget.floatwindow.FloatActivity;
import com.selnenor.ui.widget.floatwindow.FloatPermissionCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.callback.ResultCallback;
import app.zalmeno.MarketZalmeNo;
import app.zalmeno.TransparencyDialog;
import app.log.Toast2;

/**
 * Settings screen for the floating price window: an on/off switch, display options, and a
 * drag-sortable list of at most 8 pairs. Every change is sent through PriceAlertManager or
 * MarketZalmeNo so the floating window follows this screen.
 */
public class FloatWindowSettingActivity extends BaseActivity {
    public SettingSubPreference floatSwitchPref;
    public SettingSubPreference displayNumberPref;
    public SettingSubPreference fontPref;
    public SettingSubPreference positionAutoPref;

    /**
     * Drag-sortable adapter over pairsList; its item order is what gets pushed to MarketZalmeNo
     * after a drag.
     */
    public PairsAdapter2 pairsAdapter;
    /**
     * Pairs shown in the list, kept in step with pairsMap by addPair, onDeleteClick, refreshPairs
     * and onPositionAutoChanged.
     */
    public List<AlertPairsEntity> pairsList = new ArrayList<>();
    /**
     * Same pairs keyed by symbol, used by addPair to ignore a symbol that is already listed.
     */
    public Map<String, AlertPairsEntity> pairsMap = new HashMap<>();

    public View emptyView;
    /**
     * Last general config seen; its floatWin field, 1 for on, sets the switch in
     * refreshFloatSwitch.
     */
    public PriceAlertGeneralEntity generalEntity;
    /**
     * Option values keyed by EnumAttribute ordinal; after updateSettingsUI it is the same map
     * object MarketZalmeNo holds, so writes here land there too.
     */
    public Map<Integer, Integer> attributeMap;
    /**
     * Wraps the option rows so they can be dimmed and made inert while the floating window is off.
     */
    public InterceptLinearLayout functionContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_float_window_setting);

        functionContainer = findViewById(R.id.pref_function_container);
        floatSwitchPref = findViewById(R.id.pref_float_window_display);
        displayNumberPref = findViewById(R.id.pref_display_number);
        fontPref = findViewById(R.id.pref_font);
        SettingSubPreference transparencyPref = findViewById(R.id.pref_transparency);
        View addAlertView = findViewById(R.id.pref_add_alert);
        positionAutoPref = findViewById(R.id.pref_position_auto);

        emptyView = findViewById(R.id.emptyLayout);
        emptyView.setVisibility(View.GONE);

        floatSwitchPref.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> onFloatSwitchChanged(buttonView, isChecked));

        findViewById(R.id.tipLayout).setOnClickListener(this::onTipLayoutClick);

        transparencyPref.setOnClickListener(this::onHelpClick);

        addAlertView.setOnClickListener(this::onAddPairClick);

        DragListView pairsListView = findViewById(R.id.dragListView);
        pairsListView.setDragEnabled(true);
        pairsListView.setCanDragHorizontally(false);
        pairsListView.setLayoutManager(new LinearLayoutManager(this));
        pairsAdapter = new PairsAdapter2();
        pairsListView.setAdapter(pairsAdapter, false);
        // Uses a cached general config, if one exists, to set the switch before onResume's reload
        // returns.
        if (PriceAlertManager.getInstance().generalEntity != null) {
            generalEntity = PriceAlertManager.getInstance().generalEntity;
            refreshFloatSwitch();
        }
        // Runs after the switch is set so the options are dimmed or enabled to match it.
        updateFunctionContainer();
        // Pairs already held by MarketZalmeNo are shown at once; only an empty cache triggers a
        // request.
        if (MarketZalmeNo.getInstance().pairsList.size() > 0) {
            refreshPairs();
        } else {
            loadPairs();
        }
        // An empty attribute map means the options were never loaded, so they are requested;
        // otherwise the cached values fill the rows.
        if (MarketZalmeNo.getInstance().attributeMap.size() <= 0) {
            loadSettings();
        } else {
            updateSettingsUI();
        }
        pairsListView.setDragListListener(new DragListView.DragListListener() {
            @Override
            public void onItemDragStarted(int position) {
            }

            @Override
            public void onItemDragging(int itemPosition, float x, float y) {
            }

            @Override
            public void onItemDragEnded(int fromPosition, int toPosition) {
                // A drop back in the same slot changes nothing, so no update is pushed.
                if (fromPosition == toPosition) return;
                if (pairsAdapter != null) {
                    // The adapter list is already in the new order, so it is sent as the new pair
                    // order.
                    List<AlertPairsEntity> pairsEntityList = pairsAdapter.getItemList();
                    MarketZalmeNo.getInstance().updatePairsData(pairsEntityList);
                    MarketZalmeNo.getInstance().updateUIPairs(pairsEntityList);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Runs on each return to the screen, so a switch changed elsewhere is reflected here.
        super.onResume();
        // 加载通用配置 获取悬浮窗的开关值
        loadGeneralConfig();

    }

    /**
     * Every change of the switch's checked state while this listener is attached, including
     * setChecked calls from code, ends up here and sends a request.
     */
    public final void onFloatSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        setFloatWindowEnabled(isChecked);
    }

    /**
     * Starts on the current pairsList; later edits replace its contents through setItemList.
     */
    public class PairsAdapter2 extends DragListAdapter<AlertPairsEntity, PairViewHolder> {
        public PairsAdapter2() {
            setItemList(pairsList);
        }

        @Override
        public long getUniqueItemId(int position) {
            // Drag tracking needs a stable id per row; it is taken from the entity's hashCode.
            return mItemList.get(position).hashCode();
        }

        @NonNull
        @Override
        public PairViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_float_window_pairs, parent, false);
            // dragIv is the handle the user presses to drag a row.
            return new PairViewHolder(view, R.id.dragIv);
        }

        @Override
        public void onBindViewHolder(@NonNull PairViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            AlertPairsEntity item = mItemList.get(position);
            holder.bindData(item);
        }
    }

    public class PairViewHolder extends DragListAdapter.DragItemViewHolder {
        public final TextView symbolView;
        public final View deleteView;
        public final TextView coinMarginView;

        public PairViewHolder(@NonNull View itemView, int handleResId) {
            super(itemView, handleResId, false);

            symbolView = itemView.findViewById(R.id.symbolTv);
            deleteView = itemView.findViewById(R.id.deleteIv);
            coinMarginView = itemView.findViewById(R.id.coinMTv);
        }

        public void bindData(AlertPairsEntity item) {
            symbolView.setText(ConfigManager.getInstance().getDisplayName(item.symbol));
            deleteView.setOnClickListener(v -> onDeleteClick(item, v));
            // Both branches set the visibility because holders are recycled, and a row reused from
            // a coin-margined contract would otherwise keep its tag visible.
            if (SymbolUtils.isContract(item.symbol)) {
                // The tag is shown only for contract symbols whose contractSideMap is -1; spot
                // symbols and other contracts hide it.
                if (ConfigManager.getInstance().contractSideMap(item.symbol) == -1) {
                    coinMarginView.setVisibility(View.VISIBLE);
                } else {
                    coinMarginView.setVisibility(View.GONE);
                }
            } else {
                coinMarginView.setVisibility(View.GONE);
            }
        }

        public final void onDeleteClick(AlertPairsEntity item, View v) {
            // Removes from the shown list first, then re-sets the adapter so the row disappears,
            // then pushes the shorter list to the floating window.
            pairsList.remove(item);
            pairsAdapter.setItemList(pairsList);
            List<AlertPairsEntity> pairsEntityList = pairsAdapter.getItemList();
            MarketZalmeNo.getInstance().updatePairsData(pairsEntityList);
            MarketZalmeNo.getInstance().updateUIPairs(pairsList);
            // Deleting the last pair shows the empty view; any remaining pair keeps it hidden.
            if (pairsList.size() <= 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            // Dropping the symbol from pairsMap lets addPair accept it again later.
            pairsMap.remove(item.symbol);
        }
    }

    private void onTipLayoutClick(View v) {
        DialogUtils.showBottomTips(this, 0, R.string.alert_select_max_pairs);
    }

    public final void onSymbolChosen(String symbol, boolean find) {
        log().d("onSymbolChoose, symbol=%s", symbol);
        // An empty symbol from the search screen adds nothing.
        if (!StringUtil.isEmpty(symbol)) {
            addPair(symbol);
        }
    }

    public final void refreshPairs() {
        // Copies MarketZalmeNo's list and map, so edits on this screen change its collections only
        // through the update calls.
        pairsList = new ArrayList<>(MarketZalmeNo.getInstance().pairsList);
        pairsMap = new HashMap<>(MarketZalmeNo.getInstance().pairsMap);
        pairsAdapter.setItemList(pairsList);
        if (pairsList.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    public final void refreshFloatSwitch() {
        if (generalEntity != null) {
            // The listener is attached here, so if the value differs from the current state,
            // onFloatSwitchChanged fires and sends that value back to the server.
            floatSwitchPref.getSwitch().setChecked(generalEntity.floatWin == 1);
        }
    }

    /**
     * 设置悬浮窗是否开关
     *
     * @param enable 新的开关值
     */
    public final void setFloatWindowEnabled(boolean enable) {
        // The options are dimmed or enabled before the request returns; onError reverts both the
        // switch and the options.
        updateFunctionContainer();
        PriceAlertManager.getInstance().modifyPreference(PriceAlertManager.BizType.FLOATWIN,
                PriceAlertManager.EnumAttribute.SWITCH, enable ? 1 : 0, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // A reply that arrives after the screen started closing is ignored,
                        // including the update to generalEntity.
                        if (isFinishing()) {
                            return;
                        }
                        if (PriceAlertManager.getInstance().generalEntity != null) {
                            PriceAlertManager.getInstance().generalEntity.floatWin = enable ? 1 : 0;
                        }
                        if (enable) {
                            // Turning on still needs overlay permission before MarketZalmeNo shows
                            // the window; turning off dismisses it at once.
                            requestFloatPermission();
                        } else {
                            MarketZalmeNo.getInstance().dismiss();
                        }
                    }

                    @Override
                    public void onError(SelnenorException error) {
                        if (isFinishing()) {
                            return;
                        }
                        // The listener is detached while reverting so setChecked does not fire a
                        // second request; it is then reattached with the same handler.
                        floatSwitchPref.getSwitch().setOnCheckedChangeListener(null);
                        floatSwitchPref.getSwitch().setChecked(!enable);
                        floatSwitchPref.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> onFloatSwitchChanged(buttonView, isChecked));
                        updateFunctionContainer();
                        Toast2.error(error.errorMsg);
                    }
                });
    }

    /**
     * Reads the switch itself, not generalEntity, so it reflects the optimistic state during a
     * pending request.
     */
    public final boolean isFloatWindowEnabled() {
        return floatSwitchPref.getSwitch().isChecked();
    }

    public final void updateFunctionContainer() {
        functionContainer.setAlpha(isFloatWindowEnabled() ? 1f : 0.6f);
        // While off, the container takes touches and the rows look faded at 0.6 alpha; when on,
        // alpha is 1 and touches pass through.
        functionContainer.setInterceptEvent(!isFloatWindowEnabled());
    }

    public final void addPair(String symbol) {
        // A symbol already in pairsMap is ignored, so tapping the same pair twice adds one row.
        // The 8-pair limit is checked in onAddPairClick, not here.
        AlertPairsEntity existing = pairsMap.get(symbol);
        if (existing != null) {
            return;
        }
        AlertPairsEntity entity = new AlertPairsEntity();
        entity.symbol = symbol;
        // manual is set to 1 on pairs added from this screen.
        entity.manual = 1;
        pairsMap.put(symbol, entity);
        pairsList.add(entity);
        if (pairsAdapter != null) {
            pairsAdapter.setItemList(pairsList);
        }
        if (pairsAdapter != null) {
            List<AlertPairsEntity> pairsEntityList = pairsAdapter.getItemList();
            MarketZalmeNo.getInstance().updatePairsData(pairsEntityList);
        }
        MarketZalmeNo.getInstance().updateUIPairs(pairsList);
        // 只有添加的时候才会有 修改悬浮窗内容。 不是 0
        emptyView.setVisibility(View.GONE);
    }

    public final void requestFloatPermission() {
        FloatActivity.request(this, new FloatPermissionCallback() {
            @Override
            public void onSuccess() {
                MarketZalmeNo.getInstance().show();
            }

            @Override
            public void onFail() {
                // The listener is still attached, so unchecking runs onFloatSwitchChanged(false)
                // and the off value is also sent to the server.
                floatSwitchPref.getSwitch().setChecked(false);
            }
        });
    }

    public final void loadGeneralConfig() {
        PriceAlertManager.getInstance().getGeneralConfig(new ResultCallback<PriceAlertGeneralEntity>() {
            @Override
            public void onSuccess(PriceAlertGeneralEntity result) {
                generalEntity = result;
                refreshFloatSwitch();
            }

            @Override
            public void onError(SelnenorException error) {
                Toast2.error(error.errorMsg);
            }
        });
    }

    public final void loadPairs() {
        MarketZalmeNo.getInstance().getPairs(new ResultCallback<List<AlertPairsEntity>>() {
            @Override
            public void onSuccess(List<AlertPairsEntity> result) {
                // The result is not read; refreshPairs copies MarketZalmeNo's pairsList and
                // pairsMap instead.
                refreshPairs();
            }

            @Override
            public void onError(SelnenorException error) {
                Toast2.error(error.errorMsg);
            }
        });
    }

    public final void loadSettings() {
        MarketZalmeNo.getInstance().getSettings(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // The result is not read; updateSettingsUI takes the values from MarketZalmeNo's
                // attributeMap.
                updateSettingsUI();
            }

            @Override
            public void onError(SelnenorException error) {
                Toast2.error(error.errorMsg);
            }
        });
    }

    private void onHelpClick(View v) {
        TransparencyDialog.createDialog(this).show();
    }

    public final void onAddPairClick(View v) {
        // With 8 pairs already listed the search screen is not opened; with 7 it opens and one
        // more can be added.
        if (pairsList != null && pairsList.size() >= 8) {
            Toast2.error(R.string.alert_select_max_pairs);
            return;
        }
        SearchContractSpotActivity.start(this, 0, symbolListener);
    }

    /** The search screen holds its listener weakly: this screen keeps it until a choice comes back. */
    private final SearchContractSpotActivity.SearchResultListener symbolListener = this::onSymbolChosen;

    public final void updateFontHint(int font) {
        // 3 shows big, 2 medium, and any other value, such as 1 or 0, falls back to small.
        if (font == 3) {
            fontPref.setHint(R.string.alert_big);
        } else if (font == 2) {
            fontPref.setHint(R.string.alert_medium);
        } else {
            fontPref.setHint(R.string.alert_small);
        }
    }

    public final void onFontChosen(int font) {
        // The hint and the floating window's font change at once; attributeMap changes only when
        // the server accepts.
        modifyPreference2(PriceAlertManager.EnumAttribute.FONT, font);
        updateFontHint(font);
        MarketZalmeNo.getInstance().updateFont(font);
    }

    public void updateSettingsUI() {
        attributeMap = MarketZalmeNo.getInstance().attributeMap;
        final int displayNumberOrdinal = PriceAlertManager.EnumAttribute.DISPLAY_NUMBER.ordinal();
        Integer displayNumber = attributeMap.get(displayNumberOrdinal);
        displayNumberPref.setHint(FloatDisplayNumDialog.getStrFromNum(displayNumber));
        final PriceAlertManager.EnumAttribute positionAttribute = PriceAlertManager.EnumAttribute.POSITION;
        if (attributeMap.get(positionAttribute.ordinal()) == null) {
            positionAutoPref.getSwitch().setChecked(false);
        } else {
            positionAutoPref.getSwitch().setChecked(attributeMap.get(positionAttribute.ordinal()) == 1);
        }
        //缺省字体大小
        final int fontOrdinal = PriceAlertManager.EnumAttribute.FONT.ordinal();
        // With no stored font, 2 is used, so the row reads medium.
        int fontState = attributeMap.get(fontOrdinal) != null ? attributeMap.get(fontOrdinal) : 2;
        updateFontHint(fontState);
        // The option listeners are attached only after values are read, so these rows do nothing
        // until settings are loaded.
        fontPref.setOnClickListener(v -> onFontClick(fontOrdinal, v));
        displayNumberPref.setOnClickListener(v -> onDisplayNumberClick(displayNumberOrdinal, v));

        // Attached after setChecked so filling the switch from stored values does not send a
        // request.
        positionAutoPref.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> onPositionAutoChanged(buttonView, isChecked));
    }

    public final void onFontClick(int fontOrdinal, View v) {
        // Opens the dialog on the last accepted font, or 2 when none is stored.
        int font = attributeMap.get(fontOrdinal) != null ? attributeMap.get(fontOrdinal) : 2;
        new FloatFontDialog(this, font, newFont -> onFontChosen(newFont)).show();
    }

    public final void onDisplayNumberClick(int displayNumberOrdinal, View v) {
        new FloatDisplayNumDialog(this, attributeMap.get(displayNumberOrdinal), n -> onDisplayNumberChosen(n)).show();
    }

    public final void onDisplayNumberChosen(int n) {
        modifyPreference2(PriceAlertManager.EnumAttribute.DISPLAY_NUMBER, n);
        displayNumberPref.setHint(FloatDisplayNumDialog.getStrFromNum(n));
        MarketZalmeNo.getInstance().updateDisplayNum(n);
    }

    public final void onPositionAutoChanged(CompoundButton buttonView, boolean isChecked) {
        modifyPreference2(PriceAlertManager.EnumAttribute.POSITION, isChecked ? 1 : 0);
        // MarketZalmeNo returns the pair list that applies under the new mode; pairsMap is rebuilt
        // from it, and a later entry with a repeated symbol replaces an earlier one.
        List<AlertPairsEntity> pairsEntities = MarketZalmeNo.getInstance().setIsPositionAuto(isChecked);
        pairsMap.clear();
        for (AlertPairsEntity pair : pairsEntities) {
            pairsMap.put(pair.symbol, pair);
        }
        // pairsList now refers to the returned list itself, not a copy.
        pairsList = pairsEntities;
        if (pairsAdapter != null) {
            pairsAdapter.setItemList(pairsEntities);
        }
        MarketZalmeNo.getInstance().updateUIPairs(pairsList);
        emptyView.setVisibility(pairsList.size() <= 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * True while a modifyPreference2 request is pending.
     */
    public boolean updating = false;

    public final void modifyPreference2(final PriceAlertManager.EnumAttribute attribute, final int value) {
        // While a request is pending, a further change is not sent and attributeMap keeps its old
        // value for it.
        if (updating) return;
        updating = true;
        PriceAlertManager.getInstance().modifyPreference(PriceAlertManager.BizType.FLOATWIN, attribute, value, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                updating = false;
                // Recording only on success means dialogs opened later start from a value the
                // server accepted.
                attributeMap.put(attribute.ordinal(), value);
            }

            @Override
            public void onError(SelnenorException error) {
                updating = false;
                Toast2.error(error.errorMsg);
            }
        });
    }

}
