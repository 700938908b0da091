/*
 * Holds one on-chain earn position parsed by Gson, where the JSON key "currency" fills
 * currencyCode, and carries it between Android components as a Parcelable. Balance helpers turn
 * the string amounts in entries into BigDecimal sums. getCurrency turns the numeric code into a
 * name through CurrencyUtils and caches it in currencyName. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order and the same presence flags, or reading
 * shifts onto the wrong values.
 */
package com.selnenor.app.manager.earn.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.util.currency.CurrencyUtils
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 *
 * Description:持仓
 *
 */
@Keep
@SuppressLint("ParcelCreator")
data class OnChainPosition(
    val productId: String? = "",
    val estApy: String? = null,
    @SerializedName("currency")
    val currencyCode: Int? = 0,
    val receiptAsset: String? = "",
    val receiptBalance: String? = "",
    val entries: List<Entries>? = emptyList(),
    val estAmount: String? = "",
    val estCumRewards: String? = "",
    val lastRewards: String? = "",
    val updateTime: Long? = 0,
) : Parcelable {

    /**
     * Cache for getCurrency. It is declared outside the constructor, so equals, hashCode, copy and
     * the parcel ignore it.
     */
    var currencyName = ""

    // Unparsable values count as zero
    private fun toBigDecimal(value: String?): BigDecimal = when {
        value == null -> BigDecimal.ZERO
        else -> try {
            BigDecimal(value)
        } catch (e: Exception) {
            BigDecimal.ZERO
        }
    }

    /**
     * Sums balance minus lockedRq over entries whose assetId equals receiptAsset. For example,
     * entries (balance "10", lockedRq "4") and (balance "5", lockedRq null) give 6 + 5 = 11.
     * Returns zero when entries is null or none match.
     */
    fun getAvailableBalance(): BigDecimal {
        var retVal = BigDecimal.ZERO
        entries?.forEach {
            if (it.assetId == receiptAsset) {
                retVal = retVal.add(toBigDecimal(it.balance).subtract(toBigDecimal(it.lockedRq)))
            }
        }
        return retVal
    }

    /**
     * Unlike getAvailableBalance, this subtracts no lockedRq and matches on the given currency,
     * not on receiptAsset.
     */
    fun getBalanceByCurrency(currency: String): BigDecimal {
        var retVal = BigDecimal.ZERO
        entries?.forEach {
            if (it.assetId == currency) {
                retVal = retVal.add(toBigDecimal(it.balance))
            }
        }
        return retVal
    }

    /**
     * A null code gives "" without a lookup. If the lookup itself returns empty, the cache stays
     * empty and the next call looks it up again.
     */
    fun getCurrency(): String {
        return if (currencyCode != null) {
            if (currencyName.isEmpty())
                currencyName = CurrencyUtils.getCurrencyByCode(currencyCode)
            currencyName
        } else {
            ""
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable non-string field is written as an int flag, 0 for null and 1 for present,
     * followed by the value only when present. Entries are written as a count and then each
     * element in order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(estApy)
        if (currencyCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(currencyCode)
        }
        dest.writeString(receiptAsset)
        dest.writeString(receiptBalance)
        if (entries == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(entries.size)
            entries.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(estAmount)
        dest.writeString(estCumRewards)
        dest.writeString(lastRewards)
        if (updateTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(updateTime)
        }
    }

    companion object CREATOR: Parcelable.Creator<OnChainPosition> {
        override fun createFromParcel(source: Parcel): OnChainPosition {
            val productId = source.readString()
            val estApy = source.readString()
            var currencyCode: Int? = null
            val currencyByte = source.readInt()
            // Any nonzero flag means a value follows. Reading the value only then keeps later
            // reads aligned with what writeToParcel wrote.
            if (currencyByte != 0) {
                currencyCode = source.readInt()
            }
            val receiptAsset = source.readString()
            val receiptBalance = source.readString()
            var entries: MutableList<Entries>? = null
            val entriesByte = source.readInt()
            if (entriesByte != 0) {
                // Reads exactly size elements, which relies on each Entries reading back just the
                // bytes its own writeToParcel wrote.
                val size = source.readInt()
                val list = ArrayList<Entries>(size)
                repeat(size) {
                    list.add(Entries.CREATOR.createFromParcel(source))
                }
                entries = list
            }
            val estAmount = source.readString()
            val estCumRewards = source.readString()
            val lastRewards = source.readString()
            var updateTime: Long? = null
            val updateTimeByte = source.readInt()
            if (updateTimeByte != 0) {
                updateTime = source.readLong()
            }
            // currencyName is not carried over, so the new object looks the name up again on its
            // first getCurrency call.
            return OnChainPosition(productId,
                                   estApy,
                                   currencyCode,
                                   receiptAsset,
                                   receiptBalance,
                                   entries,
                                   estAmount,
                                   estCumRewards,
                                   lastRewards,
                                   updateTime)
        }

        /**
         * Part of the Parcelable.Creator contract: returns an array of nulls with the requested
         * length.
         */
        override fun newArray(size: Int): Array<OnChainPosition?> {
            return arrayOfNulls(size)
        }
    }

}
