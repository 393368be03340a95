/*
 * Wraps one nullable string and flattens it into a Parcel so Android can pass it between
 * components, rebuilding it through the CREATOR field.
 */
package com.qz.rf.sketch.base.data.response

import android.os.Parcel
import android.os.Parcelable

data class UploadBean(
    val url: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UploadBean> {
        override fun createFromParcel(parcel: Parcel): UploadBean {
            return UploadBean(parcel.readString())
        }

        override fun newArray(size: Int): Array<UploadBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadBean> = Creator()
    }
}
