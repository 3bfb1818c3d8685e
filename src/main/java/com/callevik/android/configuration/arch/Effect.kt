/*
 * Marker interface with no members; implementing types share only this type.
 */
package com.callevik.android.configuration.arch

interface Effect
