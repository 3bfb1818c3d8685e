/*
 * Shows a modal with two buttons: one closes it, the other logs an analytics click, closes the
 * modal and starts the Facebook connection from the hosting activity. The companion builds the
 * screen description used to open it, carrying the analytics category.
 */
package com.callevik.attendee.fragments

import android.view.LayoutInflater
import android.view.ViewGroup

import com.callevik.attendee.databinding.FacebookModalFragmentBinding
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.ModalFragment
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.FacebookUtils
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent

@ModalFragment
class FacebookModalFragment : CommonFragment<FacebookModalFragmentBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FacebookModalFragmentBinding {
        return FacebookModalFragmentBinding.inflate(inflater, container, false).apply {
            dismiss.setOnClickListener {
                goBack()
            }

            connect.setOnClickListener {
                // The activity is read before goBack() runs, so the connection gets the activity
                // the fragment was in when clicked; the !! throws if the fragment was already
                // detached.
                val activity = this@FacebookModalFragment.activity
                logGAEvent(Analytics.GAAction.CLICK_FACEBOOK_CONNECT, "Modal")
                goBack()
                FacebookUtils.connectToFacebook(activity!!)
            }
        }
    }

    companion object {
        @JvmStatic
        fun screenBuilder(category: Analytics.GACategory): ScreenBuilder {
            return ScreenBuilder(FacebookModalFragment::class.java)
                .setGaCategory(category)
        }
    }
}
