/*
 * Holds the display settings and watched symbol pairs of a floating market window in one lazily
 * created shared instance, and shows or removes that window. initData loads the settings, which
 * also decide whether the window appears when no callback is given. It also loads the pairs, which
 * getPairs filters and installs through updateUIPairs into pairsList, pairsMap and the view. Local
 * edits change pairsMap first. updatePairsData then compares it with pairsList and, if they
 * differ, syncPairsToServer uploads it and reloads the pairs on success. attributeMap mirrors
 * setting values keyed by EnumAttribute ordinal.
 */
package app.zalmeno;

import app.context.AppGlobals;
import app.funds.FundsManager;
import app.log.Toast2;
import app.net.callback.ResultCallback;
import app.util.DensityUtils;

import com.selnenor.app.common.bean.AlertPairsEntity;
import com.selnenor.app.common.bean.PriceAlertSettingEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.BaseProduct;
import com.selnenor.app.manager.alert.AlertManager;
import com.selnenor.app.manager.alert.PriceAlertManager;
import com.selnenor.app.manager.alert.PriceAlertManager.EnumAttribute;
import com.selnenor.app.manager.funds.aop.item.TPositionModel;
import com.selnenor.app.ui.alert.PriceAlertFloatView;
import com.selnenor.app.ui.floatwindow.MarketFloatView;
import com.selnenor.ui.widget.floatwindow.FloatActivity;
import com.selnenor.ui.widget.floatwindow.FloatWindow2;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MarketZalmeNo {
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * instance.
     */
    public volatile static MarketZalmeNo INSTANCE = null;
    public boolean positionAuto;
    public int displayNum;
    public int fontType;
    /**
     * Stored on a 0–255 scale. Server percentages are converted as percent*255/100, so 50 becomes
     * 127.
     */
    public int transparency = 125;
    /**
     * Maps an EnumAttribute ordinal to its numeric setting value. getSettings replaces it
     * wholesale, and the update methods and the dialog write single entries.
     */
    public Map<Integer, Integer> attributeMap = new HashMap<>();
    /**
     * The last list installed from the server, used as the baseline that updatePairsData compares
     * pairsMap against.
     */
    public List<AlertPairsEntity> pairsList = new ArrayList<>();
    /**
     * Keyed by symbol and edited locally before a sync, so between an edit and the server reload
     * it can differ from pairsList.
     */
    public Map<String, AlertPairsEntity> pairsMap = new HashMap<>();
    /**
     * Set by show and cleared by dismiss, even when no window is actually created or removed.
     */
    public static boolean isMarketFloatShow;

    public static MarketZalmeNo getInstance() {
        if (INSTANCE == null) {
            synchronized (MarketZalmeNo.class) {
                if (INSTANCE == null)
                    INSTANCE = new MarketZalmeNo();
            }
        }
        return INSTANCE;
    }

    public MarketZalmeNo() {
        displayNum = 0;
    }

    /**
     * 更新自选币对
     */
    public void updatePairsData(List<AlertPairsEntity> pairsList) {
        // With no difference nothing is uploaded, and pairsList stays as it is until a later
        // reload.
        boolean isPairsChanged = isPairsChanged(pairsList, this.pairsList);
        if (!isPairsChanged) {
            return;
        }

        syncPairsToServer(pairsList);
    }


    /**
     * 获取除去已下架币对以外的自选币对
     */

    public void getPairs(ResultCallback callback) {

        // Pairs are kept when their product config is missing, so a symbol is dropped only when
        // its config is present and marked "Delisted" or "Hide".
        PriceAlertManager.getInstance().getPairs(PriceAlertManager.BizType.FLOATWIN, new ResultCallback<List<AlertPairsEntity>>() {
            @Override
            public void onError(SelnenorException selnenorException) {
                if (callback != null) {
                    callback.onError(selnenorException);
                } else {
                    // With no callback, errors go to Toast2.error instead.
                    Toast2.error(selnenorException.errorMsg);
                }
            }

            @Override
            public void onSuccess(List<AlertPairsEntity> result) {
                List<AlertPairsEntity> validPair = new ArrayList<>();
                List<AlertPairsEntity> invalidPair = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                    String symbol = result.get(i).symbol;
                    // Spot symbols are looked up in the spot product config and all other symbols
                    // in the contract config.
                    if (SymbolUtils.isSpot(symbol)) {
                        BaseProduct spotConfig = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
                        if (spotConfig != null) {
                            if ("Delisted".equals(spotConfig.status) || "Hide".equals(spotConfig.status)) {
                                invalidPair.add(result.get(i));
                            } else {
                                validPair.add(result.get(i));
                            }
                        } else {
                            //币对下限未拉取
                            validPair.add(result.get(i));
                        }
                    } else {
                        BaseProduct contractConfig = ConfigManager.getInstance().getContractProductBySymbol(result.get(i).symbol);
                        if (contractConfig != null) {
                            if ("Delisted".equals(contractConfig.status) || "Hide".equals(contractConfig.status)) {
                                invalidPair.add(result.get(i));
                            } else {
                                validPair.add(result.get(i));
                            }
                        } else {
                            //币对下限未拉取
                            validPair.add(result.get(i));
                        }
                    }

                }
                // If anything was dropped, the filtered list is uploaded. That sync reloads pairs
                // again on success, while the filtered list is installed right away below.
                if (invalidPair.size() > 0) {
                    syncPairsToServer(validPair);
                }

                getInstance().updateUIPairs(validPair);
                if (callback != null) {
                    callback.onSuccess(validPair);
                }

            }
        });
    }

    /**
     * 获取服务端数据更新本地参数
     */
    public void getSettings(ResultCallback callback) {
        PriceAlertManager.getInstance().getSetting(PriceAlertManager.BizType.FLOATWIN, new ResultCallback<List<PriceAlertSettingEntity>>() {
            @Override
            public void onError(SelnenorException selnenorException) {
                if (callback != null) {
                    callback.onError(selnenorException);
                } else {
                    Toast2.error(selnenorException.errorMsg);
                }
            }

            @Override
            public void onSuccess(List<PriceAlertSettingEntity> result) {
                // A new map replaces the old one, so an attribute missing from the response
                // disappears from attributeMap, while its field keeps its previous value.
                attributeMap = new HashMap<>();
                for (PriceAlertSettingEntity setting : result) {
                    attributeMap.put(setting.attributes, setting.numValue);
                }

                if (attributeMap.get(EnumAttribute.DISPLAY_NUMBER.ordinal()) != null) {
                    setDisplayNum(attributeMap.get(EnumAttribute.DISPLAY_NUMBER.ordinal()));
                }
                if (attributeMap.get(EnumAttribute.FONT.ordinal()) != null) {
                    setFontType(attributeMap.get(EnumAttribute.FONT.ordinal()));
                }
                if (attributeMap.get(EnumAttribute.TRANSPARENCY.ordinal()) != null) {
                    // The server value is a percentage. For example, 40 becomes 40*255/100 = 102.
                    setTransparency(attributeMap.get(EnumAttribute.TRANSPARENCY.ordinal()) * 255 / 100);
                }
                if (attributeMap.get(EnumAttribute.POSITION.ordinal()) != null) {
                    setPositionAuto(attributeMap.get(EnumAttribute.POSITION.ordinal()) == 1);
                }
                // With a callback the window is left as it is. Without one, the global floatWin
                // switch decides: show if the overlay permission is granted, otherwise turn the
                // switch off locally and on the server; any other value dismisses.
                if (callback != null) {
                    callback.onSuccess(true);
                } else {
                    if (PriceAlertManager.getInstance().generalEntity != null && PriceAlertManager.getInstance().generalEntity.floatWin == 1) {
                        if (FloatActivity.hasPermission(AppGlobals.getAppContext())) {
                            getInstance().show();
                        } else {
                            PriceAlertManager.getInstance().generalEntity.floatWin = 0;
                            PriceAlertManager.getInstance().modifyPreference(PriceAlertManager.BizType.FLOATWIN, PriceAlertManager.EnumAttribute.SWITCH, 0, null);
                        }

                    } else {
                        getInstance().dismiss();
                    }
                }
            }
        });
    }

    /**
     * Follows HashMap iteration order, not the order of pairsList.
     */
    public List<String> getSymbolList() {
        List<String> symbolList = new ArrayList<>();
        Iterator<AlertPairsEntity> iterator = pairsMap.values().iterator();
        while (iterator.hasNext()) {
            AlertPairsEntity setting = iterator.next();
            symbolList.add(setting.symbol);
        }
        return symbolList;
    }

    public int getTransparency() {
        return transparency;
    }

    public int getDisplayNum() {

        return displayNum;
    }

    public int getFontType() {
        return fontType;
    }

    public boolean isAlertPairsEnable(String symbol) {
        return !TextUtils.isEmpty(symbol) && pairsMap.get(symbol) != null;
    }

    /**
     * 自选币对已存在或满8对时直接返回
     *
     * @param symbol 当前币对
     */
    public void addAlertPairs(String symbol) {
        // Pairs added here have manual = 1, so removePositionSymbol and turning position auto off
        // never remove them. The map holds at most 8 pairs.
        if (pairsMap.containsKey(symbol)) {
            return;
        }
        if (pairsMap.size() >= 8) {
            return;
        }
        AlertPairsEntity pairsEntity = new AlertPairsEntity();
        pairsEntity.symbol = symbol;
        pairsEntity.manual = 1;
        pairsMap.put(symbol, pairsEntity);
        updatePairsData(new ArrayList<>(pairsMap.values()));
    }

    public void removeAlertSymbol(String symbol) {
        if (!pairsMap.containsKey(symbol)) {
            return;
        }
        pairsMap.remove(symbol);
        updatePairsData(new ArrayList<>(pairsMap.values()));
    }

    /**
     * Only pairs added from positions (manual != 1) are removed here. Manual pairs stay.
     */
    public void removePositionSymbol(String symbol) {
        if (pairsMap.containsKey(symbol)) {
            AlertPairsEntity pairsEntity = pairsMap.get(symbol);
            if (pairsEntity != null && pairsEntity.manual == 1) {
                return;
            }
            pairsMap.remove(symbol);
            updatePairsData(new ArrayList<>(pairsMap.values()));
        }
    }

    /**
     * Same rules as addAlertPairs, but marks the pair manual = 0 so it can be removed again by
     * position logic.
     */
    public void addPositionPairs(String symbol) {
        if (pairsMap.containsKey(symbol)) {
            return;
        }
        if (pairsMap.size() >= 8) {
            return;
        }
        AlertPairsEntity pairsEntity = new AlertPairsEntity();
        pairsEntity.symbol = symbol;
        pairsEntity.manual = 0;
        pairsMap.put(symbol, pairsEntity);
        updatePairsData(new ArrayList<>(pairsMap.values()));
    }

    public List<AlertPairsEntity> setIsPositionAuto(boolean isPositionAuto) {
        this.positionAuto = isPositionAuto;
        attributeMap.put(EnumAttribute.POSITION.ordinal(), positionAuto ? 1 : 0);
        // Turning auto on adds each symbol from the position list that is not yet present, as a
        // non-manual pair. Turning it off removes the non-manual entries found in the last server
        // list pairsList.
        if (positionAuto) {
            List<TPositionModel> positionList = FundsManager.getInstance().getHaseSizePositionList();
            for (TPositionModel positionModel : positionList) {
                if (!pairsMap.containsKey(positionModel.symbol)) {
                    AlertPairsEntity pairsEntity = new AlertPairsEntity();
                    pairsEntity.symbol = positionModel.symbol;
                    pairsEntity.manual = 0;
                    pairsMap.put(positionModel.symbol, pairsEntity);
                }
            }
        } else {
            for (AlertPairsEntity pairsEntity : pairsList) {
                if (pairsEntity.manual != 1) {
                    pairsMap.remove(pairsEntity.symbol);
                }
            }
        }

        // The field is replaced with the edited map contents before the upload, and the caller
        // gets a separate copy of the same entries.
        pairsList = new ArrayList<>(pairsMap.values());
        List<AlertPairsEntity> pairsList=new ArrayList<>(pairsMap.values());
        syncPairsToServer(this.pairsList);
        return pairsList;
    }

    private  void setPositionAuto(boolean auto) {
        this.positionAuto = auto;
    }

    private void setDisplayNum(int displayNum) {
        this.displayNum = displayNum;
    }

    private void setFontType(int fontType) {
        this.fontType = fontType;
    }

    private void setTransparency(int transparency) {
        this.transparency = transparency;
    }

    public boolean isPositionAuto() {
        return positionAuto;
    }

    public void show() {
        isMarketFloatShow = true;
        // If the window is already showing, only the flag is set.
        if (FloatWindow2.get() != null && FloatWindow2.get().isShowing()) {
            return;
        }
        // The price-alert floating view is closed before the market window is built, and dismiss
        // shows it again when AlertManager allows.
        PriceAlertFloatView.dismiss();
        marketFloatView = new MarketFloatView(AppGlobals.getAppContext());
        FloatWindow2.with(AppGlobals.getAppContext())
                .setView(marketFloatView)
                .setDesktopShow(true)
                .setWidth(DensityUtils.dp2px(84))
                .setMoveType(5)
                .setOnClickListener((x, y) -> onMarketFloatClick(x, y))
                .build();
        FloatWindow2.get().show();
    }


    public final void syncPairsToServer(List<AlertPairsEntity> pairs) {
        PriceAlertManager.getInstance().updatePairs(PriceAlertManager.BizType.FLOATWIN, pairs, new ResultCallback<String>() {
            @Override
            public void onError(SelnenorException selnenorException) {
                Toast2.error(selnenorException.errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                // A successful upload triggers a full reload, which refilters the pairs and
                // installs them through updateUIPairs.
                getPairs(null);
            }
        });

    }

    /**
     * 获取设置和自选币对信息
     */
    public void initData() {
        getSettings(null);
        getPairs(null);
    }

    /**
     * A null list counts as unchanged, so no sync happens. The comparison is by position: [A, B]
     * against [B, A] counts as changed, and so does a matching symbol whose manual flag differs.
     */
    public final boolean isPairsChanged(List<AlertPairsEntity> pairsEntityList1, List<AlertPairsEntity> pairsEntityList2) {
        if (pairsEntityList1 == null || pairsEntityList2 == null) {
            return false;
        }
        if (pairsEntityList1.size() != pairsEntityList2.size()) {
            return true;
        }

        for (int i = 0; i < pairsEntityList1.size(); i++) {
            if (!pairsEntityList1.get(i).symbol.equals(pairsEntityList2.get(i).symbol) || pairsEntityList1.get(i).manual != pairsEntityList2.get(i).manual) {
                return true;
            }
        }
        return false;
    }

    /**
     * These three update methods change the field, push the value to the view if one exists, and
     * mirror it into attributeMap. None of them contacts the server.
     */
    public void updateDisplayNum(int number) {
        displayNum = number;
        if (marketFloatView != null) {
            marketFloatView.updateDisplayNumber(displayNum);
        }
        attributeMap.put(EnumAttribute.DISPLAY_NUMBER.ordinal(), displayNum);
    }

    public void updateTransparency(int transparency) {
        this.transparency = transparency;
        if (marketFloatView != null) {
            marketFloatView.updateTransparency(transparency);
        }
        attributeMap.put(EnumAttribute.TRANSPARENCY.ordinal(), this.transparency);
    }

    public void updateFont(int font) {

        this.fontType = font;
        if (marketFloatView != null) {
            marketFloatView.updateFont(fontType);
        }
        attributeMap.put(EnumAttribute.FONT.ordinal(), fontType);
    }

    public void dismiss() {
        isMarketFloatShow = false;
        // Teardown happens only when a window exists. Releasing the view here means later updates
        // skip it until show builds a new one.
        if (FloatWindow2.get() != null) {
            FloatWindow2.get().dismiss();
            FloatWindow2.destroy();
            marketFloatView = null;
            if (AlertManager.getInstance().canShowPriceAlertFloatWindow()) {
                PriceAlertFloatView.show();
            }
        }
    }

    public MarketFloatView marketFloatView;

    /**
     * Forwards window taps to the current view, which show assigns before the click listener can
     * fire.
     */
    public final void onMarketFloatClick(float rawX, float rawY) {
        marketFloatView.onClick(rawX, rawY);
    }

    public void updateUIPairs(List<AlertPairsEntity> pairs) {
        // The caller's list becomes pairsList itself. If a symbol appears twice, the map keeps the
        // later entry while the list keeps both.
        pairsList = pairs;
        pairsMap.clear();
        for (AlertPairsEntity entity : pairs) {
            pairsMap.put(entity.symbol, entity);
        }
        List<String> symbolList = new ArrayList<>();
        for (AlertPairsEntity entity : pairs) {
            symbolList.add(entity.symbol);
        }
        if (marketFloatView != null) {
            marketFloatView.updateSymbolList(symbolList);
        }

    }

    /**
     * Empties the pair state and closes the window. The next initData or getPairs fills the pairs
     * again.
     */
    public void onUserLogout() {
        pairsList.clear();
        pairsMap.clear();
        dismiss();
    }
}
