/*
 * Creates a MediaStore entry for a file and writes through it. The descriptor's uri and
 * contentValues are used to insert a row; the output stream opens on that row. complete() sets
 * IS_PENDING to 0. close() deletes the row if IS_PENDING is still not 0. If the insert fails, uri
 * becomes Uri.EMPTY and writes go nowhere.
 */
package com.callevik.app.shared.baseapp.files

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.callevik.android.language.core.booleans.orFalse
import com.callevik.android.language.core.orElse
import java.io.File
import java.io.OutputStream

internal class QSavableFile(
    private val context: Context,
    private val file: FileDescriptor,
) : SavableFile {
    private val resolver: ContentResolver by lazy { context.contentResolver }

    /**
     * The row is inserted the first time uri is read, and reading stream, location, valid,
     * completed, complete() or close() all read uri.
     */
    override val uri by lazy {
        resolver.insert(file.uri, file.contentValues) orElse { Uri.EMPTY }
    }

    private val type = file.type

    override val stream: OutputStream by lazy {
        // If there is no row, or openOutputStream returns null, a NullOutputStream is used
        // instead, and valid reports false.
        uri.takeIf { it != Uri.EMPTY }?.let(resolver::openOutputStream) orElse { NullOutputStream() }
    }

    /**
     * A missing row, a failed query or an empty cursor all count as not completed.
     */
    internal val completed: Boolean
        get() = uri.takeIf { it != Uri.EMPTY }?.let {
            resolver.query(it, arrayOf(MediaStore.MediaColumns.IS_PENDING), null, null, null)
                ?.use { cursor ->
                    cursor.moveToFirst() && cursor
                        .getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.IS_PENDING)) == 0
                } ?: false
        }.orFalse()

    override val location: File
        get() = uri
            ?.let { uri ->
                context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null).use {
                    when {
                        it != null && it.moveToFirst() ->
                            File(it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)))
                        else -> file.file
                    }
                }
            } orElse { file.file }


    override val valid: Boolean
        get() = !(stream is NullOutputStream)

    override fun complete() {
        uri?.let {
            resolver.update(
                it,
                ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) },
                null,
                null
            )
        }
    }

    fun delete() {
        uri.takeIf { it != Uri.EMPTY }?.let { resolver.delete(it, null, null) }
    }

    /**
     * Call complete() before close(), or close() deletes the row.
     */
    override fun close() {
        if (!completed) {
            delete()
        }
    }
}
