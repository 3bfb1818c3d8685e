/*
 * A FrameLayout that inflates its own layout holding a title, subtitle, label and ornament image.
 * XML attributes from the CollectionCarouselComponent styleable are read once at construction and
 * passed through the same public setters that code calls later. Each setter hides its view when
 * given no content, so the card collapses to the fields that have values.
 */
package com.callevik.attendee.legacy.collection.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.callevik.attendee.databinding.CollectionCarouselComponentBinding
import com.callevik.legacy.components.R

class CollectionCarouselComponent(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout
     * and the binding is ready before init runs.
     */
    val binding = CollectionCarouselComponentBinding.inflate(LayoutInflater.from(getContext()), this, true)

    init {
        // With no attributes, as when built from code, every field keeps its layout default until
        // a setter is called.
        attrs?.let {
            setVisibility(it)
        }
    }

    private fun setVisibility(attrs: AttributeSet) {
        // apply makes the TypedArray the receiver, so getString and getDrawable read the attribute
        // values, and recycle comes last once every value has been copied into the views.
        context.obtainStyledAttributes(attrs, R.styleable.CollectionCarouselComponent).apply {

            // Styleable indices: 3 title, 2 subtitle, 1 label, 0 ornament icon
            setTitle(getString(3))
            setSubtitle(getString(2))
            setLabel(getString(1))
            setIcon(getDrawable(0))

            recycle()
        }
    }

    fun getLabel(): String {
        return binding.label.text.toString()
    }

    fun setLabel(label: String?) {
        // Both null and "" hide the label, so one check covers an attribute that is missing and
        // one that is set empty.
        binding.label.visibility = if (label.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.label.text = label
    }

    fun getTitle(): String {
        return binding.title.text.toString()
    }

    fun setTitle(title: String?) {
        binding.title.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.title.text = title
    }

    fun getIcon(): Drawable? {
        return binding.ornamentImage.drawable
    }

    fun setIcon(icon: Drawable?) {
        // Only null hides the image; any non-null drawable makes it visible.
        binding.ornamentImage.visibility = if (icon == null) View.GONE else View.VISIBLE
        binding.ornamentImage.setImageDrawable(icon)
    }

    fun getSubtitle(): String {
        return binding.subtitle.text.toString()
    }

    fun setSubtitle(subtitle: String?) {
        binding.subtitle.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.subtitle.text = subtitle
    }
}
