/*
 * Derives a pass's download URL and file name, each computed once on first access.
 */
package com.callevik.platform.models

class PassbookEntry(
    private val event: String,
    private val barcode: String,
    private val host: String,
    val name: String
) {
    val hasName: Boolean by lazy {
        name.isNotEmpty()
    }
    val url: String by lazy {
        "$host/passes/$barcode/$event/"
    }
    val fileName: String by lazy {
        // Name "A B" with barcode "7" gives "A_B_7.pkpass"; only spaces are replaced.
        if (name.isEmpty()) {
            "callevik_pass_${event}_$barcode.pkpass"
        } else {
            "${name.replace(" ", "_")}_$barcode.pkpass"
        }
    }
}
