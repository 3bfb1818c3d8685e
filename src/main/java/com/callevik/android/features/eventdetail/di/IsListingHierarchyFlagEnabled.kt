/*
 * Callable abstraction that reports whether the listing hierarchy flag is on.
 */
package com.callevik.android.features.eventdetail.di

interface IsListingHierarchyFlagEnabled { operator fun invoke(): Boolean }
