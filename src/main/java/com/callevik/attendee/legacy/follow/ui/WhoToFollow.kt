package com.callevik.attendee.legacy.follow.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.callevik.attendee.databinding.FollowWhoToFollowBinding
import com.callevik.attendee.legacy.common.adapters.CommonAdapter
import com.callevik.legacy.common.analytics.AnalyticsCategory

class WhoToFollow @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    // Inflated with attachToRoot true, so the layout's views become children of this FrameLayout;
    // a second inflate would stack another copy.
    val whoToFollowBinding: FollowWhoToFollowBinding =
        FollowWhoToFollowBinding.inflate(LayoutInflater.from(context), this, true)
    val adapter: CommonAdapter = CommonAdapter()

    // Reads and writes go straight to the bound TextView, so the text shown is the only copy;
    // nothing is cached here.
    var title: String
        get() = whoToFollowBinding.title.getText().toString()
        set(value) {
            whoToFollowBinding.title.setText(value)
        }

    var subtitle: String
        get() = whoToFollowBinding.subtitle.getText().toString()
        set(value) {
            whoToFollowBinding.subtitle.setText(value)
        }
    // Null until the caller sets it; nothing in this view assigns it.
    var category: AnalyticsCategory? = null
}
