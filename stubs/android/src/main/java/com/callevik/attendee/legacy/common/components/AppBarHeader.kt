// PROBE (temporary): stands for com/callevik/attendee/legacy/common/components/AppBarHeader.kt until its part lands
package com.callevik.attendee.legacy.common.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar

class AppBarHeader(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    class Binding(val toolbar: Toolbar)

    val binding = Binding(Toolbar(context).also { addView(it) })

    var title: String? = null
        set(value) {
            field = value
            binding.toolbar.title = value
        }
}
