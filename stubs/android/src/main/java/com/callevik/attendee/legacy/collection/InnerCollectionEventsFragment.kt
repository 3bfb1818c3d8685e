// PROBE (temporary): stands for com/callevik/attendee/legacy/collection/InnerCollectionEventsFragment.kt until its part lands
package com.callevik.attendee.legacy.collection

import androidx.fragment.app.Fragment
import com.callevik.shared.utilities.ScreenBuilder

abstract class InnerCollectionEventsFragment : Fragment() {
    class CollectionEventsFragment : Fragment() {
        companion object {
            fun screenBuilder(collectionId: String, shouldFollowCollection: Boolean = false) =
                ScreenBuilder(CollectionEventsFragment::class.java)
                    .putExtra("collectionId", collectionId)
                    .putExtra("followCollection", shouldFollowCollection)
        }
    }
}
