/*
 * Lets a nullable LiveData back a Kotlin delegated property, posting values written from
 * background threads instead of setting them, and launches view-model coroutines that report
 * failures through optional callbacks.
 */
package app.paging

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selnenor.android.runtime.log.Logger3
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty

/**
 * 自定义扩展委托
 */
inline operator fun <T> LiveData<T?>.getValue(thisRef: Any?, property: KProperty<*>): T? = value

/**
 * Launches [suspendBlock] in viewModelScope. Uncaught errors are logged and passed to [onError];
 * [onFinally] always runs afterwards with the error caught by the handler, if any.
 */
fun ViewModel.launches(
    onError: ((Throwable) -> Unit)? = null,
    onFinally: ((Throwable?) -> Unit)? = null,
    suspendBlock: suspend CoroutineScope.() -> Unit
): Job {
    // Captured by the catch block and the handler; onFinally reads it.
    var catchThrow: Throwable? = null
    return viewModelScope.launch(CoroutineExceptionHandler { coroutineContext, throwable ->
        catchThrow = throwable
        Logger3.tError("ViewModel.launches", "CoroutineExceptionHandler $coroutineContext", throwable)
        onError?.invoke(throwable)
    }) {
        try {
            suspendBlock.invoke(this)
        } catch (e: Throwable) {
            // Cancellation is not stored, so a cancelled job reaches onFinally with null; other
            // errors are stored here because the exception handler only runs after the coroutine,
            // including this finally block, has completed.
            if (e !is CancellationException) catchThrow = e
            throw e
        } finally {
            onFinally?.invoke(catchThrow)
        }
    }
}

/**
 * 自定义扩展委托设置值
 */
inline operator fun <T> MutableLiveData<T?>.setValue(
    thisRef: Any?,
    property: KProperty<*>,
    value: T?,
) = if (Looper.myLooper() == Looper.getMainLooper()) {
    // On the main thread the value is set at once; elsewhere postValue queues it, so an immediate
    // read may still return the old value.
    this.value = value
} else {
    //不在主线程setValue会出错
    postValue(value)
}
