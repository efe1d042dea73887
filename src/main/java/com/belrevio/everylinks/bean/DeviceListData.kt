/*
 * Device record made Parcelable by hand: writeToParcel writes the seven constructor fields in
 * order, and CREATOR reads them back in the same order. dispatchAddress is not written, so a
 * parceled copy comes back with it empty.
 */
package com.belrevio.everylinks.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DeviceListData(
    val is_online: Boolean,
    val server_id: Int,
    val user_id: String,
    val dev_id: String,
    val hostname: String,
    val lan_ip: String,
    val mac: String
): Parcelable {
    /**
     * It is declared in the class body, so the data-class equals, hashCode, copy and toString
     * leave it out.
     */
    var dispatchAddress = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (is_online) 1 else 0)
        parcel.writeInt(server_id)
        parcel.writeString(user_id)
        parcel.writeString(dev_id)
        parcel.writeString(hostname)
        parcel.writeString(lan_ip)
        parcel.writeString(mac)
    }

    companion object CREATOR : Parcelable.Creator<DeviceListData> {
        override fun createFromParcel(parcel: Parcel): DeviceListData {
            // Any nonzero int reads back as true, and a null string reads back as empty.
            return DeviceListData(
                if (parcel.readInt() == 0) false else true,
                parcel.readInt(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty())
        }

        override fun newArray(size: Int): Array<DeviceListData?> {
            return arrayOfNulls(size)
        }
    }
}
