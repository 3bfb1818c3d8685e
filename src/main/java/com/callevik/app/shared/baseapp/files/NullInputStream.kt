package com.callevik.app.shared.baseapp.files

import java.io.InputStream

/** A stream with nothing in it: read at its end at once. */
class NullInputStream : InputStream() {
    override fun read(): Int = -1
}
