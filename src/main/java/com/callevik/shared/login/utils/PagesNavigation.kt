/*
 * Keeps a bounded history of the enum pages a ViewPager shows, so back navigation can return to
 * earlier pages, and saves that history through Parcelable. The listener set up in
 * attachToViewPager passes each selected page to add; navigateBack pops the newest entry and
 * scrolls to the one beneath it, and add then drops that scroll's selection event as a repeat.
 * Call attachToViewPager before navigating, and again after restoring from a Parcel, because the
 * pager is not saved.
 */
package com.callevik.shared.login.utils

import android.os.Parcel
import android.os.Parcelable

import androidx.viewpager.widget.ViewPager

import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

/**
 * Records the navigation page history of a ViewPager
 */
class PagesNavigation<T : Enum<*>>(history: List<T>?, private val innerType: Class<*>) : Parcelable {
    /**
     * Set only by attachToViewPager, so navigating before that throws.
     */
    private lateinit var viewPager: ViewPager
    private lateinit var indexProducer: (T) -> Int

    private val history = history?.toMutableList() ?: mutableListOf()

    val current: T?
        get() = if (history.size > 0) {
            history[history.size - 1]
        } else {
            null
        }

    val previous: T?
        get() = if (history.size > 1) {
            history[history.size - 2]
        } else {
            null
        }

    /**
     * Skips a page equal to the newest entry. The size check runs before adding, so the list holds
     * at most 11 entries: with 11 entries the oldest is dropped, leaving 10, and the new page
     * makes 11.
     */
    private fun add(page: T) {
        if (current == page) {
            return
        }
        if (history.size > 10) {
            history.removeAt(0)
        }
        history.add(page)
    }

    /**
     * Does nothing unless at least two pages are recorded.
     */
    fun navigateBack() {
        if (previous != null && current != null) {
            history.removeLastOrNull()

            val current = this.current
            if (current == null) {
                ELog.e("PageNavigation inconsistency,  current is null ", Throwable())
                return
            }

            viewPager.setCurrentItem(indexProducer(current), true)
        }
    }

    /**
     * History is not changed here; the listener records the page once the pager selects it.
     */
    fun navigateTo(destination: T) {
        viewPager.setCurrentItem(indexProducer(destination), true)
    }

    /**
     * Attaches this PageNavigation instance to the view pager, hooking into the page switching event
     * and recording the change automatically in the history
     * @param viewPager The ViewPager instance
     * @param pageProducer How to get to the page object from a number
     * @param indexProducer How to get to the number from a page object
     */
    fun attachToViewPager(viewPager: ViewPager, pageProducer: (Int) -> T, indexProducer: (T) -> Int) {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                add(pageProducer(position))
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

        })
        this.viewPager = viewPager
        this.indexProducer = indexProducer
        // Records the page shown when attaching, which raises no selection event.
        add(pageProducer(viewPager.currentItem))
    }

    /**
     * Parcelable implementations and static part
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val stringItems = RetrofitTools.gson(false).toJson(history)
        // The class name is written first so that createFromParcel can rebuild the list's element
        // type before it reads the JSON.
        parcel.writeString(innerType.name)
        parcel.writeString(stringItems.toString())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PagesNavigation<*>> {
            override fun createFromParcel(parcel: Parcel): PagesNavigation<*> {
                val className = parcel.readString()!!
                val type = Class.forName(className)
                val parameterized = TypeToken.getParameterized(ArrayList::class.java, type)
                // If the result is not a List, as? gives null and the restored history starts
                // empty.
                val itemsList = RetrofitTools.gson(false).fromJson<Any?>(parcel.readString(), parameterized.type) as? List<Enum<*>>
                return PagesNavigation(itemsList, type)
            }

            override fun newArray(size: Int): Array<PagesNavigation<*>?> {
                return arrayOfNulls(size)
            }
        }
    }

}
