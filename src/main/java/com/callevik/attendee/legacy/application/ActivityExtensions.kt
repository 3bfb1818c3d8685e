/*
 * Stores the chosen search location and, as its change callback, clears the main activity's feed
 * state so the feed is rebuilt.
 */
package com.callevik.attendee.legacy.application

import android.app.Activity

import com.callevik.attendee.legacy.activities.InnerMainActivity
import com.callevik.legacy.models.search.SearchParameters

fun Activity.setAppLocation(searchParameters: SearchParameters) {
    // The callback does nothing when feedState is null.
    searchParameters.storeLocation(context = this, onChanged = {
        InnerMainActivity.MainActivity.fromContext(this).feedState?.clear()
    })
}
