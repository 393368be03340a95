/*
 * Carries account fields that Gson maps from JSON through the SerializedName keys, and flattens
 * them into a Parcel for passing between Android components. writeToParcel and
 * Creator.createFromParcel walk all fifteen constructor fields in the same order, so adding,
 * removing or reordering a field means changing both together.
 */
package com.qz.rf.sketch.base.data.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("uid")
    var uid: String = "",
    @SerializedName("username")
    var username: String = "",
    @SerializedName("head_image")
    var headImage: String = "",
    @SerializedName("token")
    var token: String = "",
    @SerializedName("cKey")
    var cKey: String = "",
    @SerializedName("user_type")
    var userType: Int = 0,
    var admin: Boolean = false,
    var chapterTops: List<String> = emptyList(),
    var collectIds: MutableList<String> = mutableListOf(),
    var email: String = "",
    var icon: String = "",
    var id: String = "",
    var nickname: String = "",
    var password: String = "",
    var type: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(username)
        parcel.writeString(headImage)
        parcel.writeString(token)
        parcel.writeString(cKey)
        parcel.writeInt(userType)
        // Parcel gets no boolean write here, so admin is stored as an int: true writes 1 and false
        // writes 0.
        parcel.writeInt(if (admin) 1 else 0)
        // Both lists are written as string lists and read back with createStringArrayList, so
        // collectIds comes back as a new ArrayList.
        parcel.writeStringList(chapterTops)
        parcel.writeStringList(collectIds)
        parcel.writeString(email)
        parcel.writeString(icon)
        parcel.writeString(id)
        parcel.writeString(nickname)
        parcel.writeString(password)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // Each !! throws NullPointerException if the parcel holds null in that slot. Reading
            // relies on slot order: the sixth slot is userType and the seventh is admin, where any
            // nonzero int counts as true.
            return UserInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = Creator()
    }
}
