/*
 * Holds two integers and flattens them into a Parcel for passing between Android components, with
 * the nested Creator rebuilding them in the order they were written.
 */
package com.qz.rf.sketch.base.data.response

import android.os.Parcel
import android.os.Parcelable

data class WatchNodeBean(
    val nodeRewards: Int,
    val nodeNum: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Both fields are Int, so a swapped read order would still compile. For example,
        // WatchNodeBean(5, 3) writes 5 then 3 and must read back as nodeRewards 5 and nodeNum 3.
        parcel.writeInt(nodeRewards)
        parcel.writeInt(nodeNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WatchNodeBean> {
        override fun createFromParcel(parcel: Parcel): WatchNodeBean {
            return WatchNodeBean(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<WatchNodeBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WatchNodeBean> = Creator()
    }
}
