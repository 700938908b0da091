/*
 * Holds one boolean flag, depositContract, which @Keep protects from being removed or renamed when
 * the app is shrunk.
 */
package com.selnenor.app.manager.trade.deposit;

import androidx.annotation.Keep;

@Keep
public class ContractDepositConfig {
    public boolean depositContract;
}
