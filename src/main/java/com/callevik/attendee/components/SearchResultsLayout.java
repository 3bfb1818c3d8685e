package com.callevik.attendee.components;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import com.callevik.attendee.R;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.GoogleClientHelper;

public class SearchResultsLayout extends ViewGroup {
	private int mapHeight;
	private int collapsedHeight;
	private int expandedHeight;

	private ListView listView;
	private SearchResultsMapView mapView;

	private boolean expanded;
	private boolean mInitiallyExpanded;
	private float dragOffset;
	private boolean expandedBeforeDrag;
	private boolean didMoveAtAll;
	private Button listHandle; // transparent list header covering the
								// collapsed map

	public SearchResultsLayout(Context context) {
		super(context);
		init();
	}

	public SearchResultsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SearchResultsLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private ViewDragHelper dragHelper;
	private ViewConfiguration vc;

	/**
	 * Common tasks for all constructors
	 */
	private void init() {
		vc = ViewConfiguration.get(getContext());
		dragHelper = ViewDragHelper.create(SearchResultsLayout.this,
				1f, new DragHelperCallback());
		dragHelper.setMinVelocity(vc.getScaledMinimumFlingVelocity());

		if(isInEditMode()) {
			mShowMap = true;
		} else {
			mShowMap = GoogleClientHelper.hasGooglePlayServices(getContext());
		}
	}

	private boolean mShowMap;

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// find the views
		mapView = (SearchResultsMapView) findViewById(R.id.mapview_search_result_map_view);
		listView = (ListView) findViewById(R.id.listview_search_result_list_activity);

		// initialize the heights
		collapsedHeight = getResources().getDimensionPixelSize(
				R.dimen.search_map_collapsed_height);
		if(!mShowMap) {
			collapsedHeight = 0; // don't allocate any space for the map bar in
									// this case
			mapView.setVisibility(View.GONE);
		} else {
			mapHeight = -1; // signal to onLayout that it needs to initialize
							// the map height
			mInitiallyExpanded = false;

			// add in the list handle
			listHandle = new Button(getContext());
			listHandle.setBackgroundDrawable(null);
			listHandle.setLayoutParams(new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, collapsedHeight));
			listHandle.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setExpanded(/* set expanded */true, /* move camera */true);
				}
			});
			listView.addHeaderView(listHandle);
		}
	}

	/**
	 * Will catch the incoming event and choose whether or not to intercept it
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		final int action = MotionEventCompat.getActionMasked(ev);
		// Up and cancel end any drag in progress and are never intercepted, so child clicks still
		// complete.
		if(action == MotionEvent.ACTION_CANCEL
				|| action == MotionEvent.ACTION_UP) {
			if(dragHelper != null) {
				dragHelper.cancel();
			}
			return false;
		}

		boolean interceptTap = false;
		if(dragHelper != null) {
			interceptTap = dragHelper.shouldInterceptTouchEvent(ev);
		}

		// Override the drag helper's decision based on where the touch lies
		// relative to the map.
		if(action == MotionEvent.ACTION_DOWN
				|| action == MotionEvent.ACTION_MOVE) {
			if(!mShowMap) {
				interceptTap = false;
			} else if(mapHeight > collapsedHeight && ev.getY() > mapHeight) {
				interceptTap = true;
			} else if(mapHeight == collapsedHeight
					&& (ev.getY() > listHandle.getBottom())) {
				// Allow the list view to scroll, but not the button itself
				interceptTap = false;
			}
		}

		return interceptTap;
	}

	/**
	 * Passes touches to the drag helper, or collapses the map when a tap
	 * below it is released.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(dragHelper != null) {
			// pass to the dragHelper!
			try {
				dragHelper.processTouchEvent(ev);
			} catch(IllegalArgumentException e) {
				ELog.w("ViewDragHelper processTouchEvent failed", e);
			}
		} else if(mapHeight > collapsedHeight && ev.getY() > mapHeight) {
			final int action = MotionEventCompat.getActionMasked(ev);
			if(action == MotionEvent.ACTION_CANCEL
					|| action == MotionEvent.ACTION_UP) {
				// the tap below the map ended, so collapse the map
				setExpanded(/* set collapsed */false, /* move camera */true);
			}
		}

		// Returning true keeps receiving the rest of the gesture after the down event.
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The map is measured at the full expanded height whatever its current height, because
		// onLayout offsets it rather than resizing it.
		measureChild(listView, widthMeasureSpec, heightMeasureSpec);
		measureChild(mapView, widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(expandedHeight, MeasureSpec.EXACTLY));
		setMeasuredDimension(listView.getMeasuredWidth(),
				listView.getMeasuredHeight());
	}

	private static final String PARCEL_KEY_STANDARD = "standard";
	private static final String PARCEL_KEY_EXPANDED = "expanded";

	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable standard = super.onSaveInstanceState();
		Bundle bundle = new Bundle();
		bundle.putParcelable(PARCEL_KEY_STANDARD, standard);
		bundle.putBoolean(PARCEL_KEY_EXPANDED, expanded);
		return bundle;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		Parcelable standard = state;
		if(state instanceof Bundle) {
			Bundle bundle = (Bundle) state;
			// This is applied by onLayout only while mapHeight is still -1, so it affects just the
			// first layout after a restore.
			mInitiallyExpanded = bundle.getBoolean(PARCEL_KEY_EXPANDED);
			standard = bundle.getParcelable(PARCEL_KEY_STANDARD);
		}
		super.onRestoreInstanceState(standard);
	}

	@Override
	public void computeScroll() {
		if(dragHelper != null) {
			if(dragHelper.continueSettling(true)) {
				ViewCompat.postInvalidateOnAnimation(this);
			}
		}
	}

	/**
	 * Lays out the list and map view in the proper locations. The map view is
	 * allowed to exceed the bounds of this view group to allow the drawer
	 * animation effect.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// properly assign the height of the expanded map
		expandedHeight = Math.max(getHeight() - collapsedHeight,
				(int) (getHeight() * 0.8));

		// set the map's height based on on the last recorded expanded or
		// collapsed state
		if(mapHeight == -1) {
			mapHeight = mInitiallyExpanded ? expandedHeight : collapsedHeight;
		}

		/* << Top of map view calculation >> */
		// Map top is initially,
		// (mapHeight - expandedHeight)/2
		// which lies between -(expandedHeight - collapsedHeight)/2 and 0

		// In order to create a parallax effect as we scroll, we want to add in
		// the scroll of the listview, but we want to scroll more slowly. So, in
		// order to get the map to move slower, we scroll by half the delta of
		// the listview scroll.
		int mapViewTop = (mapHeight - expandedHeight) / 2;
		View firstChild = listView.getChildAt(0);
		if(firstChild != null) {
			mapViewTop += firstChild.getTop() / 2;
		}

		// only show the map if we can actually play with it
		if(mShowMap) {
			// The list is shifted up by the handle height so the transparent header sits over the
			// visible part of the map.
			int listViewTop = mapHeight - listHandle.getHeight();

			// Pass the visible height to the map so it can keep markers in the
			// visible region.
			mapView.setVisibleHeight(mapHeight);

			// Only lay out the map while the listHandle header is the first
			// visible row; otherwise hide it
			if(listView.getFirstVisiblePosition() == 0) {
				mapView.layout(0, mapViewTop, listView.getMeasuredWidth(),
						mapViewTop + expandedHeight);
				mapView.setVisibility(listView.getVisibility());
			} else {
				mapView.setVisibility(View.GONE);
			}

			listView.layout(0, listViewTop, listView.getMeasuredWidth(),
					listViewTop + listView.getMeasuredHeight());
		} else {
			// No map: align the list to the top
			listView.layout(0, 0, listView.getMeasuredWidth(),
					listView.getMeasuredHeight());
		}
	}

	private void resolveMapExpansion() {
		// A drag expands only when it passes 20% of the expanded height and crosses the 5px
		// threshold. The camera is moved only if the map was collapsed before the drag.
		if(dragOffset > 0.2 && didMoveAtAll) {
			setExpanded(/* set expanded */true,
					/* move camera */!expandedBeforeDrag);
		} else {
			setExpanded(/* set collapsed */false, /* move camera */true);
		}
	}

	/**
	 * Programmatically set the state of the map top layer. Will animate towards
	 * the expandedHeight and change the map camera if you desire.
	 * 
	 * @param setExpanded
	 *            will the map be expanded
	 * @param moveCamera
	 *            will the map camera be moved
	 */
	@SuppressLint("NewApi")
	public void setExpanded(boolean setExpanded, boolean moveCamera) {
		ELog.i("setMapExpanded " + setExpanded + " moveCamera " + moveCamera);
		// Expanding scrolls the list back to the handle row, because the map is laid out only
		// while that row is first.
		if(setExpanded) {
			listView.setSelection(0);
		} else {
			mapView.hideInfoWindow();
		}

		int expandHeight = setExpanded ? expandedHeight : collapsedHeight;
		if(moveCamera) {
			mapView.resetCamera(true, expandHeight);
		}

		// The "mapHeight" property name must match getMapHeight/setMapHeight, which ObjectAnimator
		// calls by reflection.
		ObjectAnimator oa = ObjectAnimator.ofInt(
				SearchResultsLayout.this, "mapHeight",
				new int[] { expandHeight });
		oa.setInterpolator(new AccelerateInterpolator());
		oa.setDuration(300);
		oa.start();
	}

	public int getMapHeight() {
		return mapHeight;
	}

	public void setMapHeight(int mapHeight) {
		// Heights are clamped to collapsedHeight..expandedHeight, so an animation or caller
		// overshoot cannot push the map outside its range.
		if(mapHeight < collapsedHeight) {
			ELog.e("can't set map height to " + mapHeight);
			mapHeight = collapsedHeight;
		}

		if(mapHeight > expandedHeight) {
			ELog.e("can't set map height to " + mapHeight);
			mapHeight = expandedHeight;
		}

		this.mapHeight = mapHeight;
		// Only the fully expanded map goes in front of the list so it can take touches. At every
		// other height the list stays on top.
		if(mapHeight >= expandedHeight) {
			expanded = true;
			mapView.bringToFront();
		} else {
			expanded = false;

			listView.bringToFront();
		}
		requestLayout();
	}

	/* ViewDrag helper */
	private class DragHelperCallback extends ViewDragHelper.Callback {
		@Override
		public boolean tryCaptureView(View view, int pointerId) {
			return view == listView;
		}

		@Override
		public void onViewCaptured(View capturedChild, int activePointerId) {
			super.onViewCaptured(capturedChild, activePointerId);
			expandedBeforeDrag = expanded;
			didMoveAtAll = false;
		}

		@Override
		public void onViewPositionChanged(View changedView, int left, int top,
				int dx, int dy) {
			// record whether the drag moved past the small threshold
			if(expanded) {
				didMoveAtAll = didMoveAtAll
						|| top < (expandedHeight - collapsedHeight - 5);
			} else {
				didMoveAtAll = didMoveAtAll || top > 5;
			}

			dragOffset = (float) top / (float) expandedHeight;
			// Only raw dragging moves the map here; setExpanded animates through setMapHeight
			// instead.
			mapHeight = collapsedHeight + top;

			// bring the listview back to the front
			listView.bringToFront();

			// move the list
			requestLayout();
		}

		@Override
		public void onViewDragStateChanged(int state) {
			super.onViewDragStateChanged(state);

			if(state == ViewDragHelper.STATE_IDLE) {
				resolveMapExpansion();
			}

			// Keeps the settle animation going after a drag state change, as computeScroll does.
			if(dragHelper.continueSettling(false)) {
				ViewCompat.postInvalidateOnAnimation(SearchResultsLayout.this);
			}
		}

		/*
		 * Fling support
		 */
		@Override
		public void onViewReleased(View releasedChild, float xvel, float yvel) {
			// Slow releases snap by threshold. Fast ones fling within the clamp range, and the
			// final state is resolved when the helper returns to idle.
			if(Math.abs(yvel) < vc.getScaledMinimumFlingVelocity()) {
				// no critical fling velocity achieved, let it settle naturally
				resolveMapExpansion();
			} else {
				// fling within the vertical drag range
				dragHelper.flingCapturedView(0, 0, 0, expandedHeight
						- collapsedHeight);
			}
		}

		/* Required methods */
		@Override
		public int getViewVerticalDragRange(View child) {
			return expandedHeight;
		}

		@Override
		public int clampViewPositionVertical(View child, int top, int dy) {
			int expandedRange = expandedHeight - collapsedHeight;
			// The list top may move from 0 (map collapsed) to expandedHeight - collapsedHeight
			// (map expanded). With a 1000px view and a 100px bar, expandedHeight is 900 and the
			// range is 0..800.
			return Math.max(Math.min(top, expandedRange), 0);
		}
	}
}
