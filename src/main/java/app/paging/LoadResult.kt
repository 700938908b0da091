/*
 * Bundles one load's data and state; the defaults describe a refresh of page 1.
 */
package app.paging

data class LoadResult<T>(val data: T?, val loadState: LoadState, val isRefresh: Boolean = true,
                      val searchKey: String? = null, val pageIndex: Int = 1,
                      val requestParam: Any? = null)
