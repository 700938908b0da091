/*
 * Holds one active financial order record and carries it between Android components in a Parcel.
 * writeToParcel flattens every constructor field in declaration order, and
 * CREATOR.createFromParcel reads them back by position in that same order, so the two lists must
 * change together. The nullable voucher is written behind a 0/1 presence int and the ladder list
 * behind a count, and each of their elements uses its own type's parcel methods. canRenewal
 * derives a renewal flag from two stored fields.
 */
package com.selnenor.app.manager.trade.item

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FinActiveOrderBean(
    val userId: String = "",
    val term: Int = 0, //期限
    val currency: String = "", //币种
    val applyTime: String = "", //申购时间
    val orderId: String = "", //订单id
    val productId: Long = 0,
    val productSource: String = "", //产品来源
    val termUnit: Int = 0, //周期日类型
    val termMultiplier: Int = 0, //周期系数
    val rateEr: Long = 0, //利率
    val amountEv: Long = 0, //申购金额
    val startDate: Long = 0, //起息日
    val endDate: Long = 0, //结息日
    val interestBearingDate: Long = 0, //计息日期
    val expiryDate: Long = 0, //到期日
    val planRepaymentDate: Long = 0, //计划还款日期
    val isEarlyRedeem: Int = 0,
    val redeemStatus: Int = 0, //赎回状态
    val autoRenewal: Int = 0, //1 开启自动续期 0 不开启
    val trial: Boolean = false, //体验金订单： true
    // 方向
    val direction: Int = 0,
    val planInterestEv: Long = 0, //计划收益
    val realInterestEv: Long = 0, //真实收益
    val yesterdayInterestEv: Long = 0, //昨日收益
    val createAt: String = "", //创建时间
    val modifyAt: String = "", //最近修改时间
    val addInterestRatioEr: String = "", // 加息比例
    val addInterestVoucherStatus: Int = 0, // 加息券状态
    val addInterestVoucherOrderBo: AddInterestVoucherOrderBo? = null, // 申购关联加息券情况
    val productGroup: Int = 0,  //产品分组
    val ladderApyVos: List<LadderApyVo> = emptyList()
) : Parcelable {


    // 开启自动续期且产品分组不为 5 时可续期
    fun canRenewal(): Boolean {
        // For example, autoRenewal = 1 with productGroup = 3 gives true, while autoRenewal = 1
        // with productGroup = 5, or autoRenewal = 0 with any group, gives false.
        return autoRenewal == 1 && productGroup != 5
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FinActiveOrderBean> = object : Parcelable.Creator<FinActiveOrderBean> {
            override fun createFromParcel(parcel: Parcel): FinActiveOrderBean {
                // Arguments are positional and follow writeToParcel's order exactly, so a swapped
                // read would shift every later field. The !! on strings relies on the writer
                // storing only non-null String properties.
                return FinActiveOrderBean(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else AddInterestVoucherOrderBo.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    mutableListOf<LadderApyVo>().apply {
                        // The count written before the elements decides how many LadderApyVo reads
                        // happen, and a count of 0 leaves the list empty.
                        repeat(parcel.readInt()) {
                            add(LadderApyVo.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<FinActiveOrderBean?> {
                // Returns an array of the requested length with every slot null.
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added to the constructor must be written here at the same position that
     * createFromParcel reads it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeInt(term)
        parcel.writeString(currency)
        parcel.writeString(applyTime)
        parcel.writeString(orderId)
        parcel.writeLong(productId)
        parcel.writeString(productSource)
        parcel.writeInt(termUnit)
        parcel.writeInt(termMultiplier)
        parcel.writeLong(rateEr)
        parcel.writeLong(amountEv)
        parcel.writeLong(startDate)
        parcel.writeLong(endDate)
        parcel.writeLong(interestBearingDate)
        parcel.writeLong(expiryDate)
        parcel.writeLong(planRepaymentDate)
        parcel.writeInt(isEarlyRedeem)
        parcel.writeInt(redeemStatus)
        parcel.writeInt(autoRenewal)
        // Booleans are written as 1 or 0 and are read back as true for any non-zero int.
        parcel.writeInt(if (trial) 1 else 0)
        parcel.writeInt(direction)
        parcel.writeLong(planInterestEv)
        parcel.writeLong(realInterestEv)
        parcel.writeLong(yesterdayInterestEv)
        parcel.writeString(createAt)
        parcel.writeString(modifyAt)
        parcel.writeString(addInterestRatioEr)
        parcel.writeInt(addInterestVoucherStatus)
        // The leading 0/1 marker tells the reader whether to call
        // AddInterestVoucherOrderBo.CREATOR. With 0, no voucher data follows and the field is
        // restored as null.
        if (addInterestVoucherOrderBo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            addInterestVoucherOrderBo.writeToParcel(parcel, flags)
        }
        parcel.writeInt(productGroup)
        // The size goes first so the reader knows how many elements to read. For example, two
        // tiers write 2 and then two element payloads.
        parcel.writeInt(ladderApyVos.size)
        for (i in ladderApyVos) {
            i.writeToParcel(parcel, flags)
        }
    }


}
