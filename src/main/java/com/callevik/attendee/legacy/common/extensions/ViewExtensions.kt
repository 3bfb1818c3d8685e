package com.callevik.attendee.legacy.common.extensions

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callevik.legacy.common.utilities.KeyboardUtils
import android.view.ViewGroup
import kotlin.reflect.KClass

/**
 * Digs into the view tree and finds a view that is instance of KClass T.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> View.findInViewTree(view: KClass<T>): T? {
  // The search starts at the root view, not this view, so it can return this view, a parent or a
  // sibling.
  return getAllChildrenBFS(this.rootView).firstOrNull { view.isInstance(it) } as T?
}

/**
 * It finds all the views in the viewtree.
 */
fun getAllChildrenBFS(v: View): List<View> {
  val visited = ArrayList<View>()
  val unvisited = ArrayList<View>()
  unvisited.add(v)
  while (!unvisited.isEmpty()) {
    // Taking from the front makes the order breadth-first, with the root first, although
    // removeAt(0) shifts the whole list.
    val child = unvisited.removeAt(0)
    visited.add(child)
    if (child !is ViewGroup) continue
    val childCount = child.childCount
    for (i in 0 until childCount) unvisited.add(child.getChildAt(i))
  }
  return visited
}

/** Hides the keyboard as soon as the user starts dragging the list (from the older copy of these extensions). */
fun RecyclerView.hideKeyboardWhenScrolling(context: Context?) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(view: RecyclerView, scrollState: Int) {
            if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                KeyboardUtils.hideKeyboard(context)
            }
        }
    })
}

