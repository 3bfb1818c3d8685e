/*
 * Collects a promo code and checks it by reloading event details with the code set as the
 * discount. The button and the keyboard action both call checkCode, which shows the loading
 * overlay and starts the reload. The result arrives in eventDetailsUpdatedFromServer or
 * eventDetailsFailedFromServer. On success the screen returns the code and the refreshed event to
 * the caller. On failure it shows the error text and keeps the user here, and both outcomes are
 * logged with an S or F suffix on the code.
 */
package com.callevik.attendee.activities;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.callevik.attendee.R;
import com.callevik.attendee.networktasks.EventFetchingNetworkTask;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.KeyboardUtils;
import com.callevik.ngapi.ResultStatus;

public class PurchasePromoFragment extends CommonEventFragment {
    private static final String TAG = PurchasePromoFragment.class.getSimpleName();

    @InjectView(R.id.toolbar) Toolbar mToolbar;
    @InjectView(R.id.loading_overlay) View mLoadingOverlay;

    @InjectView(R.id.edittext_moflo_promo_code) EditText mPromoCode;
    @InjectView(R.id.button_moflo_promo_complete) Button mButton;
    @InjectView(R.id.textview_moflo_promo_error) TextView mError;

    @Override
    public View onCreateCommonView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.purchase_promo_fragment, container, false);
        ButterKnife.inject(this, v);
        setSupportActionBar(mToolbar, false);

        setActionBarTitle(R.string.purchase_promo_code_title);

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCode();
            }
        });

        mPromoCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only while the field holds text. onResume repeats this
                // check for text that is already in the field.
                mButton.setEnabled(!TextUtils.isEmpty(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        mPromoCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false lets the default editor action run as well. Any editor action
                // checks the code, even when the field is empty.
                checkCode();
                return false;
            }
        });

        mError.setVisibility(View.GONE);
        mLoadingOverlay.setVisibility(View.GONE);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // bring up the keyboard after a short delay
        mPromoCode.postDelayed(new Runnable() {
            @Override
            public void run() {
               // The field is checked for null because the views may have been reset during the
               // 100 ms delay.
               if (mPromoCode != null) {
                   mPromoCode.requestFocus();
                   KeyboardUtils.showKeyboard(getActivity(), mPromoCode);
               }
            }
        }, 100);

        mButton.setEnabled(!TextUtils.isEmpty(mPromoCode.getText().toString()));

    }

    void checkCode() {
        mError.setVisibility(View.GONE);

        setDiscountCode(mPromoCode.getText().toString());
        mLoadingOverlay.setVisibility(View.VISIBLE);
        updateEventDetailsFromServer();
    }

    @Override
    public void eventDetailsUpdatedFromServer() {
        mError.setVisibility(View.GONE);
        Intent data = new Intent();
        // The screen returns only if the stored discount still equals the field text. A reply for
        // an older code that the user has since edited is ignored, and the overlay stays up.
        if (TextUtils.equals(getDiscountCode(), mPromoCode.getText().toString())) {
            data.putExtra("discount", getDiscountCode());
            data.putExtra("event", (Parcelable) getEvent());
            Analytics.logGAEvent(getActivity(), Analytics.GACategory.CHECKOUT, Analytics.GAAction.PROMO_CODE, getDiscountCode() + " - S", getEventId());
            goBackWithResult(data);
        }
    }

    @Override
    public void eventDetailsFailedFromServer(ResultStatus resultStatus, EventFetchingNetworkTask.EventFailureState eventFailureState) {
        // The overlay is hidden and the error is shown, while the entered code stays in the field
        // so it can be edited.
        mLoadingOverlay.setVisibility(View.GONE);
        mError.setVisibility(View.VISIBLE);
        Analytics.logGAEvent(getActivity(), Analytics.GACategory.CHECKOUT, Analytics.GAAction.PROMO_CODE, getDiscountCode() + " - F", getEventId());
    }

}
