/*
 * Declares an empty Parcelable model whose static Android CREATOR is built by
 * GsonParcelable.Creator for this class.
 */
package com.callevik.legacy.models.dashboard

import android.os.Parcelable

import com.callevik.legacy.models.network.GsonParcelable

class EventStatistics : GsonParcelable() {

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(EventStatistics::class.java)
	}
}
