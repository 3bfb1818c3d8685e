/*
 * Slides a view along translationY between yOffset and its resting place, using one 300 ms
 * animator per direction; asking for one direction while the other is still running reverses the
 * running one.
 */
package com.callevik.android.ui.animators

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class AppearFromBottomAnimator(
    view: View,
    yOffset: Float
) {
    private val appearingAnimator: ObjectAnimator = ObjectAnimator.ofFloat(view, "translationY", yOffset, 0f).apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 300
        setAutoCancel(true)
    }
    private val disappearingAnimator: ObjectAnimator = ObjectAnimator.ofFloat(view, "translationY", 0f, yOffset).apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 300
        setAutoCancel(true)
    }

    fun animateAppearance() {
        // Reversing a running disappearance carries on from the view's current offset rather than
        // restarting at yOffset.
        if (disappearingAnimator.isStarted) {
            disappearingAnimator.reverse()
        } else {
            appearingAnimator.start()
        }
    }

    fun animateDisappearance() {
        if (appearingAnimator.isStarted) {
            appearingAnimator.reverse()
        } else {
            disappearingAnimator.start()
        }
    }

    companion object
}
