/*
 * Same shape: an argument-free Boolean query, called directly through operator invoke.
 */
package com.callevik.android.features.eventdetail.domain.di

interface EventDataFromBFFEnabled {
    operator fun invoke(): Boolean
}
