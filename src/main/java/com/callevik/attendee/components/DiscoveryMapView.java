package com.callevik.attendee.components;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.callevik.shared.objects.NewEventDetails;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

/**
 * Shows a map of all of the Events.
 *
 * The bottom padding of the map and its controls can be set to leave room for overlay controls.
 */
public class DiscoveryMapView extends SearchResultsMapView {

    /**
     * Extra space reserved at the bottom of both the map and its controls; 0 leaves the map
     * unpadded.
     */
    private int mBottomPadding = 0;

    /**
     * Bottom margin of the map controls before the bottom padding is added.
     */
    private int mInitialBottomMargin = -1;

    /**
     * FrameLayout being used for the InfoWindow. It holds a single invisible child so that a
     * custom info window is always supplied instead of the default one.
     */
    @NonNull
    private FrameLayout mInfoWindow;

    public DiscoveryMapView(@NonNull final Context context) {
        this(context, null, 0);
    }

    public DiscoveryMapView(@NonNull final Context context,
            @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoveryMapView(@NonNull final Context context, @Nullable final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built once and returned for every marker, so all markers share this single view.
        mInfoWindow = new FrameLayout(getContext());
        mInfoWindow.setBackgroundColor(Color.TRANSPARENT);
        // Add a single invisible view to the info window (needs something in order for the
        // 'default' tooltip to not be shown).
        final View invisibleThing = new View(getContext());
        // A 1x1 transparent child keeps the info window non-empty without drawing anything
        // visible.
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(1,1);
        mInfoWindow.addView(invisibleThing, layoutParams);
        invisibleThing.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Stores the current bottom margin of the map controls and repositions them.
     */
    public void updateMapUIElements() {
        // Without a map the captured margin stays -1; the controls are left alone until a later
        // call.
        if (mMap != null) {
            final FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) mMapViewControlsLayout.getLayoutParams();

            // The margin is captured before any padding is added, so later calls can recompute
            // margin plus padding instead of stacking padding repeatedly. A missing LayoutParams
            // counts as a 0 margin.
            mInitialBottomMargin = layoutParams != null ? layoutParams.bottomMargin : 0;

            repositionMapViewElements();
        }
    }

    /**
     * Sets the events shown on the map.
     *
     * @param events The list of events being displayed.
     */
    @Override
    public void setEvents(@NonNull final List<NewEventDetails> events, final boolean forceCamera) {
        // The superclass may reposition the controls while placing pins, so the padding is
        // reapplied after it.
        super.setEvents(events, forceCamera);

        // Since the controls might have been moved, update their bottom padding after newly placing the
        // pins.
        repositionMapViewElements();
    }

    /**
     * Called to reposition the map controls to avoid the bottom margin.
     */
    @UiThread
    private void repositionMapViewElements() {
        if (mMap != null) {
            // Map padding moves the map's own UI and camera centre above the bottom panel.
            mMap.setPadding(0, 0, 0, mBottomPadding);

            final FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) mMapViewControlsLayout.getLayoutParams();

            if (layoutParams != null) {
                // For example, an initial margin of 16 and padding of 120 give a bottom margin of
                // 136. Recalculating from the initial margin keeps repeated calls from adding up.
                layoutParams.setMargins(
                        layoutParams.leftMargin,
                        // Existing top margin
                        layoutParams.topMargin,
                        // Existing Right margin
                        layoutParams.rightMargin,
                        // Added to the existing bottom margin to account for the bottom UI panel.
                        mInitialBottomMargin + mBottomPadding
                );
                // The margin change takes effect only once the LayoutParams are set again.
                mMapViewControlsLayout.setLayoutParams(layoutParams);

                mMapViewControlsLayout.invalidate();
            }
        }
    }

    /**
     * Assign the bottom padding to be used for the map and the UI controls.
     *
     * @param bottomPadding The new bottom padding.
     */
    public void setBottomPadding(int bottomPadding) {
        // Stored even when the map is not ready, so the value is applied by a later reposition.
        mBottomPadding = bottomPadding;

        // Update the map and UI positioning.
        repositionMapViewElements();
    }

    /**
     * Informs the map we have a custom info window and we should not look for the default one.
     *
     * @param marker The marker for the info window
     * @return The custom info window view
     */
    @Override
    public View getInfoWindow(final Marker marker) {
        // Returning non-null here means the map uses this empty view rather than its default info
        // window.
        return mInfoWindow;
    }

    @Override
    public View getInfoContents(final Marker marker) {
        // Ignored by the map because getInfoWindow never returns null.
        return null;
    }

    /**
     * Intentionally empty, so taps on the empty info window have no effect.
     */
    @Override
    public void onInfoWindowClick(final Marker marker) {
        // Do nothing.
    }
}
