// Stand-in for io.heap.core.HeapJsSettings of Heap's web view bridge
// (io.heap.core.web:webview-heapjs), which no registry here serves.
package io.heap.core

data class HeapJsSettings(
    val domain: String,
    val path: String,
    val secureOnly: Boolean,
)
