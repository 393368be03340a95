/*
 * Holds the device's system settings and language list, read from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel writes the system object, then the list size,
 * then each language entry. The Creator reads them back in exactly that order, so any change on
 * one side must be mirrored on the other.
 */
package com.qz.rf.sketch.base.data.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

data class DeviceConfig(
    @SerializedName("system")
    val system: SystemConfig = SystemConfig(),
    @SerializedName("lang")
    val lang: List<LanguageConfig> = emptyList()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        system.writeToParcel(out, flags)
        //system 对象的 Parcelable接口方法
        out.writeInt(lang.size)
        // 写入lang集合中数据
        for (item in lang) item.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceConfig> = Creator()
    }

    class Creator : Parcelable.Creator<DeviceConfig> {
        override fun createFromParcel(parcel: Parcel): DeviceConfig {
            // 读取对象SystemConfig. 注意创建SystemConfig的方式
            val system: SystemConfig = parcelableCreator<SystemConfig>().createFromParcel(parcel)
            // 读取lang集合数据
            val langSize = parcel.readInt()
            // A zero count gives an empty list and reads nothing more from the parcel.
            val lang = ArrayList<LanguageConfig>(langSize)
            for (index in 0 until langSize) {
                lang.add(parcelableCreator<LanguageConfig>().createFromParcel(parcel))
            }
            // 返回对象
            return DeviceConfig(
                system = system,
                lang = lang
            )
        }

        override fun newArray(size: Int): Array<DeviceConfig?> {
            return arrayOfNulls(size)
        }
    }
}
