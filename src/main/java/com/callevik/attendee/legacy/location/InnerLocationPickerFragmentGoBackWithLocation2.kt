/*
 * Function object that holds chosen search parameters and, when applied to a picker fragment,
 * hands them to its goBackWithResult.
 */
package com.callevik.attendee.legacy.location

import com.callevik.legacy.models.search.SearchParameters

private class InnerLocationPickerFragmentGoBackWithLocation2(val searchParameters: SearchParameters) : Function1<InnerLocationPickerFragment, Unit> {
    override fun invoke(fragment: InnerLocationPickerFragment) {
        fragment.goBackWithResult(searchParameters)
    }
}
