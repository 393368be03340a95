/*
 * Holds the player screen state for one short drama. getDramaDetail loads the drama and its
 * episodes, picks the episode to open and passes it to selectEpisode. selectEpisode publishes that
 * episode and stores its id as last watched in kvVideo. collectDrama saves the collect flag and
 * posts a CollectEvent. Set playId, lastEpisodeId and skipFirstEpisode before calling, since each
 * request copies them when it starts.
 */
package com.qz.rf.sketch.player.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import config.AppConfig
import bus.EventBus
import com.qz.rf.sketch.base.data.response.DramaInfo
import com.qz.rf.sketch.base.data.response.EpisodeInfo
import com.qz.rf.sketch.base.ext.kvVideo
import com.qz.rf.sketch.helper.base.BaseViewModel
import com.qz.rf.sketch.helper.ext.rxHttpRequest
import event.CollectEvent
import event.RefreshEvent
import request.HttpRequest
import request.add
import request.await

class PlayerViewModel : BaseViewModel() {
    var playId = 0
    var lastEpisodeId = 0
    var skipFirstEpisode = 0

    val dramaInfo = MutableLiveData<DramaInfo>()
    val currentEpisode = MutableLiveData<EpisodeInfo?>()
    val episodeList = MutableLiveData<List<EpisodeInfo>>()

    fun collectDrama(collect: Boolean) {
        val playIdVal = playId
        rxHttpRequest {
            url = "/userZone/saveCollect"
            loadingType = 0
            showErrorToast = true

            onRequest = {
                AppConfig.saveCollect(playIdVal, collect).await()
                EventBus.collectEvent.value = CollectEvent(playIdVal, collect)
            }

            // Code 1020100 posts a RefreshEvent for this drama; other errors get no extra handling
            // here.
            onError = {
                if (AppConfig.errorCode(it) == 1020100) {
                    EventBus.refreshEvent.value = RefreshEvent(2, playIdVal)
                }
            }
        }
    }

    fun getDramaDetail(){
        val playIdVal = playId
        // A var so the saved last-watched id can replace 0 inside the request.
        var lastEpIdVal = lastEpisodeId
        rxHttpRequest {
            url = "/shortPlay/details"
            loadingType = 2
            showErrorToast = true

            // An empty episode list is published as one default EpisodeInfo, but the selection
            // below reads detail.playEpisode, so it then selects null.
            onRequest = {
                val request = HttpRequest.postForm(false, "/shortPlay/details")
                request.add("play_id", playIdVal)
                val detail = request.await<DramaInfo>()
                dramaInfo.value = detail

                val episodeList = detail.playEpisode
                this@PlayerViewModel.episodeList.value =
                    if (episodeList.isEmpty()) listOf(EpisodeInfo()) else episodeList

                if (lastEpIdVal == 0) {
                    // A non-zero lastEpisodeId takes priority; 0 means none, so read the id
                    // selectEpisode saved for this drama.
                    lastEpIdVal = kvVideo().getInt("last_watch_$playIdVal", 0)
                }

                var target: EpisodeInfo? = null
                if (lastEpIdVal != 0) {
                    // With episodes 5, 6, 7 and last id 6, the loop takes 6; with skipFirstEpisode
                    // == 1 it passes 6 and takes 7.
                    val iterator = detail.playEpisode.iterator()
                    var skipped = false
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        // 找到上次观看的集数；开启跳过时取它的下一集
                        if (!skipped) {
                            if (lastEpIdVal != item.id) {
                                continue
                            }
                            if (1 == skipFirstEpisode) {
                                skipped = true
                                continue
                            }
                        }

                        target = item
                        break
                    }

                    // 没有找到目标集数，那么取第一个
                    if (target == null) {
                        // Reached when the id is absent or the skip passes the final episode; null
                        // only for an empty list.
                        target = detail.playEpisode.firstOrNull()
                    }
                } else {
                    target = detail.playEpisode.firstOrNull()
                }

                selectEpisode(target)
            }

            onError = {
                if (AppConfig.errorCode(it) == 1020100) {
                    EventBus.refreshEvent.value = RefreshEvent(2, playIdVal)
                }
            }
        }
    }

    fun selectEpisode(episode: EpisodeInfo?): Boolean{
        // Reselecting an equal episode returns true without touching storage.
        if (currentEpisode.value == episode) return true

        currentEpisode.value = episode
        if (episode != null) {
            val mmkv = kvVideo()
            // Keyed by the episode's own play_id, which getDramaDetail reads back when
            // lastEpisodeId is 0.
            mmkv.putInt("last_watch_${episode.play_id}", episode.id)
        }

        // True when the episode is null or not unlocked.
        return !(episode?.isUnlocked() ?: false)
    }
}
