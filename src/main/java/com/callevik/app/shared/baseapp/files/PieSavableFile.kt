package com.callevik.app.shared.baseapp.files

import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Before Android Q: the file is written straight to its place in the public folder; a file that
 * is not completed is removed when closed.
 */
internal class PieSavableFile(
    private val file: FileDescriptor,
) : SavableFile {
    private var completed = false

    override val uri: Uri? by lazy { Uri.fromFile(file.file) }

    override val stream: OutputStream by lazy {
        runCatching {
            file.file.parentFile?.mkdirs()
            FileOutputStream(file.file) as OutputStream
        }.getOrElse { NullOutputStream() }
    }

    override val location: File
        get() = file.file

    override val valid: Boolean
        get() = stream !is NullOutputStream

    override fun complete() {
        completed = true
    }

    override fun close() {
        if (!completed) {
            file.file.delete()
        }
    }
}
