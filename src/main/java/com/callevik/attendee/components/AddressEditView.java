/*
 * Composite form view for editing a postal address. It inflates its text fields, reads a
 * VenueAddress into them, and builds a new one back from their text plus the chosen country and
 * state. The country and state fields act as tap targets that only run callbacks set from outside.
 * The selected Country and Region are held in fields, and setCountry switches between a state
 * picker field and a free-text region field depending on whether RegionDao has regions for that
 * country. Each edit in the watched text fields re-runs validate and notifies the
 * AddressChangedListener, and the selected country and state survive view state saving.
 */
package com.callevik.attendee.components;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.callevik.attendee.database.Country;
import com.callevik.attendee.database.CountryDao;
import com.callevik.attendee.database.Region;
import com.callevik.attendee.database.RegionDao;
import com.callevik.attendee.database.VenueAddress;
import com.callevik.ngapi.R;

public class AddressEditView extends FrameLayout {

    static final String TAG = AddressEditView.class.getSimpleName();

    /**
     * Run when the country or state field is tapped; while null, taps do nothing.
     */
    @Nullable
    Runnable mOnCountryTappedListener;
    @Nullable
    Runnable mOnStateTappedListener;
    /**
     * State chosen from RegionDao's list; getAddress reads it only while the state field is
     * visible.
     */
    @Nullable
    Region mSelectedState;
    /**
     * Never null: falls back to Country.getDefault() whenever no country can be resolved.
     */
    @NonNull
    Country mSelectedCountry = Country.getDefault();

    TextInputLayout mAddress1;
    TextInputLayout mAddress2;
    TextInputLayout mCountry;
    TextInputLayout mCity;
    TextInputLayout mState;
    TextInputLayout mRegion;
    TextInputLayout mPostalCode;

    AddressChangedListener mListener;
    /**
     * While false, validate always passes and sets no errors. It stays false until
     * setRequireFields is called, and changing it does not re-validate by itself.
     */
    boolean mRequireFields = false;

    /**
     * Coordinates are not shown in any field. They are carried from the last non-null address
     * given to setAddress into getAddress.
     */
    private double mLatitude;
    private double mLongitude;

    public AddressEditView(Context context) {
        super(context);
        init();
    }

    public AddressEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AddressEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(R.layout.address_edit_view, this, true);

        mAddress1 = (TextInputLayout) findViewById(R.id.address_1);
        mAddress2 = (TextInputLayout) findViewById(R.id.address_2);
        mCountry = (TextInputLayout) findViewById(R.id.country);
        mCity = (TextInputLayout) findViewById(R.id.city);
        mState = (TextInputLayout) findViewById(R.id.state);
        mRegion = (TextInputLayout) findViewById(R.id.region);
        mPostalCode = (TextInputLayout) findViewById(R.id.postal_code);

        // The country field is not in this list, so setting its text in code fires neither
        // validate nor the address listener. The state field is in it, so setState's text change
        // does fire both.
        TextInputLayout[] allTextInputs = new TextInputLayout[]{mAddress1, mAddress2, mCity,
                mState, mRegion, mPostalCode};

        for (TextInputLayout textInput : allTextInputs) {
            if (textInput != null && textInput.getEditText() != null) {
                textInput.getEditText()
                        .addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count,
                                                          int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before,
                                                      int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                validate();
                                if (mListener != null) {
                                    mListener.onAddressChanged(AddressEditView.this);
                                }
                            }
                        });
            }
        }

        // Both the layout and its inner edit text get the same listener, so a tap on either area
        // runs the callback.
        mCountry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCountryTappedListener != null) {
                    mOnCountryTappedListener.run();
                }
            }
        });

        //noinspection ConstantConditions
        mCountry.getEditText().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCountryTappedListener != null) {
                    mOnCountryTappedListener.run();
                }
            }
        });

        mState.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnStateTappedListener != null) {
                    mOnStateTappedListener.run();
                }
            }
        });

        //noinspection ConstantConditions
        mState.getEditText().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnStateTappedListener != null) {
                    mOnStateTappedListener.run();
                }
            }
        });

        validate();
    }

    public void setRequireFields(boolean requireFields) {
        mRequireFields = requireFields;
    }

    public void setAddress(@Nullable VenueAddress address) {
        if (mAddress1 == null || mAddress1.getEditText() == null ||
                mAddress2 == null || mAddress2.getEditText() == null ||
                mCity == null || mCity.getEditText() == null ||
                mPostalCode == null || mPostalCode.getEditText() == null ||
                mRegion == null || mRegion.getEditText() == null) {
            return;
        }

        // A null address clears the text fields, and the steps below reset the country to the
        // default and the state to none.
        if (address == null) {
            mAddress1.getEditText().setText("");
            mAddress2.getEditText().setText("");
            mCity.getEditText().setText("");
            mPostalCode.getEditText().setText("");
            mRegion.getEditText().setText("");
        } else {
            mAddress1.getEditText().setText(address.getField1());
            mAddress2.getEditText().setText(address.getField2());
            mCity.getEditText().setText(address.getCity());
            mPostalCode.getEditText().setText(address.getPostalCode());
            mRegion.getEditText().setText(address.getRegion());
        }


        CountryDao countryDao = CountryDao.getDao(getContext());
        RegionDao regionDao = RegionDao.getDao(getContext());
        // The country must be set before the state, since the state lookup below and setCountry's
        // visibility switch both use mSelectedCountry.
        if (address == null || address.getCountry() == null) {
            setCountry(Country.getDefault());
        } else {
            // An unknown country code falls back to the default country rather than leaving the
            // field empty.
            Country country = countryDao.getCountryFromCode(address.getCountry());
            if (country == null) {
                country = Country.getDefault();
            }
            setCountry(country);
        }
        // The region code was already written into the free-text region field above. When the
        // country has regions it is also resolved to a Region here, and an unknown code gives
        // null, which clears the state field.
        if (address == null || !regionDao.regionsForCountryAvailable(mSelectedCountry) ||
                address.getRegion() == null) {
            setState(null);
        } else {
            Region state = regionDao.getRegionFromCode(mSelectedCountry, address.getRegion());
            setState(state);
        }

        // With a null address the previous coordinates are kept, not reset to zero.
        if (address != null) {
            mLatitude = address.getLatitude();
            mLongitude = address.getLongitude();
        }

        validate();
    }

    /**
     * Returns true without touching any errors when fields are not required. Otherwise it marks
     * every empty required field, skipping whichever of state or region is hidden, and returns false if
     * any of them is empty.
     */
    public boolean validate() {
        TextInputLayout[] toValidate;
        boolean allValid = true;

        if (!mRequireFields) {
            return true;
        }

        TextInputLayout regionInput = mState.getVisibility() == VISIBLE ? mState : mRegion;
        if (mSelectedCountry.isZipRequired()) {
            toValidate = new TextInputLayout[]{mAddress1, mCity,
                    regionInput, mPostalCode};
        } else {
            toValidate = new TextInputLayout[]{mAddress1, mCity,
                    regionInput};
            // With no zip required, any earlier postal code error is cleared, since that field is
            // no longer checked.
            mPostalCode.setError(null);
        }

        for (TextInputLayout textInput : toValidate) {
            if (textInput.getEditText() != null) {
                if (TextUtils.isEmpty(textInput.getEditText().getText().toString())) {
                    allValid = false;
                    // An error already shown is kept rather than overwritten, and a non-empty
                    // field always has its error cleared.
                    if (textInput.getError() == null) {
                        textInput.setError(getContext().getString(R.string.field_required));
                    }
                } else {
                    textInput.setError(null);
                }
            }
        }
        return allValid;
    }

    @NonNull
    public VenueAddress getAddress() {
        // Reads the edit texts without null checks, so it relies on init having found every field.
        VenueAddress address = new VenueAddress();

        address.setField1(mAddress1.getEditText().getText().toString());
        address.setField2(mAddress2.getEditText().getText().toString());
        address.setCity(mCity.getEditText().getText().toString());
        address.setPostalCode(mPostalCode.getEditText().getText().toString());
        address.setCountry(mSelectedCountry.getCode());
        // With the state picker visible, the region is the selected Region's code, or null if none
        // is picked. Otherwise it is the free text typed into the region field.
        if (mState.getVisibility() == VISIBLE) {
            address.setRegion(mSelectedState == null ? null : mSelectedState.getCode());
        } else {
            address.setRegion(mRegion.getEditText().getText().toString());
        }

        address.setLatitude(mLatitude);
        address.setLongitude(mLongitude);

        return address;
    }

    private void setCountry(@NonNull Country country) {
        if (mPostalCode == null || mPostalCode.getEditText() == null
                || mRegion == null || mRegion.getEditText() == null
                || mState == null || mState.getEditText() == null
                || mCountry == null) {
            // Returns without changing the selection when any view it needs is missing.
            return;
        }

        mSelectedCountry = country;
        mCountry.getEditText().setText(country.getLocalizedTitle());

        // Only the US code switches postal code input to digits with a zip hint. Every other
        // country gets text input and the post code hint.
        if (country.getCode().equals("US")) {
            mPostalCode.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER |
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            mPostalCode.setHint(getResources().getString(R.string.settings_addresses_hint_zip));
        } else {
            mPostalCode.getEditText().setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            mPostalCode.setHint(getResources().getString(R.string.settings_addresses_hint_post));
        }

        RegionDao regionDao = RegionDao.getDao(getContext());
        if (regionDao.regionsForCountryAvailable(mSelectedCountry)) {
            // A previously selected state is dropped when it is not one of the new country's
            // regions; a matching one is kept.
            if (mSelectedState != null && regionDao.getRegionFromCode(mSelectedCountry,
                    mSelectedState.getCode()) == null) {
                    setState(null);
            }
            mState.setVisibility(VISIBLE);
            mState.setHint(getContext().getString(mSelectedCountry.getCode().equals("US") ?
                    R.string.purchase_address_hint_select_state :
                    R.string.purchase_address_hint_select_region));
            mRegion.setVisibility(GONE);
        } else {
            mState.setVisibility(GONE);
            mRegion.setVisibility(VISIBLE);
        }
        validate();
    }

    private void setState(@Nullable Region state) {
        if (mState == null || mState.getEditText() == null) {
            return;
        }

        mSelectedState = state;
        if (state == null) {
            mState.getEditText().setText("");
        } else {
            mState.getEditText().setText(state.getLabel());
        }
        validate();
    }

    public void setOnStateTappedListener(@Nullable Runnable mOnStateTappedListener) {
        this.mOnStateTappedListener = mOnStateTappedListener;
    }

    public void setOnCountryTappedListener(@Nullable Runnable mOnCountryTappedListener) {
        this.mOnCountryTappedListener = mOnCountryTappedListener;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // Country and region are stored as Parcelables under the keys country and region, next to
        // the parent state under parent.
        bundle.putParcelable("parent", super.onSaveInstanceState());
        bundle.putParcelable("country", mSelectedCountry);
        bundle.putParcelable("region", mSelectedState);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle)state;
            super.onRestoreInstanceState(bundle.getParcelable("parent"));

            Country country = bundle.getParcelable("country");
            Region region = bundle.getParcelable("region");

            // Country is applied before region because setCountry may clear a state that does not
            // belong to the current country. Applying the region second keeps the restored one.
            if (country != null) {
                setCountry(country);
            }
            if (region != null) {
                setState(region);
            }
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    public void setOnAddressChangedListener(AddressChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        // Focus changes go to six edit texts, not to the country field's edit text and not to this
        // container.
        mAddress1.getEditText().setOnFocusChangeListener(onFocusChangeListener);
        mAddress2.getEditText().setOnFocusChangeListener(onFocusChangeListener);
        mCity.getEditText().setOnFocusChangeListener(onFocusChangeListener);
        mState.getEditText().setOnFocusChangeListener(onFocusChangeListener);
        mRegion.getEditText().setOnFocusChangeListener(onFocusChangeListener);
        mPostalCode.getEditText().setOnFocusChangeListener(onFocusChangeListener);
    }

    public interface AddressChangedListener {
        void onAddressChanged(AddressEditView view);
    }
}
