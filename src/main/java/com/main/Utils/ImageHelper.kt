/*
 * Shrinks a bitmap and runs the RenderScript intrinsic blur over the smaller copy, giving back a
 * new mutable ARGB_8888 bitmap that the caller owns.
 */
package com.main.Utils

import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

object ImageHelper {

    /** Scales the bitmap by scale, then blurs it with the given radius (RenderScript allows 0 to 25). */
    fun blurAndScale(bitmap: Bitmap, radius: Float, scale: Float, rs: RenderScript): Bitmap {
        // maxOf keeps each side at least one pixel: a 100-pixel width at scale 0.004 gives 0.4,
        // truncated to 0, then raised to 1.
        val width = maxOf(1, (bitmap.width * scale).toInt())
        val height = maxOf(1, (bitmap.height * scale).toInt())
        // The copy is mutable, so copyTo can write the blurred pixels back into it.
        val scaled = Bitmap.createScaledBitmap(bitmap, width, height, true).copy(Bitmap.Config.ARGB_8888, true)
        val input = Allocation.createFromBitmap(rs, scaled)
        val output = Allocation.createTyped(rs, input.type)
        val blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        blur.setRadius(radius)
        blur.setInput(input)
        blur.forEach(output)
        output.copyTo(scaled)
        input.destroy()
        output.destroy()
        blur.destroy()
        return scaled
    }
}
