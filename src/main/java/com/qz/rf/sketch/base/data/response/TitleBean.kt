/*
 * Holds four nullable strings and lets Android pass them through a Parcel: writeToParcel flattens
 * them in constructor order and the nested Creator reads them back in that same order.
 */
package com.qz.rf.sketch.base.data.response

import android.os.Parcel
import android.os.Parcelable

data class TitleBean(var mainTitle: String? = null,
                     var subTitle: String? = null,
                     var extra: String? = null,
                     var helpFile: String? = null) : Parcelable {

    /**
     * A null field is written as a null string, so readString returns null for it and null values
     * survive the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mainTitle)
        parcel.writeString(subTitle)
        parcel.writeString(extra)
        parcel.writeString(helpFile)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TitleBean> {
        override fun createFromParcel(parcel: Parcel): TitleBean {
            return TitleBean(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TitleBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleBean> = Creator()
    }
}
