package engine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File

/**
 * Compresses each picked picture: at most 1080 pixels on its longer side, re-encoded in its own format (PNG stays
 * PNG, else JPEG at quality 80) into the cache. A picture that cannot be read is passed on as it was.
 */
class ImageCompressEngine : CompressFileEngine {
    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener) {
        source.forEach { uri -> call.onCallback(uri.toString(), compress(context, uri)) }
    }

    private fun compress(context: Context, uri: Uri): String? = try {
        val bitmap = context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }!!
        val scale = minOf(1f, 1080f / maxOf(bitmap.width, bitmap.height))
        val scaled = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1),
            (bitmap.height * scale).toInt().coerceAtLeast(1), true)
        val png = context.contentResolver.getType(uri) == "image/png" || uri.toString().lowercase().endsWith(".png")
        val out = File(context.cacheDir, "compress_${System.currentTimeMillis()}${if (png) ".png" else ".jpg"}")
        out.outputStream().use { scaled.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 80, it) }
        out.absolutePath
    } catch (e: Exception) {
        null
    }
}
