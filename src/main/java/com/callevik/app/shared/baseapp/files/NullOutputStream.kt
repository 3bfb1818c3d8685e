package com.callevik.app.shared.baseapp.files

import java.io.OutputStream

/** Where nothing is kept: what a file that could not be opened writes to. */
class NullOutputStream : OutputStream() {
    override fun write(b: Int) = Unit
}
