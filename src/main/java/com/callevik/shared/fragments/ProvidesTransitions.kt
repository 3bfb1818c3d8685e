package com.callevik.shared.fragments

import androidx.annotation.AnimatorRes

/** Declares the enter and exit animations of a screen. */
interface ProvidesTransitions {
    /**
     * The getter is annotated, so implementations must return an animator resource id.
     */
    @get:AnimatorRes
    val enterAnimation: Int

    @get:AnimatorRes
    val exitAnimation: Int
}
