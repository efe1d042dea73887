/*
 * Holds one device's connection record (online flag, server id, user and device ids, host name,
 * LAN address, MAC and two code strings) and lets Android pass it between components in a Parcel.
 * writeToParcel and the nested Creator must handle the fields in the same order, because a Parcel
 * carries no field names.
 */
package com.belrevio.everylinks.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class RemoteControlCodeInfo(
    val is_online: String?,
    val server_id: Int,
    val user_id: String?,
    val dev_id: String?,
    val hostname: String?,
    val lan_ip: String?,
    val mac: String?,
    val i_code: String?,
    val v_code: String?
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out in constructor order, and server_id is the only Int, so it sits second in the
     * stream.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(is_online)
        parcel.writeInt(server_id)
        parcel.writeString(user_id)
        parcel.writeString(dev_id)
        parcel.writeString(hostname)
        parcel.writeString(lan_ip)
        parcel.writeString(mac)
        parcel.writeString(i_code)
        parcel.writeString(v_code)
    }

    class Creator : Parcelable.Creator<RemoteControlCodeInfo> {
        override fun createFromParcel(parcel: Parcel): RemoteControlCodeInfo {
            // Reads must follow writeToParcel exactly: swapping two reads puts one string in the
            // other's field, and a wrongly typed read shifts every field after it.
            return RemoteControlCodeInfo(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RemoteControlCodeInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteControlCodeInfo> = Creator()
    }

}
