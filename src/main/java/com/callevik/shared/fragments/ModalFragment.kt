package com.callevik.shared.fragments

import java.lang.annotation.Inherited

/**
 * Marks a fragment that is shown with a "modal" look and feel.
 */
@Inherited
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ModalFragment
