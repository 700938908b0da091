/*
 * Handles the reply to a show-close-confirmation update from ClosingSettingsActivity, which passes
 * itself in for a refresh.
 */
package com.selnenor.app.ui.trade.contract.setting;

import com.selnenor.app.common.exception.SelnenorException;

import app.net.callback.ResultCallback;

public class ShowConfirmCallback implements ResultCallback<ContractCustomSettings> {

    private final ClosingSettingsActivity activity;

    public ShowConfirmCallback(ClosingSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ContractCustomSettings result) {

    }

    @Override
    public void onError(SelnenorException error) {
        // On error the switches are set again from ContractCustomSettings, so the confirmation
        // toggle shows the stored value.
        ClosingSettingsActivity.reloadSwitchStates(activity);
    }
}
