/*
 * Declares a suspending operator invoke that returns a Boolean, so implementations are called like
 * functions.
 */
package com.callevik.legacy.common

interface ShouldBlockContent {
    suspend operator fun invoke() : Boolean
}
