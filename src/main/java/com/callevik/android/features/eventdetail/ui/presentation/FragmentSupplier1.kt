/*
 * Function value that returns the fragment it was constructed with, unchanged.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import androidx.fragment.app.Fragment

internal class FragmentSupplier1(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
