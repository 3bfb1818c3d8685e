package com.callevik.legacy.common.utilities

import android.content.Context
import android.os.Environment
import com.callevik.legacy.common.logs.ELog
import java.io.File
import java.io.IOException

class ImageChooserUtils {
    companion object {

        /**
         * Returns null only when the folder is missing and cannot be created; a missing pictures
         * directory throws instead.
         */
        fun getTempImageFolder(context: Context): File? {

            val floder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath +
                    "/com.callevik.legacy.common"
            val folder = File(floder)

            if (!folder.exists()) {
                val result = folder.mkdirs()
                if (result) {
                    // Created only alongside a fresh folder; a failure is logged and the folder is
                    // still returned.
                    val nomediaFile = File(folder, ".nomedia")
                    try {
                        nomediaFile.createNewFile()
                    } catch (e: IOException) {
                        ELog.e("Can't create nomedia file", e)
                    }
                } else {
                    return null
                }
            }

            // Once the folder holds 10 or more files, drop the first one by path order
            val existingFiles = folder.listFiles()
            // At most one file is removed per call, so the count can stay above 10.
            if (existingFiles != null && existingFiles.size >= 10) {
                val list = mutableListOf<String>()
                for (f in existingFiles) {
                    list.add(f.absolutePath)
                }
                // Plain string comparison, so "img10" sorts before "img9".
                list.sortWith { o1, o2 -> o1.compareTo(o2) }

                val f = File(list[0])
                f.delete()
            }

            return folder
        }
    }
}
