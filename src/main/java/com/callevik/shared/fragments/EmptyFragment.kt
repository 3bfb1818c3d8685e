/*
 * Defines a fragment with no behaviour that just inflates EmptyFragmentBinding, plus a
 * ScreenBuilder factory that opens it under the TEST analytics category.
 */
package com.callevik.shared.fragments

import android.view.LayoutInflater
import android.view.ViewGroup

import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.databinding.EmptyFragmentBinding
import com.callevik.shared.utilities.ScreenBuilder

class EmptyFragment : CommonFragment<EmptyFragmentBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EmptyFragmentBinding {
        // Passing false leaves attaching the view to the container to the fragment framework.
        return EmptyFragmentBinding.inflate(inflater, container, false)
    }

    companion object {
        fun screenBuilder(): ScreenBuilder = ScreenBuilder(EmptyFragment::class.java)
            .setAnalyticsCategory(AnalyticsCategory.TEST)
    }
}
