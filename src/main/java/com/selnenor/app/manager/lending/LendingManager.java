/*
 * Keeps one shared store of the user's lending positions, supply positions, their USD totals and
 * the lending config. Each load method fetches through LendingHttpApi. On success it stores the
 * result, reruns calculateAssets for asset lists, and only then calls the caller's callback, so
 * callbacks read fresh totals. On error the callback is told and stored state stays as it was.
 * calculateAssets first lets each asset convert its own amounts to USD, then rebuilds the total
 * from the lending list alone. addCollateral reloads lending assets and broadcasts a
 * LendingRefreshEvent after a successful call.
 */
package com.selnenor.app.manager.lending;

import app.util.CollectionUtils;
import app.util.NumberUtils;

import app.net.callback.ResultCallback;

import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.lending.item.LendingConfig;
import com.selnenor.app.manager.lending.item.LendingCurrencyAsset;
import com.selnenor.app.manager.lending.item.LendingSupplyAssets;
import com.selnenor.app.manager.lending.item.LendingTotalAsset;
import com.selnenor.app.manager.lending.item.LoanDetailResponse;
import com.selnenor.app.manager.lending.item.LoanPaybackParams;

import java.util.Collections;
import java.util.List;

import event.LendingRefreshEvent;

import org.greenrobot.eventbus.EventBus;

public class LendingManager {
    /**
     * These defaults (empty lists and a zeroed total) let the getters return objects rather than
     * null before the first load succeeds.
     */
    public List<LendingCurrencyAsset> lendingAssets = Collections.emptyList();
    public List<LendingSupplyAssets> supplyAssets = Collections.emptyList();
    public LendingTotalAsset totalAsset = new LendingTotalAsset();
    public LendingConfig config = new LendingConfig();
    /**
     * volatile is what lets the double-checked locking in getInstance publish a fully built
     * instance to other threads.
     */
    public static volatile LendingManager instance;

    /**
     * Creates the manager lazily; the second null check inside the lock stops two threads that
     * both passed the first check from building two managers.
     */
    public static LendingManager getInstance() {
        if (instance == null) {
            synchronized (LendingManager.class) {
                if (instance == null) {
                    instance = new LendingManager();
                }
            }
        }
        return instance;
    }

    /**
     * Building the manager starts a config fetch at once, so the first getInstance call also
     * triggers loadConfig.
     */
    public LendingManager() {
        loadConfig(null);
    }

    /**
     * On success a lending-asset reload is started with no callback, then the caller is notified
     * and a LendingRefreshEvent goes to the default EventBus; on error only the callback hears of
     * it and nothing is reloaded or posted.
     */
    public void addCollateral(LoanPaybackParams params, ResultCallback<LoanDetailResponse> callback) {
        LendingHttpApi.addLoanCollateral(params, new ResultCallback<LoanDetailResponse>() {
            @Override
            public void onSuccess(LoanDetailResponse response) {
                loadLendingAssets(null);
                if (callback != null) {
                    callback.onSuccess(response);
                }
                EventBus.getDefault().post(new LendingRefreshEvent());
            }

            @Override
            public void onError(SelnenorException error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * Starts both loads with no callbacks; each one recalculates the totals when its own result
     * arrives, so totals reflect whichever responses have come in.
     */
    public void refreshData() {
        loadLendingAssets(null);
        loadSupplyAssets(null);
    }

    public void loadLendingAssets(ResultCallback<List<LendingCurrencyAsset>> callback) {
        LendingHttpApi.getLendingAssets(new ResultCallback<List<LendingCurrencyAsset>>() {
            @Override
            public void onSuccess(List<LendingCurrencyAsset> assetList) {
                setLendingAssets(LendingManager.this, assetList);
                // Recalculating right after the store keeps totalAsset in step with lendingAssets
                // before the caller is told.
                calculateAssets();
                if (callback != null) {
                    callback.onSuccess(assetList);
                }
            }

            @Override
            public void onError(SelnenorException error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    public void loadSupplyAssets(ResultCallback<List<LendingSupplyAssets>> callback) {
        LendingHttpApi.getSupplyList(true, new ResultCallback<List<LendingSupplyAssets>>() {
            @Override
            public void onSuccess(List<LendingSupplyAssets> supplyAssets) {
                setSupplyAssets(LendingManager.this, supplyAssets);
                calculateAssets();
                if (callback != null) {
                    callback.onSuccess(supplyAssets);
                }
            }

            @Override
            public void onError(SelnenorException error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    public void loadConfig(ResultCallback<LendingConfig> callback) {
        LendingHttpApi.getLendingConfig(new ResultCallback<LendingConfig>() {
            @Override
            public void onSuccess(LendingConfig lendingConfig) {
                // On failure config keeps its previous value, which is the empty default until a
                // fetch succeeds.
                LendingManager.setConfig(LendingManager.this, lendingConfig);
                if (callback != null) {
                    callback.onSuccess(lendingConfig);
                }
            }

            @Override
            public void onError(SelnenorException error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * These static setters store the list reference itself, not a copy, so later changes to that
     * list show through the getters.
     */
    public static void setLendingAssets(LendingManager manager, List<LendingCurrencyAsset> lendingAssets) {
        manager.lendingAssets = lendingAssets;
    }

    public static void setSupplyAssets(LendingManager manager, List<LendingSupplyAssets> supplyAssets) {
        manager.supplyAssets = supplyAssets;
    }

    /**
     * Empties the lending list and zeroes the totals for the new user; supplyAssets and config are
     * not touched here.
     */
    public void onUserLogin() {
        lendingAssets.clear();
        totalAsset = new LendingTotalAsset();
    }

    /**
     * Sums only over lendingAssets: supply assets get their own supplyAmountUsd updated but add
     * nothing to the total. Example: one asset with lendingAssetUsd 100, supplyUsd 50 and debtUsd
     * 30 gives assetUsd 150 and, if the two-place step leaves 30 as it is, netEquityUsd 120.
     */
    public void calculateAssets() {
        for (LendingCurrencyAsset asset : lendingAssets) {
            asset.calculate();
        }
        for (LendingSupplyAssets asset : supplyAssets) {
            asset.calculate();
        }
        // Built in a local and assigned at the end, so the field is swapped in one step instead of
        // being summed in place.
        LendingTotalAsset totalAsset = new LendingTotalAsset();
        for (LendingCurrencyAsset asset : lendingAssets) {
            totalAsset.assetUsd += asset.lendingAssetUsd + asset.supplyUsd;
            totalAsset.debtUsd += asset.debtUsd;
            totalAsset.collateralUsd += asset.collateralUsd;
            totalAsset.supplyTotalInterestUsd += asset.supplTotalInterestUsd;
            totalAsset.supplyUsd += asset.supplyUsd;
        }
        // Only debtUsd goes through safeFixedUpDouble with 2 places, before the subtraction, so
        // netEquityUsd uses that adjusted debt while the other sums stay as added.
        totalAsset.debtUsd = NumberUtils.safeFixedUpDouble(totalAsset.debtUsd, 2);
        // net equity never goes below zero
        totalAsset.netEquityUsd = Math.max(0, totalAsset.assetUsd - totalAsset.debtUsd);
        this.totalAsset = totalAsset;
    }

    public List<LendingCurrencyAsset> getLendingAssetList() {
        return lendingAssets;
    }

    /**
     * Scans the list for the first asset whose int currency code equals cc; returns null when the
     * list is empty or has no match.
     */
    public LendingCurrencyAsset getCurrencyAsset(int cc) {
        if (!CollectionUtils.isEmpty(lendingAssets)) {
            for (LendingCurrencyAsset asset : lendingAssets) {
                if (asset.currency == cc) {
                    return asset;
                }
            }
        }
        return null;
    }

    public LendingTotalAsset getTotalAsset() {
        return totalAsset;
    }

    public List<LendingSupplyAssets> getSupplyAssetList() {
        return supplyAssets;
    }

    public LendingConfig getLendingConfig() {
        return config;
    }

    public static void setConfig(LendingManager manager, LendingConfig config) {
        manager.config = config;
    }
}
