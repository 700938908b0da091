// Stand-in for the Sendbird UIKit SDK (not served by any registry): only the members this app calls.
package com.sendbird.uikit.internal.tasks

/** Work that a task queue runs off the main thread. */
abstract class JobTask<T> {
    @Throws(Exception::class)
    abstract fun call(): T?
}
