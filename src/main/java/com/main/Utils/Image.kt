/*
 * Holds one image record, read from JSON by the serialized names and passed between Android
 * components as a Parcelable. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, with each nullable Int preceded by a 1 or 0 presence flag.
 */
package com.main.Utils

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("image_id") val id: Int,
    @SerializedName("image_path") val image_path: String,
    @SerializedName("image_name") val name: String? = "",
    @SerializedName("image_extension") val extension: String,
    @SerializedName("image_width") val width: Int? = 0,
    @SerializedName("image_height") val height: Int? = 0,
    @SerializedName("image_date_gmt") val date: String? = "",
    @SerializedName("image_views") val views: Int? = 0,
    @SerializedName("image_likes") val likes: Int? = 0
) : Parcelable {
    /**
     * The order must match writeToParcel. A 0 flag gives null without reading a value: a null
     * width writes only 0, so the next read is height's flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(image_path)
        parcel.writeString(name)
        parcel.writeString(extension)

        // The flag keeps null apart from a real zero: width 0 writes 1 then 0, while a null width
        // writes 0 alone.
        if (width == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(width)
        }

        if (height == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }

        parcel.writeString(date)

        if (views == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(views)
        }

        if (likes == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(likes)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The Android framework looks this companion up by the name CREATOR when it unparcels an
     * Image.
     */
    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image = Image(parcel)
        override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
    }
}
