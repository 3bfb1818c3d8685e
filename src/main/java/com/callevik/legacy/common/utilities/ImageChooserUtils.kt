/*
 * Builds camera and gallery intents and reads back the chosen image. The camera writes its photo
 * to a fixed capture file in a pictures subfolder of this app's external files directory. When the
 * result intent carries no data, getInputStream falls back to that same file, so the camera intent
 * and the read both depend on getCaptureFile naming the same path.
 */
package com.callevik.legacy.common.utilities

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.callevik.legacy.common.logs.ELog
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

class ImageChooserUtils {
    companion object {

        /**
         * Camera intent that writes the photo into the capture file through this app's
         * FileProvider (authority: package name + ".provider").
         */
        fun cameraIntent(context: Context): Intent {
            val pictureActionIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val file = getCaptureFile(context)
            // These grants let the camera app write the photo through the content URI.
            pictureActionIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            pictureActionIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            return pictureActionIntent
        }

        fun galleryIntent(): Intent {
            val galleryImageIntent = Intent(Intent.ACTION_GET_CONTENT)
            galleryImageIntent.addCategory(Intent.CATEGORY_OPENABLE)
            galleryImageIntent.type = "image/*"
            return galleryImageIntent
        }

        /**
         * The picked image (the intent's data) or, with no data, the capture file; null when
         * neither can be opened.
         */
        fun getInputStream(context: Context, intent: Intent?): InputStream? {
            try {
                val imageUri = intent?.data
                return if (imageUri != null) {
                    context.contentResolver.openInputStream(imageUri)
                } else {
                    // With no data URI, the result is treated as a camera capture and the stream
                    // is read from the capture file.
                    FileInputStream(getCaptureFile(context))
                }
            } catch (e: FileNotFoundException) {
                ELog.w("Image capture was not found", e)
            } catch (e: SecurityException) {
                ELog.w("Image was deleted", e)
            }
            return null
        }

        /**
         * Because the name is fixed, each capture replaces the previous one.
         */
        private fun getCaptureFile(context: Context): File = File(getTempImageFolder(context), "temp_capture.jpg")

        fun getTempImageFolder(context: Context): File? {

            // The !! throws when getExternalFilesDir returns null, which happens when shared
            // storage is unavailable.
            val floder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath +
                    "/com.callevik.legacy.common"
            val folder = File(floder)

            if (!folder.exists()) {
                val result = folder.mkdirs()
                if (result) {
                    // A .nomedia file tells the media scanner not to index the folder. It is only
                    // attempted right after the folder has been created.
                    val nomediaFile = File(folder, ".nomedia")
                    try {
                        nomediaFile.createNewFile()
                    } catch (e: IOException) {
                        ELog.e("Can't create nomedia file", e)
                    }
                } else {
                    // Callers get null when the folder is missing and mkdirs fails.
                    return null
                }
            }

            // Once the folder holds 10 or more files, drop the first one by path order
            val existingFiles = folder.listFiles()
            // Only one file is removed per call, so a folder with 12 entries still holds 11
            // afterwards. The .nomedia file counts toward the limit.
            if (existingFiles != null && existingFiles.size >= 10) {
                val list = mutableListOf<String>()
                for (f in existingFiles) {
                    list.add(f.absolutePath)
                }
                // This is a plain character-by-character string order, so "b10.jpg" sorts before
                // "b9.jpg".
                list.sortWith { o1, o2 -> o1.compareTo(o2) }

                val f = File(list[0])
                f.delete()
            }

            return folder
        }
    }
}
