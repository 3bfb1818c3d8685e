/*
 * String callback for the search view: whatever text arrives, it sets the search text color to the
 * blue UI color and clears the fragment's adapter.
 */
package com.callevik.attendee.legacy.location

import android.content.Context
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.legacy.components.ui.CustomTypeFaceEditText

private class InnerLocationPickerFragmentSetSearchViewBehavior1(val searchView: CustomTypeFaceEditText, val context: Context, val fragment: InnerLocationPickerFragment) : Function1<String, Unit> {
    override fun invoke(it: String) {
        searchView.setTextColor(ContextCompat.getColor(context, R.color.ui_blue))
        fragment.adapter.clear()
    }
}
