/*
 * A vertical group whose header holds a title, an optional subtitle and a rotating arrow. Children
 * added after inflation go into an inner linear layout that can be shown or hidden. The expanded
 * state is read straight from that inner layout's visibility, and setExpanded changes it and turns
 * the arrow through the RotateDrawable's level. A header click toggles the group and reports to
 * the ExpandListener, but only while the arrow is visible.
 */
package com.callevik.attendee.components;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.RotateDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callevik.attendee.R;

/**
 * Collapsable LinearLayout with a title header.
 */
public class SearchFilterGroup extends LinearLayout {
    public final static int EXPAND_DURATION = 200;

    LinearLayout mLinearLayout;
    TextView mTitle;
    TextView mSubtitle;
    ImageView mExpand;

    OptionSelectedListener mOptionSelectedListener;
    ExpandListener mExpandListener;

    public SearchFilterGroup(Context context) {
        super(context);
        init(null);
    }

    public SearchFilterGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SearchFilterGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attributeSet) {
        LayoutInflater.from(getContext()).inflate(R.layout.search_filter_group, this, true);
        mLinearLayout = (LinearLayout) findViewById(R.id.search_filter_group_linearlayout);
        mTitle = (TextView) findViewById(R.id.search_filter_group_title);
        mSubtitle = (TextView) findViewById(R.id.search_filter_group_subtitle);
        mExpand = (ImageView) findViewById(R.id.search_filter_group_expand);

        if (attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.SearchFilterGroup);
            // Attribute index 0 is the title, 1 whether the arrow shows and 2 the starting
            // expanded state; both flags default to true.
            boolean isExpanded = typedArray.getBoolean(2, true);
            boolean showExpand = typedArray.getBoolean(1, true);

            CharSequence title = typedArray.getText(0);
            typedArray.recycle();

            mTitle.setText(title);
            // The first state is applied without animation, so the arrow starts at its final
            // angle.
            setExpanded(isExpanded, false);
            mExpand.setVisibility(showExpand ? VISIBLE : GONE);
            // A null subtitle hides the subtitle view until setSubtitle is given text.
            setSubtitle(null);
        } else {
            setExpanded(true, false);
        }

        findViewById(R.id.search_filter_group_header).setOnClickListener((View v) -> {
            // With the arrow hidden, header clicks do nothing, so the group keeps its current
            // state.
            if (mExpand.getVisibility() == VISIBLE) {
                setExpanded(!isExpanded(), true);
                if (mExpandListener != null) {
                    mExpandListener.onExpanded(SearchFilterGroup.this, isExpanded());
                }
            }
        });
    }

    @Override
    public void addView(@NonNull View child, int index, ViewGroup.LayoutParams params) {
        // mLinearLayout is null while init inflates the group's own layout, so those views attach
        // to this view. Later children, including those declared in XML, go into the inner layout.
        if (mLinearLayout != null) {
            mLinearLayout.addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public void setTitle(@StringRes int resId) {
        mTitle.setText(resId);
    }

    public void setSubtitle(String text) {
        mSubtitle.setText(text);
        mSubtitle.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public boolean isExpanded() {
        // There is no separate expanded flag; the visibility set by setExpanded is the state.
        return mLinearLayout.getVisibility() == VISIBLE;
    }

    public void setExpanded(boolean isExpanded, boolean animate) {
        mLinearLayout.setVisibility(isExpanded ? VISIBLE : GONE);

        // Set the arrow
        RotateDrawable drawable = (RotateDrawable) mExpand.getDrawable();
        // Level 0 is the RotateDrawable's start angle and 10000 its end angle, so a collapsed
        // group shows the arrow fully rotated.
        int level = isExpanded ? 0 : 10000;
        if (animate) {
            // Only the arrow animates, from its current level to the target over EXPAND_DURATION
            // milliseconds. The content appears or disappears at once.
            ObjectAnimator oa = ObjectAnimator.ofInt(drawable, "level", drawable.getLevel(), level);
            oa.setDuration(EXPAND_DURATION);
            oa.setInterpolator(new DecelerateInterpolator());
            oa.start();
        } else {
            drawable.setLevel(level);
        }
    }

    public void setOptionSelectedListener(OptionSelectedListener optionSelectedListener) {
        mOptionSelectedListener = optionSelectedListener;
    }

    public int getInnerViewCount() {
        return mLinearLayout.getChildCount();
    }

    public View getInnerViewAt(int position) {
        return mLinearLayout.getChildAt(position);
    }

    /**
     * Listeners
     */
    public void setExpandListener(ExpandListener expandListener) {
        mExpandListener = expandListener;
    }

    public interface OptionSelectedListener {
        void onOptionSelected(SearchFilterGroup searchFilterGroup, int index);
    }

    public interface ExpandListener {
        void onExpanded(SearchFilterGroup searchFilterGroup, boolean isExpanded);
    }

}
