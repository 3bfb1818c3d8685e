package com.callevik.shared.fragments

import java.lang.annotation.Inherited

/**
 * Marks a `CommonFragment` that should be displayed in portrait orientation.
 */
@Inherited
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class PortraitFragment
