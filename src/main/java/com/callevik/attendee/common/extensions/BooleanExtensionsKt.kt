/*
 * Runs a block only when a nullable Boolean is exactly true or exactly false.
 */
package com.callevik.attendee.common.extensions

fun Boolean?.alsoIf(block: () -> Unit): Boolean {
	if (this == true) {
		block()
	}

	return this ?: false
}

fun Boolean?.alsoIfNot(block: () -> Unit) {
	if (this == false) {
		block()
	}
}
