/*
 * Writes image bytes to storage and chooses the method by Android version. On Android 10 and later
 * it creates a MediaStore image entry under Pictures and streams the bytes into it. Older versions
 * write a plain file into the app's external Downloads folder and return a file URI.
 */
package com.valvonix.partners.domain.interactor

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object SaveFileInteractor {

    @Throws(IOException::class)
    fun saveImageToGallery(
        context: Context,
        decodedBytes: ByteArray,
        fileName: String
    ): Uri? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/")
            }

            // insert can return null. In that case nothing is written and null is returned to the
            // caller.
            val imageUri: Uri? = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )

            imageUri?.also { outputUri ->
                context.contentResolver.openOutputStream(outputUri)?.use {
                    it.write(decodedBytes)
                }
            }

            return imageUri
        } else {
            val directory: File = File(
                context.getExternalFilesDir(null),
                Environment.DIRECTORY_DOWNLOADS
            )
            // The result of mkdirs is not checked. If the folder is still missing,
            // FileOutputStream throws an IOException, which propagates as declared.
            if (!directory.exists()) directory.mkdirs()

            val jpegFile = File(directory, fileName)
            FileOutputStream(jpegFile).use { it.write(decodedBytes) }

            return Uri.fromFile(jpegFile)
        }
    }
}
