/*
 * Holds one drama record that Gson fills from JSON keys named in the annotations, with its list of
 * episodes, and lets it be sent through an Android Parcel. Parcel writing and reading must use the
 * same field order: writeToParcel writes the fields, then the episode count, then each episode
 * through EpisodeInfo.writeToParcel, and Creator reads them back the same way using
 * EpisodeInfo.CREATOR. Equality and hashing use only id.
 */
package com.qz.rf.sketch.base.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DramaInfo(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("play_id") var playId: Int = 0,
    @SerializedName("name") var name: String = "",
    @SerializedName("describe") var describe: String = "",
    @SerializedName("cover_img") var coverImg: String = "",
    @SerializedName("total_episode") var totalEpisode: Int = 0,
    @SerializedName("total_collect") var totalCollect: Int = 0,
    @SerializedName("is_collect") var isCollect: Int = 0,
    @SerializedName("label") var label: List<String> = listOf(),
    @SerializedName("status") var status: Int = 0,
    @SerializedName("play_episode_id") var playEpisodeId: Int = 0,
    @SerializedName("latest_episode") var latestEpisode: Int = 0,
    @SerializedName("playEpisode") var playEpisode: List<EpisodeInfo> = listOf(),
) : Parcelable {

    /** Collect count as display text, in thousands with a "K" suffix from 1000 on. */
    fun getTotalCollect(): String =
        if (totalCollect < 1000) totalCollect.toString() else "%.1fK".format(totalCollect / 1000f)

    /**
     * Any positive isCollect counts as collected; zero or a negative value counts as not
     * collected.
     */
    fun getIsCollect(): Boolean = isCollect > 0

    override fun toString(): String {
        return "DramaInfo(id=$id, playId=$playId, name=$name, describe=$describe, coverImg=$coverImg, totalEpisode=$totalEpisode, totalCollect=$totalCollect, isCollect=$isCollect, label=$label, status=$status, playEpisodeId=$playEpisodeId, latestEpisode=$latestEpisode, playEpisode=$playEpisode)"
    }

    /**
     * Two dramas with the same id are equal even if every other field differs, which matches
     * hashCode returning id alone.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other?.javaClass != DramaInfo::class.java) false
        else id == (other as DramaInfo).id
    }

    override fun hashCode(): Int {
        return id
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the format. Creator.createFromParcel reads in exactly this
     * order, so adding, removing or moving a field here needs the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(playId)
        parcel.writeString(name)
        parcel.writeString(describe)
        parcel.writeString(coverImg)
        parcel.writeInt(totalEpisode)
        parcel.writeInt(totalCollect)
        parcel.writeInt(isCollect)
        parcel.writeStringList(label)
        parcel.writeInt(status)
        parcel.writeInt(playEpisodeId)
        parcel.writeInt(latestEpisode)
        // The episode count comes first so the reader knows how many episode records follow. For
        // example, 2 episodes are written as 2 followed by two full EpisodeInfo blocks.
        parcel.writeInt(playEpisode.size)
        playEpisode.forEach { it.writeToParcel(parcel, flags) }
    }

    class Creator : Parcelable.Creator<DramaInfo> {
        /**
         * The !! on string reads holds because writeToParcel only writes non-null Kotlin String
         * fields and the label list.
         */
        override fun createFromParcel(parcel: Parcel): DramaInfo = DramaInfo(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.createStringArrayList()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt().let { size ->
                ArrayList<EpisodeInfo>(size).apply {
                    // Each pass consumes one whole episode record, so after size passes the parcel
                    // position sits just past the last episode.
                    for (i in 0 until size) {
                        this.add(EpisodeInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<DramaInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DramaInfo> = Creator()
    }
}
