/*
 * Saves an ImageView's image to a file, loads drawables by resource id, and builds
 * GradientDrawables from color resources or random colors. saveDrawable copies the view's
 * drawable, then writes either a compressed bitmap or a Glide GIF's raw bytes. It reports the
 * outcome as a Boolean instead of passing on IO failures. The gradient builders resolve each color
 * id through ColorResolver before use.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap.CompressFormat
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.load.resource.gif.GifDrawable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Random

object DrawableUtils {
    fun saveDrawableAsPng(gifFile: File?, gifImageView: ImageView?): Boolean {
        return saveDrawable(gifFile, gifImageView, CompressFormat.PNG)
    }

    fun saveDrawable(gifFile: File?, gifImageView: ImageView?, format: CompressFormat?): Boolean {
        if (gifImageView == null || gifImageView.drawable == null) {
            return false
        }
        // A drawable without a constant state can't be copied, so the save stops here with false.
        val constantState = gifImageView.drawable.constantState
        if (constantState == null) {
            return false
        }
        // Copying through the constant state leaves the view's own drawable untouched. mutate
        // stops changes to the copy from reaching other drawables that share the state.
        val drawable = constantState.newDrawable().mutate()
        if (drawable is BitmapDrawable) {
            val resultBitmap = drawable.bitmap
            var out: FileOutputStream? = null
            try {
                out = FileOutputStream(gifFile)
                // Quality 100 is the highest setting; PNG is lossless and ignores it.
                resultBitmap.compress(format!!, 100, out)
                out.close()
                return true
            } catch (e: IOException) {
                Log.e("app", e.message!!)
            } finally {
                if (out != null) {
                    try {
                        out.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        } else if (drawable is GifDrawable) {
            // GifDrawable holds the encoded GIF data, so those bytes are written as they are,
            // without re-encoding.
            val byteBuffer = drawable.buffer
            return try {

                // Rewind and copy the whole buffer
                byteBuffer.rewind()
                // After rewind, remaining equals the limit, so the array covers the whole buffer
                // from index 0. The bulk get then moves the position to the limit.
                val bytes = ByteArray(byteBuffer.remaining())
                byteBuffer[bytes]
                FileOutputStream(gifFile).use { fos -> fos.write(bytes, 0, bytes.size) }
                true
            } catch (t: Throwable) {
                t.printStackTrace()
                false
            }
        }
        // Any other drawable type, or a bitmap write that failed, ends here with false.
        return false
    }

    fun getDrawable(context: Context?, res: Int): Drawable? {
        // Resource id 0 never names a resource, so it and a missing context both give null.
        if (res == 0) {
            return null
        }
        return if (context == null) {
            return null
        } else ResourcesCompat.getDrawable(context.resources, res, null)
    }

    @Suppress("SameParameterValue")
    fun createGradient(
            context: Context, cornerRadius: Float,
            vararg colors: Int
    ): GradientDrawable? {
        // The gradient runs diagonally from the top-left to the bottom-right.
        return createGradientWithOrientation(context, cornerRadius, GradientDrawable.Orientation.TL_BR, *colors)
    }

    fun createGradientWithOrientation(
            context: Context, cornerRadius: Float?,
            orientation: GradientDrawable.Orientation, vararg colors: Int
    ): GradientDrawable? {
        // With no colors there is nothing to draw: createGradient(context, 8f) returns null.
        if (colors.isEmpty()) return null
        val colorList: MutableList<Int> = ArrayList(colors.size)
        for (color in colors) {
            val colorInt = ColorResolver.resolveColor(context, color)
            colorList.add(colorInt)
        }
        var c = colorList.toIntArray()
        if (c.isEmpty()) return null
        // A gradient takes two or more colors, so a single color is doubled to give a flat fill:
        // one red id becomes [red, red].
        if (c.size == 1)
            c = intArrayOf(c[0], c[0])
        val drawable = GradientDrawable()
        drawable.colors = c
        // A null radius leaves the default square corners.
        if (cornerRadius != null) {
            drawable.cornerRadius = cornerRadius
        }
        drawable.orientation = orientation
        return drawable
    }

    fun createRandomGradient():GradientDrawable {
        return createRandomShape(null, null)
    }

    fun createRandomShape(width: Int?, height: Int?):GradientDrawable{
        val shapeDrawable = GradientDrawable()
        shapeDrawable.shape = GradientDrawable.RECTANGLE
        // The size is set only when both sides are given; otherwise the shape takes whatever
        // bounds it is drawn into.
        if(width != null && height != null)
            shapeDrawable.setSize(width, height)
        val random = Random()
        // The color is fully opaque, with each RGB channel drawn from 0 to 255. The 3px stroke
        // uses the same color, so the border blends into the fill.
        val color = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256))
        shapeDrawable.setColor(color)
        shapeDrawable.setStroke(3, color)
        return shapeDrawable
    }

}
