/*
 * Defines a closeable target for saving a file. The invoke factory picks QSavableFile on Android Q
 * and later, and PieSavableFile on older versions.
 */
package com.callevik.app.shared.baseapp.files

import android.content.Context
import android.net.Uri
import android.os.Build
import java.io.Closeable
import java.io.File
import java.io.OutputStream

interface SavableFile : Closeable {
    val uri: Uri?
    val stream: OutputStream
    val location: File
    val valid: Boolean

    fun complete()

    companion object {
        operator fun invoke(context: Context, file: FileDescriptor): SavableFile =
            when {
                // Only the Q implementation needs the context.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> QSavableFile(
                    context,
                    file
                )
                else -> PieSavableFile(file)
            }
    }
}
