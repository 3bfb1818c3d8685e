/*
 * Single-method check, callable like a function, answering whether contacts exist.
 */
package com.callevik.android.features.socialgraph.core.data.repository

public fun interface HasContacts {
    public operator fun invoke(): Boolean
}
