/*
 * Producer that always returns the fragment it was built with.
 */
package com.callevik.attendee.legacy.search

import androidx.fragment.app.Fragment

private class FragmentSelfProducer(private val fragment: Fragment): () -> Fragment {

  override fun invoke(): Fragment = fragment
}
