package com.callevik.shared.components;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.callevik.shared.R;
import com.callevik.shared.database.CountryDao;
import com.callevik.shared.database.RegionDao;
import com.callevik.shared.objects.Country;
import com.callevik.shared.objects.Region;
import com.callevik.shared.objects.VenueAddress;
import com.callevik.shared.utilities.SimpleTextWatcher;

/**
 * A view which shows an editable address form, allowing users to choose their country, state, or region.
 * <p/>
 * It is also aware of subtle differences between US and non-US forms like the labels:
 * Zip (US) versus Postal (non-US) and State (US) versus Region (all other countries).
 */
public class AddressEditView extends FrameLayout {

  /**
   * Tracks whether fields are required. This should be set immediately after instantiation and
   * before any interaction to validation and enabling of this form.
   */
  boolean mRequireFields;

  LabeledEditText mAddress1;
  LabeledEditText mAddress2;
  LabeledEditText mCity;
  LabeledEditText mCountry;
  LabeledEditText mState;
  LabeledEditText mRegion;
  LabeledEditText mPostalCode;
  AddressChangedListener mListener;

  /**
   * Never null: it starts as the default country and setCountry accepts only non-null values.
   */
  @NonNull Country mSelectedCountry = Country.getDefault();
  @Nullable Region mSelectedState;

  @Nullable Runnable mOnCountryTappedListener;
  @Nullable Runnable mOnStateTappedListener;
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

  /**
   * Performs the initial configuration of this view, such as inflating a layout.
   */
  private void init() {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    inflater.inflate(R.layout.address_edit_view, this, true);

    // In the layout editor the fields are not looked up and stay null, which is why the setters
    // check for null.
    if (!isInEditMode()) {
      mAddress1 = (LabeledEditText) findViewById(R.id.address_1);
      mAddress2 = (LabeledEditText) findViewById(R.id.address_2);
      mCountry = (LabeledEditText) findViewById(R.id.country);
      mCity = (LabeledEditText) findViewById(R.id.city);
      mState = (LabeledEditText) findViewById(R.id.state);
      mRegion = (LabeledEditText) findViewById(R.id.region);
      mPostalCode = (LabeledEditText) findViewById(R.id.postal_code);
      // Every edit revalidates and then notifies the listener; the country field is not watched
      // because it changes only through setCountry.
      TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
          validate();
          if (mListener != null) {
            mListener.onAddressChanged(AddressEditView.this);
          }
        }
      };

      LabeledEditText[] containers = new LabeledEditText[]{
          mAddress1, mAddress2, mCity, mState, mRegion, mPostalCode
      };
      for (LabeledEditText container : containers) {
        container.addTextChangedListener(textWatcher);
      }

      mCountry.setOnClickListener(v -> {
        if (mOnCountryTappedListener != null) {
          mOnCountryTappedListener.run();
        }
      });

      mState.setOnClickListener(v -> {
        if (mOnStateTappedListener != null) {
          mOnStateTappedListener.run();
        }
      });

      validate();

    }
  }

  /**
   * Specify whether all required fields on this form should be marked as required or not.
   * This should be called before any user interaction as it impacts form validation.
   *
   * @param requireFields Whether fields in this form are required or not
   */
  public void setRequireFields(boolean requireFields) {
    mRequireFields = requireFields;
  }

  /**
   * Sets the values in this form
   *
   * @param address Address information to populate the form
   */
  public void setAddress(@Nullable VenueAddress address) {
    if (mAddress1 != null && mAddress2 != null && mCity != null && mPostalCode != null &&
        mRegion != null) {
      if (address == null) {
        mAddress1.setText("");
        mAddress2.setText("");
        mCity.setText("");
        mPostalCode.setText("");
        mRegion.setText("");
      } else {
        mAddress1.setText(address.getField1());
        mAddress2.setText(address.getField2());
        mCity.setText(address.getCity());
        mPostalCode.setText(address.getPostalCode());
        mRegion.setText(address.getRegion());
      }

      CountryDao countryDao = CountryDao.getDao(getContext());
      RegionDao regionDao = RegionDao.getDao(getContext());

      // An unknown country code falls back to the default country instead of leaving the previous
      // one.
      if (address != null && address.getCountry() != null) {
        Country country = countryDao.getCountryFromCode(address.getCountry());
        if (country == null)
          country = Country.getDefault();
        setCountry(country);
      } else {
        setCountry(Country.getDefault());
      }
      // Runs after setCountry so the region is looked up in the newly chosen country; an unknown
      // code yields a null state.
      if (address != null && regionDao.regionsForCountryAvailable(mSelectedCountry) &&
          address.getRegion() != null) {
        Region region = regionDao.getRegionFromCode(mSelectedCountry, address.getRegion());
        setState(region);
      } else {
        setState(null);
      }
      // With a null address the coordinates keep their previous values.
      if (address != null) {
        mLatitude = address.getLatitude();
        mLongitude = address.getLongitude();
      }

      validate();
    }
  }

  /**
   * Validates this view's form in parts and as a whole, reporting issues such as invalid text
   * or missing required fields to the view's user.
   *
   * @return Whether this form is complete and valid at this time
   */
  public boolean validate() {
    boolean valid = true;

    if (mRequireFields) {
      valid = true;
      // Only the visible one of state and region is required; the hidden one may stay empty.
      LabeledEditText regionView = mState.getVisibility() == View.VISIBLE ? mState : mRegion;
      LabeledEditText[] requiredViews = mSelectedCountry.isZipRequired()
          ? new LabeledEditText[]{mAddress1, mCity, regionView, mPostalCode}
          : new LabeledEditText[]{mAddress1, mCity, regionView};
      for (LabeledEditText requiredView : requiredViews) {

        // Each empty field gets an error and each filled one has its error cleared, so all fields
        // are checked before returning.
        if (TextUtils.isEmpty(requiredView.getText().toString())) {
          requiredView.setError(getContext().getString(R.string.field_required));
          valid = false;
        } else {
          requiredView.setError(null);
        }
      }
    }

    return valid;
  }

  /**
   * Returns the current values in this form as a {@link VenueAddress} model object
   *
   * @return The current address details
   */
  @NonNull
  public VenueAddress getAddress() {
    VenueAddress address = new VenueAddress();

    address.setField1(mAddress1.getText().toString());
    address.setField2(mAddress2.getText().toString());
    address.setCity(mCity.getText().toString());
    address.setPostalCode(mPostalCode.getText().toString());
    address.setCountry(mSelectedCountry.getCode());
    // The visible field decides the region: the selected state's code, or the free text.
    if (mState.getVisibility() == View.VISIBLE) {
      address.setRegion(mSelectedState == null ? null : mSelectedState.getCode());
    } else {
      address.setRegion(mRegion.getText().toString());
    }
    address.setLatitude(mLatitude);
    address.setLongitude(mLongitude);
    return address;
  }

  private void setCountry(@NonNull Country selectedCountry) {
    // Views are not set up in edit mode
    if (mPostalCode != null && mRegion != null && mState != null && mCountry != null) {
      mSelectedCountry = selectedCountry;

      mCountry.setText(selectedCountry.getLocalizedTitle());

      // Only "US" gets numeric zip input and labels; every other country gets free text postal
      // input.
      if (selectedCountry.getCode().equals("US")) {
        mPostalCode.setInputType(
            InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        mPostalCode.setHint(R.string.settings_addresses_hint_zip);
        mPostalCode.setLabel(R.string.settings_addresses_zip);
      } else {
        mPostalCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        mPostalCode.setHint(R.string.settings_addresses_hint_post);
        mPostalCode.setLabel(R.string.settings_addresses_post);
      }

      RegionDao regionDao = RegionDao.getDao(getContext());
      if (regionDao.regionsForCountryAvailable(mSelectedCountry)) {

        // Runs after mSelectedCountry has changed, so the old state is checked against the new
        // country.
        if (mSelectedState != null &&
            regionDao.getRegionFromCode(mSelectedCountry, mSelectedState.getCode()) == null) {
          // The current region didn't exist in the new country. Deselect it.
          setState(null);
        }

        mState.setVisibility(View.VISIBLE);
        mRegion.setVisibility(View.GONE);

        boolean isUS = mSelectedCountry.getCode().equals("US");
        mState.setHint(isUS ? R.string.settings_addresses_hint_state : R.string.settings_addresses_hint_state_region);
        mState.setLabel(isUS ? R.string.settings_addresses_state : R.string.settings_addresses_region);
      } else {
        mState.setVisibility(View.GONE);
        mRegion.setVisibility(View.VISIBLE);
      }

      validate();
    }
  }

  private void setState(@Nullable Region selectedState) {
    if (mState != null) {

      mSelectedState = selectedState;
      if (selectedState == null) {
        mState.setText("");
      } else {
        mState.setText(selectedState.getLabel());
      }

      validate();
    }
  }

  public void setOnStateTappedListener(@Nullable Runnable onStateTappedListener) {
    mOnStateTappedListener = onStateTappedListener;
  }

  public void setOnCountryTappedListener(@Nullable Runnable onCountryTappedListener) {
    mOnCountryTappedListener = onCountryTappedListener;
  }

  public void setOnAddress1FocusChangeListener(@Nullable OnFocusChangeListener listener) {
    mAddress1.setOnFocusChangeListener(listener);
  }

  public void setOnAddress2FocusChangeListener(@Nullable OnFocusChangeListener listener) {
    mAddress2.setOnFocusChangeListener(listener);
  }

  public void setOnCityFocusChangeListener(@Nullable OnFocusChangeListener listener) {
    mCity.setOnFocusChangeListener(listener);
  }

  public void setOnRegionFocusChangeListener(@Nullable OnFocusChangeListener listener) {
    mRegion.setOnFocusChangeListener(listener);
  }

  public void setOnZipFocusChangeLister(@Nullable OnFocusChangeListener listener) {
    mPostalCode.setOnFocusChangeListener(listener);
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    Bundle bundle = new Bundle();
    // The parent state is kept under its own key because the returned Bundle replaces the default
    // saved state.
    bundle.putParcelable("parent", super.onSaveInstanceState());
    bundle.putParcelable("country", mSelectedCountry);
    bundle.putParcelable("region", mSelectedState);
    return bundle;
  }

  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    if (state instanceof Bundle) {
      Bundle bundle = (Bundle) state;

      super.onRestoreInstanceState(bundle.getParcelable("parent"));
      Country country = bundle.getParcelable("country");
      Region region = bundle.getParcelable("region");
      // Country is restored before region, so setCountry's check does not clear a restored state,
      // and the state is read against the right country.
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

  public interface AddressChangedListener {
    void onAddressChanged(AddressEditView view);
  }
}
