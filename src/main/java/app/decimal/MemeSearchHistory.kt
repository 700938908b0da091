/*
 * Keeps a most-recent-first history of searched meme coins in private SharedPreferences. One key
 * holds the ordered coin names joined by a separator, and each name is also a key to that coin's
 * JSON. Saving rewrites the order and notifies the observer LiveData. Reading rebuilds the coin
 * list off the main thread, deletes entries no longer in the order, and hands the result to a
 * callback on the main thread.
 */
package app.decimal

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.context.AppGlobals
import com.google.gson.Gson
import com.selnenor.app.ui.meme.api.MemeCoinDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MemeSearchHistory {

    // key holding the ordered list of saved coins
    private const val KEY_ENUM_LIST = "coins"
    /**
     * The separator is a literal word and is used as a regex when splitting, so a coin name
     * containing this text would be broken apart.
     */
    private const val CACHE_SEPARATOR = "cacheSeparator"

    /**
     * Declared as a read-only List, so nothing here adds observers to it.
     */
    private val observers: List<MutableLiveData<Boolean>> = ArrayList()

    /**
     * Renames the lazy getter on the JVM; otherwise it would clash with the private getPrefs()
     * function.
     */
    @get:JvmName("prefsInstance")
    private val prefs by lazy { createPrefs() }

    private fun getPrefs(): SharedPreferences {
        return prefs
    }

    private fun createPrefs(): SharedPreferences {
        return AppGlobals.getApplication().getSharedPreferences("Meme_search", Context.MODE_PRIVATE)
    }

    fun clearHistory() {
        getPrefs().edit().clear().apply()
    }

    /**
     * Any exception inside runCatching is swallowed, and in that case the callback is never
     * invoked.
     */
    fun getHistory(block: (List<MemeCoinDetail>) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                val gson = Gson()
                val enumListStr = getPrefs().getString(KEY_ENUM_LIST, "")
                val enumList = enumListStr?.split(Regex(CACHE_SEPARATOR))

                val coins = ArrayList<String>()
                val coinDetailList = ArrayList<MemeCoinDetail>()
                enumList?.forEach {
                    val coinDetailStr = getPrefs().getString(it, "")
                    val coinDetail = coinDetailStr?.let { str ->
                        runCatching {
                            gson.fromJson(
                                str,
                                MemeCoinDetail::class.java
                            )
                        }.getOrNull()
                    }
                    if (null != coinDetail) {
                        // The name check allows up to 11 names to survive pruning, while the
                        // returned list stops at 10 coins.
                        if (!coins.contains(it) && coins.size <= 10) {
                            coins.add(it)
                        }
                        if (coinDetailList.size < 10) {
                            // Chain id 0 is replaced by CHAIN_ID_DEF (41) only in the returned
                            // copy; the stored JSON keeps 0.
                            if (coinDetail.chainId == 0) {
                                val newCoinDetail =
                                    coinDetail.copy(chainId = MemeConstants.CHAIN_ID_DEF)
                                coinDetailList.add(newCoinDetail)
                            } else {
                                coinDetailList.add(coinDetail)
                            }
                        }
                    }
                }

                // drop cached entries that are no longer referenced by the coin list
                val allKeys = getPrefs().all.keys
                // Drops every key that is not a kept coin name or the order key, including coins
                // whose JSON failed to parse.
                val keysToRemove = allKeys.filter {
                    !coins.contains(it) && it != KEY_ENUM_LIST
                }
                keysToRemove.forEach {
                    getPrefs().edit().remove(it).apply()
                }
                // The callback runs on the main thread, so it can update views directly.
                withContext(Dispatchers.Main) {
                    block.invoke(coinDetailList)
                }
            }
        }
    }

    fun getObserverList(): List<MutableLiveData<Boolean>> {
        return observers
    }

    /**
     * Entries with a null or empty coin name are ignored, since the name is used as the
     * preferences key.
     */
    fun saveSearchHistoryItem(coinDetail: MemeCoinDetail?) {
        coinDetail ?: return
        val coin = coinDetail.coin
        if (coin.isNullOrEmpty()) return
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                val enumListStr = getPrefs().getString(KEY_ENUM_LIST, "")
                val enumList = enumListStr?.split(Regex(CACHE_SEPARATOR))
                val newEnumList = ArrayList<String>()
                enumList?.let { newEnumList.addAll(it) }
                // Removing the name before inserting it at the front keeps names unique. Saving C
                // into [A,B,C] gives [C,A,B].
                newEnumList.remove(coin)
                newEnumList.add(0, coin)
                val json = Gson().toJson(coinDetail)
                // Saving a new K into a full list [A..J] gives [K,A..I]. J's JSON stays stored
                // until the next getHistory prunes it.
                val updatedList = newEnumList.take(10)
                val coinStr = updatedList.joinToString(separator = CACHE_SEPARATOR)
                val editor = getPrefs().edit()
                editor.putString(coin, json)
                editor.putString(KEY_ENUM_LIST, coinStr)
                // The JSON and the new order are written in one editor, so they are applied
                // together.
                editor.apply()
                withContext(Dispatchers.Main) {
                    getObserverList().forEach {
                        // Every observer receives true after each save, and postValue queues
                        // delivery for the main thread.
                        it.postValue(true)
                    }
                }
            }
        }
    }
}
