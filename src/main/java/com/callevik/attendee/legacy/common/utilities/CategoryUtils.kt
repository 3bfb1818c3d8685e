/*
 * Declares only a prefix constant that is private to this file.
 */
package com.callevik.attendee.legacy.common.utilities

private const val PREFIX = "CallevikCategory/"
