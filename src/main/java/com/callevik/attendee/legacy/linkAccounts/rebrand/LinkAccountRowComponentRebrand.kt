/*
 * A settings row that inflates its own layout and exposes a title, a subtitle, an icon and an
 * on/off toggle as properties that read and write those views directly. The layout is created on
 * the first property access, which is the init block copying the XML attributes in. User touches
 * on the toggle are swallowed while toggleEnabled is false, but changes made through checked still
 * go through.
 */
package com.callevik.attendee.legacy.linkAccounts.rebrand

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.callevik.attendee.R
import com.callevik.attendee.databinding.LinkAccountsRowComponentRebrandBinding

class LinkAccountRowComponentRebrand(
	context: Context,
	attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {

	private val binding by lazy {
		LinkAccountsRowComponentRebrandBinding.inflate(LayoutInflater.from(context), this, true)
	}

	var title: String?
		get() = binding.title.text?.toString()
		set(value) {
			binding.title.text = value
		}

	var subtitle: String?
		get() = binding.subtitle.text?.toString()
		set(value) {
			binding.subtitle.text = value
		}

	var icon: Drawable? = null
		set(value) {
			binding.socialMediaImage.setImageDrawable(value)
			field = value
		}

	private var listener: (isChecked: Boolean) -> Unit = { }

	var checkedChangeListener: (isChecked: Boolean) -> Unit
		get() = listener
		set(value) {
			binding.toggle.setOnCheckedChangeListener { buttonView, isChecked ->
				value(isChecked)
				listener = value
			}
		}

	var checked: Boolean
		get() = binding.toggle.isChecked
		set(value) {
			binding.toggle.isChecked = value
		}

	var toggleEnabled = false

	init {
		val typedArray = context.obtainStyledAttributes(
			attributeSet, R.styleable.EventDetailComponent
		)

		title = typedArray.getString(2)
		subtitle = typedArray.getString(1)
		icon = typedArray.getDrawable(0)
		// Returning true consumes the touch, so setting toggleEnabled to false later locks the
		// toggle against the user.
		binding.toggle.setOnTouchListener { _, _ -> !toggleEnabled }
		typedArray.recycle()
		toggleEnabled = true
	}
}
