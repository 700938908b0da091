/*
 * Holds a Telegram robot's id and name and makes it Parcelable by writing both strings in order.
 * The nested creator, exposed as CREATOR, reads them back the same way.
 */
package com.selnenor.app.manager.setting.item

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TelegramRobot(
    val id: String = "",
    val name: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    class TelegramRobotParcelCreator : Parcelable.Creator<TelegramRobot> {
        /**
         * Reads are positional, so id comes before name. The !! should hold because writeToParcel
         * only writes the non-null id and name fields.
         */
        override fun createFromParcel(parcel: Parcel): TelegramRobot {
            return TelegramRobot(
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TelegramRobot?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TelegramRobot> = TelegramRobotParcelCreator()
    }

}
