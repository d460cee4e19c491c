/*
 * Stands in for the picture selector's crop screen. It cuts the largest centred square from the
 * source image and saves it to the selector's destination. It then reports back through the
 * fragment's onActivityResult: RESULT_OK with the output extras, or the crop-error code with no
 * data.
 */
package engine

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.engine.CropFileEngine

/**
 * Crops a picked picture to the centred square (an avatar), written to the selector's destination, and answers the
 * selector as a crop screen would.
 */
class ImageCropEngine : CropFileEngine {
    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>, requestCode: Int) {
        val context = fragment.requireContext()
        val result = try {
            // A stream that cannot be decoded gives a null bitmap, and the !! turns that into an
            // exception the catch maps to the error result.
            val bitmap = context.contentResolver.openInputStream(srcUri).use { BitmapFactory.decodeStream(it) }!!
            val side = minOf(bitmap.width, bitmap.height)
            // Example: a 400×300 picture gives side 300 and origin (50, 0), trimming 50 pixels
            // from each side.
            val square = Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
            val png = destinationUri.toString().lowercase().endsWith(".png")
            context.contentResolver.openOutputStream(destinationUri).use {
                square.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 90, it!!)
            }
            Intent().putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
                .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, side).putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, side)
                .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 1f)
        } catch (e: Exception) {
            null
        }
        @Suppress("DEPRECATION")
        fragment.onActivityResult(requestCode, if (result != null) Activity.RESULT_OK else Crop.RESULT_CROP_ERROR, result)
    }
}
