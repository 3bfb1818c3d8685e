package com.callevik.attendee.components;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.callevik.ngapi.R;

/**
 * A {@code FrameLayout} that acts a modal. Clicking its background will send it to its
 * {@code backgroundClickListener}, by default this is set to {@code FragmentActivity#onBackPressed}.
 * <p/>
 * The {@code backgroundClickListener}'s view is an instance of {@code ModalLayout}.
 */
public class ModalLayout extends FrameLayout {

    ViewGroup mBackground;
    ViewGroup mContent;
    OnClickListener mBackgroundClickListener;

    public ModalLayout(Context context) {
        super(context);
        init(null);
    }

    public ModalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ModalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * The outer padding is moved onto the background child and then zeroed, so the whole padded
     * area stays clickable and the padding is not applied twice.
     */
    private void init(AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.modal_layout, this, true);

        mBackground = (ViewGroup) findViewById(R.id.modal_background);
        mContent = (ViewGroup) findViewById(R.id.modal_content);

        mBackground.setPadding(
                mBackground.getPaddingLeft() + getPaddingLeft(),
                mBackground.getPaddingTop() + getPaddingTop(),
                mBackground.getPaddingRight() + getPaddingRight(),
                mBackground.getPaddingBottom() + getPaddingBottom());
        setPadding(0, 0, 0, 0);

        // A custom listener gets this ModalLayout as its view; without one, the click acts as back
        // only when the context is a FragmentActivity.
        mBackground.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBackgroundClickListener != null) {
                    mBackgroundClickListener.onClick(ModalLayout.this);
                } else if (getContext() instanceof FragmentActivity) {
                    ((FragmentActivity) getContext()).onBackPressed();
                }
            }
        });
    }

    /**
     * Children added after inflation, including those declared in XML, go into the content
     * container instead of this frame.
     */
    @Override
    public void addView(@NonNull View child, int index, ViewGroup.LayoutParams params) {
        // mContent is null while init inflates the modal's own layout, so those children go to the
        // frame itself.
        if (mContent != null) {
            mContent.addView(child, index, params);

            // A MATCH_PARENT height child also makes the content container fill its height, since
            // a wrapping container would otherwise limit the child.
            if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                ViewGroup.LayoutParams contentParams = mContent.getLayoutParams();
                contentParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                mContent.setLayoutParams(contentParams);
            }
        } else {
            super.addView(child, index, params);
        }
    }

    /**
     * Set the listener to be notified if the background is pressed. If this is never set, then
     * {@link FragmentActivity}'s {@code onBackPressed()} is called.
     *
     * @param backgroundClickListener The callback that will run
     */
    public void setBackgroundClickListener(OnClickListener backgroundClickListener) {
        mBackgroundClickListener = backgroundClickListener;
    }
}
