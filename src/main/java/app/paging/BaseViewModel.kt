/*
 * Base ViewModel holding the Application, a load-state LiveData that only delivers values set
 * after an observer registers, and a tagged logger.
 */
package app.paging

import android.app.Application
import androidx.lifecycle.ViewModel
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.android.runtime.log.Logger2

open class BaseViewModel(val application: Application) : ViewModel() {

    val loadStateLiveData = FreshLiveData<LoadState?>()

    /**
     * javaClass is the runtime subclass, so each subclass logs under its own simple name.
     */
    val baseTag: String = javaClass.simpleName

    fun log(): Logger2 = SelnenorLog.t(baseTag)

    /**
     * Logs [message] at debug level under [baseTag].
     */
    fun vmPrint(message: String) {
        log().d(message)
    }
}
