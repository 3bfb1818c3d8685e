package com.callevik.attendee.common.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.callevik.common.logs.ELog
import com.callevik.common.utilities.KeyboardUtils
import com.google.android.material.appbar.AppBarLayout

/** For every view, keep track of the animations going over it so that later we can cancel
 * them and start the new one with the already existing value by mapping in the view
 * and then removing it once the animation finishes.
 */
private val viewAnimations = mutableMapOf<View, AnimatorSet>()

/** Scales the view and translates it vertically, cancelling any animation already running on it. */
fun View.animateTopTranslate(
    start: Float,
    target: Float,
    yStart: Float,
    yEnd: Float,
    duration: Long = 300L,
    callback: (() -> Unit)? = null,
) {
    val scaleHeight = ObjectAnimator.ofFloat(this, "scaleY", start, target)
    val scaleWidth = ObjectAnimator.ofFloat(this, "scaleX", start, target)
    val yTranslate = ValueAnimator.ofFloat(yStart, yEnd)
    val animationSet = AnimatorSet()

    // Only the translation animator carries the end listener, so the callback and map cleanup run
    // once for the whole set.
    yTranslate.addUpdateListener { translationY = it.animatedValue as Float }
    yTranslate.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            callback?.invoke()
            if (viewAnimations[this@animateTopTranslate] != null) {
                viewAnimations.remove(this@animateTopTranslate)
            }

        }

        // Cancelling the previous set runs its end callback, which removes the view's entry, so
        // this set is stored after that cancel.
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            viewAnimations[this@animateTopTranslate]?.let {
                it.cancel()
                ELog.i("canceling animation")
            }
            viewAnimations[this@animateTopTranslate] = animationSet
        }
    })

    val totalDuration = duration
    scaleHeight.duration = totalDuration
    scaleWidth.duration = totalDuration
    yTranslate.duration = totalDuration

    // Pivot is set in pixels, so 0.5 scales about a point near the view's top-left corner rather
    // than its centre.
    pivotX = 0.5f
    pivotY = 0.5f
    animationSet.playTogether(scaleHeight, scaleWidth, yTranslate)

    animationSet.start()
}

/**
 * Same as the vertical version, with a horizontal translation running alongside under the same
 * duration.
 */
fun View.animateTopTranslate(
    start: Float,
    target: Float,
    yStart: Float,
    yEnd: Float,
    xStart: Float,
    xEnd: Float,
    duration: Long = 300L,
    callback: (() -> Unit)? = null,
) {
    val scaleHeight = ObjectAnimator.ofFloat(this, "scaleY", start, target)
    val scaleWidth = ObjectAnimator.ofFloat(this, "scaleX", start, target)
    val yTranslate = ValueAnimator.ofFloat(yStart, yEnd)
    val xTranslate = ValueAnimator.ofFloat(xStart, xEnd)
    val animationSet = AnimatorSet()

    xTranslate.addUpdateListener { translationX = it.animatedValue as Float }
    yTranslate.addUpdateListener { translationY = it.animatedValue as Float }
    // The horizontal animator has no listener; the vertical one drives the callback and the map
    // entry for both.
    yTranslate.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)

            callback?.invoke()
            if (viewAnimations[this@animateTopTranslate] != null) {
                viewAnimations.remove(this@animateTopTranslate)
            }

        }

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)

            // The old set is cancelled before this one replaces it in the map, so only the newest
            // animation holds the view's entry.
            viewAnimations[this@animateTopTranslate]?.let {
                ELog.i("canceling animation")
                it.cancel()
            }
            viewAnimations[this@animateTopTranslate] = animationSet
        }
    })

    val totalDuration = duration
    scaleHeight.duration = totalDuration
    scaleWidth.duration = totalDuration
    yTranslate.duration = totalDuration
    xTranslate.duration = totalDuration

    pivotX = 0.5f
    pivotY = 0.5f
    animationSet.playTogether(scaleHeight, scaleWidth, yTranslate, xTranslate)

    animationSet.start()
}

val View.absoluteY: Int get() {
    val location = IntArray(2)
    // Index 0 is x and index 1 is y in screen coordinates.
    getLocationOnScreen(location)
    return location[1]
}

/** Returns the Y height of this view relative to its parent's top. */
fun View.getRelativeTop(): Int {
    val rect = Rect()
    getDrawingRect(rect)
    // Throws if the parent is not a ViewGroup, including a detached view with no parent.
    val parent = parent as ViewGroup
    parent.offsetDescendantRectToMyCoords(this, rect)
    return rect.top
}

/** Attaches a view to the right side of a toolbar */
fun Toolbar.attachToRight(v: View) {
    // The view is added first so that its layout params are Toolbar.LayoutParams before the cast.
    addView(v)
    (v.layoutParams as Toolbar.LayoutParams).gravity = Gravity.RIGHT
}

/** Attaches a view to the left side of a toolbar */
fun Toolbar.attachToLeft(v: View) {
    addView(v)
    (v.layoutParams as Toolbar.LayoutParams).gravity = Gravity.LEFT
}

/** Hides the keyboard as soon as the user starts dragging the list. */
fun RecyclerView.hideKeyboardWhenScrolling(context: Context?) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(view: RecyclerView, scrollState: Int) {
            if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                KeyboardUtils.hideKeyboard(context)
            }
        }
    })
}

/** Defines whether or not we're allowed to move the collapsing toolbar. */
fun AppBarLayout.enableScrolling(isEnabled: Boolean) {
    val params = this.layoutParams as CoordinatorLayout.LayoutParams
    val behavior = params.behavior as AppBarLayout.Behavior
    // The behavior must already be an AppBarLayout.Behavior or the cast throws; isEnabled is fixed
    // at call time, so change it by calling again.
    behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
            return isEnabled
        }
    })
}

/**
 * Kotlin extension that returns the first view of a given view type in the view tree
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> View.findInViewTree(view: kotlin.reflect.KClass<T>): T? {
    // Searches from the root, so it can return a view outside this view's subtree, or this view
    // itself.
    val root: View = rootView
    val all = getAllChildrenBFS(root) //all views of the hierarchy
    return all.firstOrNull { view.isInstance(it) } as? T
}

fun getAllChildrenBFS(v: View): List<View> {
    val visited = ArrayList<View>()
    val unvisited = ArrayList<View>()
    unvisited.add(v)
    while (!unvisited.isEmpty()) {
        // Removing from the front of an ArrayList is linear, so a large tree costs quadratic time;
        // the front removal keeps breadth-first order.
        val child = unvisited.removeAt(0)
        visited.add(child)
        if (child !is ViewGroup) continue
        val children = (0 until child.childCount).map { child.getChildAt(it) }
        unvisited.addAll(children)
    }
    return visited
}
