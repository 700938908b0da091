/*
 * Holds the network list for the chain picker as LiveData, reads it from CoinChainConfigManager
 * and keeps only entries that are not permanently closed. loadChainList is the only writer, and
 * each time it posts a complete new UiState.
 */
package com.selnenor.app.ui.trade.deposit.velralix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selnenor.app.manager.trade.CoinChainConfigManager
import com.selnenor.app.manager.trade.item.CoinBasicConfigData

class SelectChainViewModel : ViewModel() {

    data class UiState(
        val currency: String = "",
        val chainList: List<CoinBasicConfigData.ConfigItem> = emptyList(),
        val isLoading: Boolean = false,
        val errorMsg: String = "",
    )

    private val mutableUiState = MutableLiveData<UiState>(UiState())
    val uiState: LiveData<UiState> = mutableUiState

    private var currency: String = ""

    fun loadChainList(currency: String, isDeposit: Boolean) {
        val currentState = uiState.value ?: UiState()
        // A repeat call for the currency already shown returns early only if its list is
        // non-empty, so an empty result is read again on every call; for example, loading "BTC"
        // with two open chains and then "BTC" again does nothing.
        if (currentState.currency == currency && currentState.chainList.isNotEmpty()) {
            return
        }
        this.currency = currency

        // Only items whose permanentlyClosed equals 0 are kept.
        val list = CoinChainConfigManager.getChainListOfCurrency(currency).filter { it.permanentlyClosed == 0 }

        // postValue works from any thread, and observers receive the state once the main thread
        // handles it.
        mutableUiState.postValue(
            UiState(
                currency = currency,
                chainList = list,
                isLoading = false,
                errorMsg = ""
            )
        )
    }
}
