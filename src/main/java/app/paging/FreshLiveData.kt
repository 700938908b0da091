package app.paging

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * If set false, only the same with your observe can receive
 */
class FreshLiveData<T>(private val freshOnly: Boolean = false) : MutableLiveData<T>() {

    private var lastSetTime = 0L

    /**
     * 另外，我们还需要过滤掉Observer启动前的数据变化的通知，否则可能出现生命周期越过STARTED
     * 后，还接收到了STARTED前的数据变化通知，我们也希望能够避免这种情况
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (freshOnly) {
            super.observe(owner, observer)
            return
        }
        super.observe(owner, object : Observer<T> {

            // System.nanoTime is monotonic, so comparing it with lastSetTime is not affected by
            // wall clock changes.
            val registerTime = System.nanoTime()

            override fun onChanged(t: T) {
                // Drops the value already held at registration, which LiveData would otherwise
                // replay on start.
                if (lastSetTime >= registerTime) {
                    //only invoke with certain value after set value
                    observer.onChanged(t)
                }
            }
        })
    }

    /**
     * Observes without filtering out values set before registration.
     */
    fun observeAcceptInverse(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, observer)
    }

    override fun setValue(value: T) {
        lastSetTime = System.nanoTime()
        super.setValue(value)
    }
}
