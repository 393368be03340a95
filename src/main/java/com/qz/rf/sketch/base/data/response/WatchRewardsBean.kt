/*
 * Holds a list of watch nodes and a current value, and moves them across a Parcel. writeToParcel
 * writes the node count, then each node, then current. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.qz.rf.sketch.base.data.response

import android.os.Parcel
import android.os.Parcelable

data class WatchRewardsBean(
     val watchNodes:List<WatchNodeBean>,
     val current:Int
): Parcelable {
    constructor() : this(emptyList(), 0)

    /**
     * Reading must mirror writeToParcel exactly. With two nodes the parcel holds 2, node, node,
     * current, and the count read first bounds the loop.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<WatchNodeBean>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                val node = WatchNodeBean.CREATOR.createFromParcel(parcel)
                add(node)
            }
        },
        parcel.readInt()){

    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(watchNodes.size)
        watchNodes.forEach { data ->
            data.writeToParcel(dest, flags)
        }
        dest.writeInt(current)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object{

        @JvmField
        val CREATOR: Parcelable.Creator<WatchRewardsBean> = object : Parcelable.Creator<WatchRewardsBean> {
            override fun createFromParcel(parcel: Parcel): WatchRewardsBean {
                return WatchRewardsBean(parcel)
            }

            override fun newArray(size: Int): Array<WatchRewardsBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
