/*
 * Stores the search location through this activity, passing a callback that clears the main
 * activity's feed state if it exists.
 */
package com.callevik.attendee.application

import android.app.Activity
import com.callevik.attendee.activities.InnerMainActivity
import com.callevik.models.search.SearchParameters

fun Activity.setAppLocation(searchParameters: SearchParameters) {
    searchParameters.storeLocation(context = this) {
        InnerMainActivity.MainActivity.fromContext(this).feedState?.clear()
    }
}
