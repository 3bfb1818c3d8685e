/*
 * Declares an empty interface with no members for types to implement.
 */
package com.callevik.android.ui

interface Placeholder
