/*
 * Holds one episode recommended by the backend and splits it into an EpisodeInfo and a DramaInfo
 * for use elsewhere. Callers go through available, so they act only on records with positive ids.
 */
package com.qz.rf.sketch.base.data.response

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * 后台推荐数据
 */
@Parcelize
class HomeRecommendBean(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("play_id")
    var playId: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("cover_img")
    var coverImg: String = "",
    @SerializedName("path_url")
    var pathUrl: String = "",
    @SerializedName("expired_time")
    var expiredTime: Long = 0,
    @SerializedName("episode")
    var episode: Int = 0,
    @SerializedName("total_episode")
    var totalEpisode: Int = 0,
    @SerializedName("total_collect")
    var totalCollect: Int = 0,
    @SerializedName("is_collect")
    var isCollect: Int = 0,
    @SerializedName("version")
    var version: Int = 0,
): Parcelable {
    /**
     * Runs block with this record as receiver only when id and playId are both above zero.
     * Otherwise it does nothing, so a default-built record with id 0 is skipped.
     */
    fun available(block: HomeRecommendBean.() -> Unit) {
        if (id > 0 && playId > 0) {
            block.invoke(this)
        }
    }

    /**
     * Maps this record onto one episode: id stays the episode id, playId becomes play_id, episode
     * stays episode.
     */
    fun getEpisodeInfo(): EpisodeInfo {
        return EpisodeInfo(
            id = id,
            play_id = playId,
            pathUrl = pathUrl,
            expiredTime = expiredTime,
            episode = episode
        )
    }

    /**
     * The drama is keyed by playId, not by this record's own id, so every episode of one drama
     * yields the same DramaInfo id.
     */
    fun getDramaInfo(): DramaInfo {
        return DramaInfo(
            id = playId,
            name = name,
            coverImg = coverImg,
            totalEpisode = totalEpisode,
            totalCollect = totalCollect,
            isCollect = isCollect
        )
    }

    // Display text for the collect count, e.g. "999" or "1.5K"
    fun getTotalCollect(): String {
        // The format uses the default locale, so 1234 gives "1.2K" on some devices and "1,2K" on
        // others.
        return if (totalCollect < 1000) {
            totalCollect.toString()
        } else {
            "%.1fK".format(totalCollect / 1000f)
        }
    }
    fun getIsCollect(): Boolean = isCollect > 0

    /**
     * Two records are equal when id, playId and version match, and the name, counts and collect
     * state are ignored. hashCode mixes the same three fields so that the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HomeRecommendBean

        if (id != other.id) return false
        if (playId != other.playId) return false
        if (version != other.version) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + playId
        result = 31 * result + version
        return result
    }
}
