/*
 * Holds one saved withdrawal destination, which is an on-chain address, an email or a user id, and
 * lets Android pass it between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order and with the same types.
 * isSame compares only the fields that matter for the destination's addressType, unlike the
 * generated equals.
 */
package com.selnenor.app.manager.trade.withdraw

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WithdrawAddress(
        var id:Int = -1,
        var addressType:Int = WithdrawAccountType.ADDRESS.type,
        var currency:String = "",
        var address:String = "",
        var tag:String = "",
        var chain:String = "",
        var chainDisplayName:String = "",
        var chainId: Int = 0,
        var withdrawEmail:String = "",
        var withdrawUserId:String = "",
        var whiteListNewAddrLocked:Boolean = false,
        var lockEndTime:Long = 0L,
        var remark:String= "",
        var searchKeyWord:String = ""
) : Parcelable {

    /**
     * The order of these writes must match createFromParcel field for field, so a new field has to
     * go in at the same position in both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(addressType)
        dest.writeString(currency)
        dest.writeString(address)
        dest.writeString(tag)
        dest.writeString(chain)
        dest.writeString(chainDisplayName)
        dest.writeInt(chainId)
        dest.writeString(withdrawEmail)
        dest.writeString(withdrawUserId)
        // The Boolean is stored as an Int and read back as true for any value other than 0.
        dest.writeInt(if (whiteListNewAddrLocked) 1 else 0)
        dest.writeLong(lockEndTime)
        dest.writeString(remark)
        dest.writeString(searchKeyWord)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WithdrawAddress>{
        override fun createFromParcel(parcel: Parcel): WithdrawAddress {
            // The arguments follow the constructor order, so each read must line up with the write
            // at the same position in writeToParcel.
            return WithdrawAddress(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<WithdrawAddress?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * id, remark and the other fields that don't match the addressType are ignored, so two ADDRESS
     * entries with the same currency, address, tag and chain are the same even if their ids
     * differ.
     */
    fun isSame(other:WithdrawAddress?):Boolean{
        if (other == null){
            return false
        }

        if (this === other) {
            return true
        }

        // Entries of different types never match, even if their strings are equal.
        if (this.addressType != other.addressType) {
            return false
        }

        if (this.addressType == WithdrawAccountType.ADDRESS.type){
            return this.currency == other.currency &&
                    this.address == other.address &&
                    this.tag == other.tag &&
                    this.chain == other.chain
        }else if(this.addressType == WithdrawAccountType.EMAIL.type){
            return this.withdrawEmail == other.withdrawEmail
        }else{
            return this.withdrawUserId == other.withdrawUserId
        }
    }
}
