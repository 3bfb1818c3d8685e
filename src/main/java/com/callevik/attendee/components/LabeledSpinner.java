/*
 * Shows a labeled Spinner whose options are string resources, with an error text below it. When
 * the error text is set, the spinner wrapper's background is tinted with the error color.
 * setTitles appends entries to an ArrayAdapter, and each entry keeps its resource id and shows the
 * resolved string. Selection is exchanged as resource ids. setSelectedTitle finds the matching
 * entry, getSelectedTitle returns the selected entry's id, and the item-selected callback forwards
 * that id to the TitleSelectedListener. In both of the last two, 0 means nothing is selected.
 */
package com.callevik.attendee.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.callevik.attendee.utils.ResUtils;
import com.callevik.ngapi.R;

/**
 * A view composed of three elements, an {@code Spinner}, a label above, and optionally an error
 * below. It handles updating the colors based on whether it has an error.
 */
public class LabeledSpinner extends FrameLayout {
    @ColorInt
    private int mDefaultColor;
    @ColorInt
    private int mErrorColor;

    private TextView mErrorView;
    private TextView mLabel;
    /**
     * This wrapper holds the background that updateColor tints; the spinner itself is not tinted.
     */
    private ViewGroup mSpinnerWrapper;
    private Spinner mSpinner;
    /**
     * Created in init; this class only adds items to it and never removes them.
     */
    private ArrayAdapter<SpinnerEntry> mAdapter;
    /**
     * Optional; selection callbacks are dropped while it is null.
     */
    private TitleSelectedListener mListener;

    public interface TitleSelectedListener {
        void onTitleSelected(@StringRes int titleRes);
    }

    public LabeledSpinner(Context context) {
        this(context, null);
    }

    public LabeledSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabeledSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(final Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View rootView = inflater.inflate(R.layout.labeled_spinner, this, true);

        mLabel = (TextView) rootView.findViewById(R.id.label);
        mSpinner = (Spinner) rootView.findViewById(R.id.spinner);
        mSpinnerWrapper = (ViewGroup) rootView.findViewById(R.id.spinner_wrapper);
        mErrorView = (TextView) rootView.findViewById(R.id.error);

        // Both colors are resolved once here. There is no focus color, so the tint reflects only
        // the default or error state.
        mDefaultColor = ResUtils.getAttribute(getContext(), R.attr.colorControlNormal);
        mErrorColor = ContextCompat.getColor(context, R.color.styleguide_tertiary_color);

        //region Parse XML Parameters
        if (attrs != null) {
            TypedArray a = getContext()
                    .obtainStyledAttributes(attrs, R.styleable.LabeledSpinner);

            // Set the label text from attrs.
            setLabel(a.getString(R.styleable.LabeledSpinner_label));

            a.recycle();
        }
        //endregion

        mAdapter = new ArrayAdapter<>(context, R.layout.simple_spinner_selected);
        // The closed spinner uses simple_spinner_selected and the open list uses
        // simple_spinner_item; both show SpinnerEntry.toString().
        mAdapter.setDropDownViewResource(R.layout.simple_spinner_item);
        mSpinner.setAdapter(mAdapter);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (mListener != null) {
                    // Maps the position back to its string resource. For example, after
                    // setTitles(a, b), selecting position 1 reports b.
                    mListener.onTitleSelected(mAdapter.getItem(position).stringRes);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                if (mListener != null) {
                    // 0 is passed as the no-title value, the same value getSelectedTitle returns
                    // when nothing is selected.
                    mListener.onTitleSelected(0);
                }
            }
        });

        // In the layout editor, app_label is added and selected so the preview shows text.
        if (isInEditMode()) {
            setTitles(R.string.app_label);
            setSelectedTitle(R.string.app_label);
        }
    }

    public void setError(@StringRes int resId) {
        mErrorView.setText(resId);
        updateColor();
    }

    public void setError(@Nullable CharSequence error) {
        mErrorView.setText(error);
        updateColor();
    }

    /**
     * Unlike setError, neither label setter touches the colors.
     */
    public void setLabel(@StringRes int resId) {
        mLabel.setText(resId);
    }

    public void setLabel(@Nullable CharSequence label) {
        mLabel.setText(label);
    }

    /**
     * Add titles to the Spinner.
     * @param titles List of string resources.
     */
    public void setTitles(Integer... titles) {
        // Each call appends entries. Calling it twice with the same ids duplicates them, and
        // setSelectedTitle then picks the first match.
        for (Integer title : titles) {
            mAdapter.add(new SpinnerEntry(getContext(), title));
        }
    }

    /**
     * Set the spinner text.
     * @param titleRes String resource.
     */
    public void setSelectedTitle(@StringRes int titleRes) {
        // Scans entries in order by resource id and stops at the first match. If no entry matches,
        // the current selection is left unchanged.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            if (mAdapter.getItem(i).stringRes == titleRes) {
                mSpinner.setSelection(i);
                break;
            }
        }
    }

    /**
     * Get the string resource for the selected spinner option.
     * @return String resource, 0 if no option is selected.
     */
    public @StringRes int getSelectedTitle() {
        int position = mSpinner.getSelectedItemPosition();
        // An empty adapter or a spinner with no selection yields INVALID_POSITION, which is
        // reported as 0.
        if (position == AdapterView.INVALID_POSITION) {
            return 0;
        }
        return mAdapter.getItem(position).stringRes;
    }

    /**
     * Set a listener for when the spinner selection changes.
     * @param listener TitleSelectedListener callback listener.
     */
    public void setTitleSelectedListener(TitleSelectedListener listener) {
        mListener = listener;
    }

    private void updateColor() {
        // The wrapper's background is mutated and wrapped on every call, then set back on the
        // wrapper so the tinted drawable is the one drawn.
        Drawable background = DrawableCompat.wrap(mSpinnerWrapper.getBackground().mutate());
        if (!TextUtils.isEmpty(mErrorView.getText())) {
            DrawableCompat.setTint(background, mErrorColor);
        } else {
            DrawableCompat.setTint(background, mDefaultColor);
        }
        mSpinnerWrapper.setBackground(background);
    }

    /**
     * Pairs a string resource id with its text, which is resolved once in the constructor.
     * toString returns that text, and the adapter displays it.
     */
    private static class SpinnerEntry {
        @StringRes int stringRes;
        String stringValue;

        public SpinnerEntry(@NonNull Context context, @StringRes int stringRes) {
            this.stringRes = stringRes;
            this.stringValue = context.getString(stringRes);
        }

        @Override
        public String toString() {
            return stringValue;
        }
    }
}
