// PROBE (temporary): stands for com/callevik/attendee/legacy/common/extensions/CommonAdapterExtensions.kt until its part lands
package com.callevik.attendee.legacy.common.extensions

import com.callevik.attendee.legacy.common.adapters.CommonAdapter

/** Probe: the real one adds loading placeholder rows (part org). */
fun CommonAdapter.addEventLoadingRows(qty: Int = 4) {
}
