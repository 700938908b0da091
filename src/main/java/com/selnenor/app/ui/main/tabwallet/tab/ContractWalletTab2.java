/*
 * Reuses the futures page layout and actions for the pilot account and changes only the load. The
 * list holds at most the one PUSD asset, and the total comes from the pilot contract USD value.
 */
package com.selnenor.app.ui.main.tabwallet.tab;

import android.content.Context;

import com.selnenor.app.manager.account.AccountType;

import java.util.ArrayList;
import java.util.List;

import app.funds.FundsManager;
import app.wallet.ui.WalletFragment;
import app.wallet2.FiatAsset;

/**
 * The pilot futures account page: the futures page over the account's one settle currency, PUSD.
 */
public class ContractWalletTab2 extends ContractWalletTab {
    public static final String PILOT_CURRENCY = "PUSD";

    public ContractWalletTab2(Context context, WalletFragment fragment) {
        super(context, fragment, AccountType.Pilot);
    }

    @Override
    public WalletTabData<FiatAsset> loadDataBackground() {
        FundsManager funds = FundsManager.getInstance();
        List<FiatAsset> list = new ArrayList<>();
        FiatAsset asset = funds.getCurrencyAssetModel(PILOT_CURRENCY);
        // No PUSD asset gives an empty list, while the total is still shown.
        if (asset != null) {
            list.add(asset);
        }
        return WalletTabData.of(funds.financialData.pilotContractUSD, list);
    }
}
