/*
 * Holds one episode record filled by Gson, with checks for whether it is a real, unlocked episode
 * or an all-zero placeholder. Equality and hashing use only id, play_id and version. The Parcel
 * code writes a fixed sequence of fields with no length prefix, and DramaInfo relies on this to
 * read nested episodes one after another.
 */
package com.qz.rf.sketch.base.data.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EpisodeInfo(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("play_id") var play_id: Int = 0,
    @SerializedName("title") var title: String = "",
    @SerializedName("path_url") var pathUrl: String = "",
    @SerializedName("image_url") var imageUrl: String = "",
    @SerializedName("size") var size: String = "",
    @SerializedName("dimension") var dimension: String = "",
    @SerializedName("duration") var duration: String = "",
    @SerializedName("episode") var episode: Int = 0,
    @SerializedName("pay_gold") var payGold: Int = 0,
    @SerializedName("unlock_status") var unlockStatus: Int = 0,
    @SerializedName("create_time") var createTime: String = "",
    @SerializedName("update_time") var updateTime: String = "",
    @SerializedName("expired_time") var expiredTime: Long = 0L,
    @SerializedName("version") var version: Int = 0,
) : Parcelable {

    /**
     * Invokes [block] with this episode when it has a positive id and play id and [isUnlocked].
     * @see [isPlaceHolder]
     */
    fun available(block: EpisodeInfo.() -> Unit) {
        // All three conditions must hold. With id=5, play_id=2 and unlockStatus=1, block is
        // skipped. A placeholder (both ids 0) never reaches block.
        if (id > 0 && play_id > 0 && isUnlocked()) {
            block.invoke(this)
        }
    }

    /**
     * Both ids must be zero. With id=0 and play_id=3, the episode is neither a placeholder nor
     * available.
     */
    fun isPlaceHolder(): Boolean = id == 0 && play_id == 0

    /**
     * Only the value 1 means locked; 0, 2 or any other value counts as unlocked.
     */
    fun isUnlocked(): Boolean = unlockStatus != 1

    override fun toString(): String {
        return "EpisodeInfo(id=$id, play_id=$play_id, title=$title, pathUrl=$pathUrl, imageUrl=$imageUrl, size=$size, dimension=$dimension, duration=$duration, episode=$episode, payGold=$payGold, unlockStatus=$unlockStatus, createTime=$createTime, updateTime=$updateTime, expiredTime=$expiredTime, version=$version)"
    }

    /**
     * Title, URLs, unlock state and the other fields are ignored. Two copies with the same ids but
     * different version are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other?.javaClass != EpisodeInfo::class.java) {
            return false
        } else {
            val d = other as EpisodeInfo
            if (id != d.id) {
                return false
            } else if (play_id != d.play_id) {
                return false
            }
            return version == d.version
        }
    }

    /**
     * This combines the same three fields as equals so that equal episodes hash alike. For id=1,
     * play_id=2 and version=3: 1*31+2=33, then 33*31+3=1026.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + play_id
        result = 31 * result + version
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order must match Creator.createFromParcel exactly. A drama's parcel holds these
     * records back to back, so a mismatch would also misread every following episode.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(play_id)
        parcel.writeString(title)
        parcel.writeString(pathUrl)
        parcel.writeString(imageUrl)
        parcel.writeString(size)
        parcel.writeString(dimension)
        parcel.writeString(duration)
        parcel.writeInt(episode)
        parcel.writeInt(payGold)
        parcel.writeInt(unlockStatus)
        parcel.writeString(createTime)
        parcel.writeString(updateTime)
        // This Long write pairs with readLong in Creator; using an Int read or write on either
        // side would shift all later fields.
        parcel.writeLong(expiredTime)
        parcel.writeInt(version)
    }

    class Creator : Parcelable.Creator<EpisodeInfo> {
        /**
         * Arguments are read positionally in the order writeToParcel wrote them. The !! holds
         * because only non-null strings are written.
         */
        override fun createFromParcel(parcel: Parcel): EpisodeInfo = EpisodeInfo(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readInt(),
        )

        override fun newArray(size: Int): Array<EpisodeInfo?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field so Android can find it; DramaInfo also calls it
         * directly for nested episodes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EpisodeInfo> = Creator()
    }
}
