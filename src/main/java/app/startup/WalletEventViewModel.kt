/*
 * Shares one FreshLiveData event carrying a weakly held View, so observers never keep that View
 * alive.
 */
package app.startup

import android.view.View
import app.context.AppGlobals
import app.paging.BaseViewModel
import app.paging.FreshLiveData
import java.lang.ref.WeakReference

class WalletEventViewModel : BaseViewModel(AppGlobals.getApplication()) {

    /**
     * 主要用来处理从钱包 earn 页面进入到 钱包页面的 某个子 tab
     */
    val subPageChangeEventWalletEarnToFragmentWallet = FreshLiveData<WeakReference<View>>()

}
