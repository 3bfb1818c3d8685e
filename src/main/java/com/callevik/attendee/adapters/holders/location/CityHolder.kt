/*
 * Binds a city row to its view: the name, an icon tinted in the neutral colour, and the unselected
 * look. Tapping the city that equals the row's current location reports it through onSelected.
 * Tapping any other city scrolls the list to focus it instead.
 */
package com.callevik.attendee.adapters.holders.location

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.callevik.attendee.R
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.LocationPopularCityBinding

class CityHolder(val binding: LocationPopularCityBinding) : BaseLocationHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as CityRow
        binding.title.text = row.location.name
        // iconRes must be non-null here, or binding throws.
        binding.image.setImageDrawable(ContextCompat.getDrawable(context, row.location.iconRes!!))
        ImageViewCompat.setImageTintList(binding.image, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ui_500)))
        // The third argument animates the shrink only for the city that matches currentLocation;
        // every other city snaps to the unselected state.
        setSelected(binding, false, row.currentLocation == row.location)
        binding.root.setOnClickListener {
            if (row.currentLocation == row.location) {
                row.onSelected(row.location)
            } else {
                focusCity(row.parent, this)
            }
        }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { parent ->
            val binding = LocationPopularCityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CityHolder(binding)
        }
    }

}
