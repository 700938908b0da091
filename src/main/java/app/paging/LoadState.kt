/*
 * Load states; NotLoading always has an empty message, and Error may also carry a throwable.
 */
package app.paging

sealed class LoadState(val message: String = "") {
    class Loading(message: String = "") : LoadState(message)

    class NotLoading(val success: Boolean = true) : LoadState("")

    class Error(message: String = "", val throwable: Throwable? = null) : LoadState(message)
}
