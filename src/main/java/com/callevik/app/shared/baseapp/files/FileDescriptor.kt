package com.callevik.app.shared.baseapp.files

import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.net.URLConnection

/**
 * Where a file that the app saves for the user goes: the media store collection it is inserted in
 * (Android Q and later) and the plain file it stands for (earlier releases, and the location shown).
 */
sealed class FileDescriptor(val name: String) {
    abstract val uri: Uri
    abstract val file: File

    /** The MIME type read from the file name's extension. */
    val type: String
        get() = URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream"

    /** The row inserted in the collection: pending until the download completes. */
    val contentValues: ContentValues
        get() = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, type)
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }

    /** A file in the public Downloads folder. */
    class Downloads(name: String) : FileDescriptor(name) {
        override val uri: Uri
            get() = MediaStore.Downloads.EXTERNAL_CONTENT_URI

        override val file: File
            get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name)
    }
}
