/*
 * Keeps the latest credit EUR ad result in a shared LiveData: refreshEurZeroFeeState starts a
 * request, and its callback stores each successful result for observers, while errors leave the
 * previous value.
 */
package com.selnenor.app.ui.trade.buycrypto

import androidx.lifecycle.MutableLiveData
import app.net.callback.ResultCallback
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.trade.CreditEurAdManager
import com.selnenor.app.manager.trade.buycrypto.CreditEurAd

/**
 * EUR零手续费广告状态
 */
object EurZeroFeeState {

    val firstEurZeroFeeState = MutableLiveData<CreditEurAd>()

    class EurZeroFeeCallback : ResultCallback<CreditEurAd> {

        override fun onSuccess(data: CreditEurAd) {
            // Assigning value directly means this callback has to run on the main thread.
            firstEurZeroFeeState.value = data
        }

        override fun onError(e: SelnenorException) {
        }
    }

    fun refreshEurZeroFeeState(){
        CreditEurAdManager.INSTANCE.getCreditEurAdInfo(EurZeroFeeCallback())
    }

}
