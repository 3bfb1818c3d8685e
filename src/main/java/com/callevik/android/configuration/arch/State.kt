/*
 * Marker interface bounding the state type a `Store` holds and exposes.
 */
package com.callevik.android.configuration.arch

interface State
