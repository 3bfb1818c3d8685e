/*
 * Lets the user enter a promo code and validates it by fetching the event details again with the
 * code applied. checkCode stores the code, shows a loading overlay and starts the fetch. On
 * success the code and the refreshed event go back to the caller through goBackWithResult; on
 * failure the error text is shown. The button is enabled only while the field has text, and the
 * keyboard opens on resume.
 */
package com.callevik.attendee.fragments;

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

import butterknife.BindView;

import com.callevik.attendee.R;
import com.callevik.attendee.networktasks.EventFetchingNetworkTask;
import com.callevik.shared.api.transport.ResultStatus;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.KeyboardUtils;

/**
 * Where we enter promo codes.
 */
public class PurchasePromoFragment extends CommonEventFragment {

    @BindView(R.id.toolbar) Toolbar mToolbar;

    @BindView(R.id.edittext_moflo_promo_code) EditText mPromoCode;
    @BindView(R.id.button_moflo_promo_complete) Button mButton;
    @BindView(R.id.textview_moflo_promo_error) TextView mError;
    @BindView(R.id.loading_overlay) View mLoadingOverlay;


    @Override
    public View onCreateCommonView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.purchase_promo_fragment, container, false);
        bindViews(v);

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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field disables the button; for example, deleting the last character
                // turns it off.
                mButton.setEnabled( !TextUtils.isEmpty(s.toString()) );
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mPromoCode.setOnEditorActionListener( new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Any editor action, including the keyboard's done key, submits the code.
                // Returning false leaves the default handling of the action in place.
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

        // pop open keyboard after a short delay
        mPromoCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                if( mPromoCode != null ) {
                    mPromoCode.requestFocus();
                    KeyboardUtils.showKeyboard(getActivity(), mPromoCode);
                }
            }
        }, 100);

        // enable/disable button
        mButton.setEnabled( !TextUtils.isEmpty(mPromoCode.getText().toString()) );
    }

    void checkCode() {
        // Clears the previous error before each new attempt.
        mError.setVisibility(View.GONE);
        setDiscountCode(mPromoCode.getText().toString());
        mLoadingOverlay.setVisibility(View.VISIBLE);
        updateEventDetailsFromServer();
    }

    @Override
    public void eventDetailsUpdatedFromServer() {
        mError.setVisibility(View.GONE);

        Intent data = new Intent();
        // make sure that the fetch wasn't in the wrong order
        if( TextUtils.equals(getDiscountCode(), mPromoCode.getText().toString())) {
            data.putExtra("discount", getDiscountCode());
            data.putExtra("event", (Parcelable) getEvent());
            // The label is the code plus a result suffix; for example, SAVE10 becomes "SAVE10 - S"
            // here and "SAVE10 - F" on failure.
            String label = getDiscountCode() + " - S";
            Analytics.logGAEvent(getActivity(), Analytics.GACategory.CHECKOUT, Analytics.GAAction.PROMO_CODE, label, getEventId());
            goBackWithResult(data);
        }
    }

    @Override
    public void eventDetailsFailedFromServer(ResultStatus resultStatus, EventFetchingNetworkTask.EventFailureState eventFailureState) {
        // Hides the overlay so that the user can edit the code and try again.
        mLoadingOverlay.setVisibility(View.GONE);
        mError.setVisibility(View.VISIBLE);
        String label = getDiscountCode() + " - F";
        Analytics.logGAEvent(getActivity(), Analytics.GACategory.CHECKOUT, Analytics.GAAction.PROMO_CODE, label, getEventId());
    }
}
