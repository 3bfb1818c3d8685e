package com.callevik.android.ui.lists

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * A LazyListState that also knows at which index each keyed item of its IndexedLazyColumn sits, so
 * a screen can scroll to an item by its key.
 */
class IndexedLazyListState(val listState: LazyListState) {
    internal val indexOfKey = mutableMapOf<Any, Int>()

    val layoutInfo: LazyListLayoutInfo
        get() = listState.layoutInfo

    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) =
        listState.animateScrollToItem(index, scrollOffset)

    /** Scrolls to the item with this key; a key the list does not hold leaves the list where it is. */
    suspend fun animateScrollToItem(key: Any, scrollOffset: Int) {
        indexOfKey[key]?.let { listState.animateScrollToItem(it, scrollOffset) }
    }
}

@Composable
fun rememberIndexedLazyListState(): IndexedLazyListState {
    val listState = rememberLazyListState()
    return remember(listState) { IndexedLazyListState(listState) }
}

/**
 * A LazyColumn that records the index of every keyed item in its state.
 */
@Composable
fun IndexedLazyColumn(
    modifier: Modifier = Modifier,
    state: IndexedLazyListState,
    content: LazyListScope.() -> Unit,
) {
    LazyColumn(modifier = modifier, state = state.listState) {
        state.indexOfKey.clear()
        IndexingLazyListScope(this, state.indexOfKey).content()
    }
}

private class IndexingLazyListScope(
    private val scope: LazyListScope,
    private val indexOfKey: MutableMap<Any, Int>,
) : LazyListScope {
    private var count = 0

    override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) {
        if (key != null) indexOfKey[key] = count
        count++
        scope.item(key, contentType, content)
    }

    override fun items(
        count: Int,
        key: ((index: Int) -> Any)?,
        contentType: (index: Int) -> Any?,
        itemContent: @Composable LazyItemScope.(index: Int) -> Unit,
    ) {
        if (key != null) repeat(count) { indexOfKey[key(it)] = this.count + it }
        this.count += count
        scope.items(count, key, contentType, itemContent)
    }

    @ExperimentalFoundationApi
    override fun stickyHeader(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) {
        if (key != null) indexOfKey[key] = count
        count++
        scope.stickyHeader(key, contentType, content)
    }
}
