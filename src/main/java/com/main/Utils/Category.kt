/*
 * A category record parsed from JSON through Gson field names and passed between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must handle the five
 * fields in the same order and with the same types: id, title, name, thumbnail_path, imageCount.
 */
package com.main.Utils

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName(value = "album_id") val id: Int,
    @SerializedName(value = "title") val title: String? = "",
    @SerializedName(value = "album_name") val name: String? = "",
    @SerializedName(value = "thumbnail_path") val thumbnail_path: String? = "",
    @SerializedName(value = "album_image_count") val imageCount: Int,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = Creator()
    }

    class Creator : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            // A title, name or path written as null reads back as null, not as the empty default,
            // because the defaults only apply to omitted arguments.
            return Category(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(name)
        parcel.writeString(thumbnail_path)
        parcel.writeInt(imageCount)
    }

    override fun describeContents(): Int {
        return 0
    }
}
