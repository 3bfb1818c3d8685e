/*
 * Builds a debug overlay that lists analytics events from the event bus, newest first.
 * createViewer inflates the overlay and connects a ListView to an in-memory event list through
 * AnalyticsAdapter. It then registers this instance on the bus. After that, onEventMainThread adds
 * each delivered event to the front of that same list and refreshes the adapter. Tapping the
 * handle image slides the list in or out.
 */
package com.callevik.shared.debug

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout

import com.callevik.legacy.common.eventbus.AnalyticsEvent
import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.legacy.common.utilities.runOnUI
import com.callevik.legacy.components.ui.CustomTypeFaceTextView
import com.callevik.shared.R

import java.lang.reflect.InvocationTargetException

class AnalyticsViewer {
    /**
     * Holds every received event with the newest at index 0. The adapter is given this same list
     * instance, so whatever is added here becomes its rows.
     */
    private val analyticsLruCache = ArrayList<AnalyticsEvent>()

    lateinit var viewOSDLayout: RelativeLayout
    lateinit var analyticsAdapter: AnalyticsAdapter
    lateinit var listview: ListView
    lateinit var viewerHandler: ImageView

    fun createViewer(context: Context): RelativeLayout {
        // Unregistering first means a repeated call does not leave this instance subscribed twice
        // once it registers again at the end.
        EventBusHelper.getEventBus().unregister(this)
        viewOSDLayout = LayoutInflater.from(context).inflate(R.layout.analytics_viewer, null) as RelativeLayout
        viewOSDLayout.isEnabled = false

        analyticsAdapter = AnalyticsAdapter(context, analyticsLruCache)
        listview = viewOSDLayout.findViewById(R.id.analytics_viewer_list) as ListView

        listview.setAdapter(analyticsAdapter)

        //Handler that shows or hides the event list
        viewerHandler = viewOSDLayout.findViewById(R.id.viewer_listener) as ImageView
        viewerHandler.setOnClickListener {
            // The animation is chosen from the visibility before the toggle below. A visible list
            // gets slide_out_right and becomes GONE, and a hidden one gets slide_in_right and
            // becomes VISIBLE.
            val animation = AnimationUtils.loadAnimation(context,
              if (listview.visibility == View.VISIBLE)  R.anim.slide_out_right else R.anim.slide_in_right)
            viewerHandler.startAnimation(animation)
            listview.startAnimation(animation)

            when (listview.visibility) {
                View.VISIBLE ->  listview.visibility = View.GONE

                else ->  listview.visibility = View.VISIBLE
            }
        }
        // Registration comes last because event handling uses the adapter and list set above.
        EventBusHelper.getEventBus().register(this)

        return viewOSDLayout
    }

    fun onEventMainThread(gaEvent: AnalyticsEvent) {
        // Inserting at 0 keeps the newest event first, and nothing in this class removes entries.
        analyticsLruCache.add(0, gaEvent)
        runOnUI {
            try {
                analyticsAdapter.notifyDataSetChanged()
                // Scrolls back to row 0 so the newest event is in view.
                listview.smoothScrollToPosition(0, 0)
            } catch (e: InvocationTargetException) {
                // ignored
            }
        }
    }

    class AnalyticsAdapter(context: Context, private val dataSource: ArrayList<AnalyticsEvent>) : BaseAdapter() {

        private val inflater: LayoutInflater
            = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        override fun getCount(): Int {
            return dataSource.size
        }

        override fun getItem(position: Int): Any {
            return dataSource[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Inflates a new row on each call. Action and label are set and made visible only when
         * they are non-null. A non-null color must be a string Color.parseColor accepts, or it
         * throws.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val rowView = inflater.inflate(R.layout.analytics_viewer_row, null, false)

            val cellTitle = rowView.findViewById(R.id.visor_ga_title) as CustomTypeFaceTextView
            cellTitle.text = dataSource[position].category

            val cellSubtitle = dataSource[position].action
            cellSubtitle?.let {
                with(rowView.findViewById(R.id.visor_ga_action) as CustomTypeFaceTextView) {
                    this.text = cellSubtitle
                    this.visibility = View.VISIBLE
                }
            }

            val gaLabel = dataSource[position].label
            gaLabel?.let {
                with(rowView.findViewById(R.id.visor_ga_label) as CustomTypeFaceTextView) {
                    this.text = gaLabel
                    this.visibility = View.VISIBLE
                }
            }

            val cellBackground = dataSource[position].color
            cellBackground?.let {
                rowView.setBackgroundColor(Color.parseColor(cellBackground))
            }

            return rowView
        }
    }
}
