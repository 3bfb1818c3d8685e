/*
 * Marker interface bounding the action type a `Store` accepts through `event()`.
 */
package com.callevik.android.configuration.arch

interface Action
