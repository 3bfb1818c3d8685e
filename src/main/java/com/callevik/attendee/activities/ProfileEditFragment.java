/*
 * Lets the signed-in user edit a working Profile and save it. onCreate takes a parcel clone of the
 * current profile, or the one saved in the bundle, and goes back when there is none. Name edits
 * are written into mProfile as they are typed and redraw the image. Address and image changes come
 * back through onActivityResult and onImageUploaded, which redraw via showUser. Accept copies the
 * field text again, shows a spinner the user cannot cancel and enqueues a
 * ProfileUpdateNetworkTask. Its completion event dismisses the spinner, then either syncs the
 * profile and leaves or shows a failure toast.
 */
package com.callevik.attendee.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.callevik.attendee.R;
import com.callevik.attendee.database.ImageResource;
import com.callevik.attendee.database.Profile;
import com.callevik.attendee.networktasks.ProfileNetworkTask;
import com.callevik.attendee.networktasks.ProfileUpdateNetworkTask;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.CallevikConstants;
import com.callevik.attendee.utils.ImageUtils;
import com.callevik.attendee.utils.ScreenBuilder;
import com.callevik.utilities.SharedScreen;

public class ProfileEditFragment extends CommonNavigationAcceptFragment implements ImageUploadFragment.ImageListener {
    private static final transient String TAG = ProfileEditFragment.class.getSimpleName();

    /**
     * View injection in onCreateCommonView fills these fields and reset clears them, so every
     * method that uses them checks for null first.
     */
    @Nullable @InjectView(R.id.profile_image) ImageView mProfileImage;
    @Nullable @InjectView(R.id.first_name) EditText mFirstName;
    @Nullable @InjectView(R.id.last_name) EditText mLastName;
    @Nullable @InjectView(R.id.address) EditText mAddress;

    /**
     * Held so that the completion handler, or a second accept, can dismiss the spinner shown while
     * a save is pending.
     */
    @Nullable Dialog mDialog;

    /**
     * Working profile that every edit is applied to and that the update task receives on accept;
     * it is also what onSaveInstanceState stores.
     */
    @NonNull Profile mProfile;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The clone also serves as the signed-in check: with no current profile the fragment goes
        // back and never enables accept.
        final Profile profile = ActivityUtils.parcelClone(ProfileNetworkTask.currentProfile(getActivity()));
        if (null == profile) {
            // no profile, can't edit!
            goBack();
        } else {
            mProfile = profile;

            // A saved bundle wins over the fresh clone, so edits made before recreation are kept.
            if (null != savedInstanceState) {
                mProfile = savedInstanceState.getParcelable("profile");
            }

            setNavigationAcceptEnabled(true);
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Read back under the same "profile" key in onCreate.
        outState.putParcelable("profile", mProfile);
    }

    @Override public View onCreateCommonView(LayoutInflater inflater, @Nullable final ViewGroup container) {
        final View view = inflater.inflate(R.layout.profile_edit_fragment, container, false);
        // Injection must run before showUser, which writes to the views only when all four are
        // bound. Because the text watchers are attached by then, showUser's setText calls also
        // fire onFirstNameChanged and onLastNameChanged, writing the same names back into
        // mProfile.
        ButterKnife.inject(this, view);

        setToolbar((Toolbar)view.findViewById(R.id.toolbar), false);
        setActionBarTitle("");

        showUser();

        return view;
    }

    /**
     * Runs on every text change, including those made by showUser, so mProfile always holds the
     * names currently shown.
     */
    @OnTextChanged(R.id.first_name) void onFirstNameChanged(final Editable arg) {
        mProfile.setFirstName(arg.toString());
        updateNameInImage();
    }

    @OnTextChanged(R.id.last_name) void onLastNameChanged(final Editable arg) {
        mProfile.setLastName(arg.toString());
        updateNameInImage();
    }

    @OnClick(R.id.profile_image_pressable) void clickImage() {
        // The remove option is offered only when the profile already has an image, and a 1:1
        // aspect ratio is requested.
        new ScreenBuilder(SharedScreen.IMAGE_UPLOAD, getReferrer())
                .putExtra("show_remove", null != mProfile.getProfileImage())
                .putExtra("aspect_ratio", 1.f)
                .open(getActivity());
    }

    @OnClick({R.id.address_wrapper, R.id.address}) void onAddressClick() {
        // The address screen gets the working profile, and its edited copy comes back to
        // onActivityResult under RequestCode.ADDRESS.
        new ScreenBuilder(Screen.PROFILE_ADDRESS, getReferrer())
                .setObject(mProfile)
                .openForResult(getActivity(), CallevikConstants.RequestCode.ADDRESS);
    }

    @Override protected void onNavigationAcceptPressed() {
        // If the views are not bound, accept does nothing and no save is started.
        if (null != mFirstName && null != mLastName) {
            // The field text is copied again right before sending, so the names saved are exactly
            // what is on screen.
            mProfile.setFirstName(mFirstName.getText().toString());
            mProfile.setLastName(mLastName.getText().toString());

            // Any earlier spinner is dismissed before it is replaced, so a repeated accept does
            // not leave one stranded on screen.
            if (null != mDialog) {
                mDialog.dismiss();
            }

            mDialog = ActivityUtils.makeSpinnerDialog(getActivity(), R.string.profile_edit_saving);
            // The spinner cannot be cancelled, so the user must wait; only the completion event
            // below dismisses it.
            mDialog.setCancelable(false);
            mDialog.show();

            new ProfileUpdateNetworkTask(getActivity(), mProfile).enqueue();
        }
    }

    /**
     * Receives the update task's outcome; by the event-bus naming convention it is delivered on
     * the main thread.
     */
    public void onEventMainThread(@NonNull final ProfileUpdateNetworkTask.ProfileUpdateComplete status) {
        if (null != mDialog) {
            mDialog.dismiss();
        }

        if (status.success) {
            // On success the stored profile is refreshed before leaving. On failure the screen
            // stays open with the edits intact, so accept can be pressed again.
            ProfileNetworkTask.syncProfile(getActivity());
            goBack();
        } else {
            Toast.makeText(getActivity(), R.string.profile_edit_save_failed, Toast.LENGTH_LONG).show();
        }
    }

    @Override public void onActivityResult(final int request, final int resultCode, final Intent data) {
        // Only the ADDRESS request is handled here; any other request code goes to the superclass.
        switch (CallevikConstants.RequestCode.fromInt(request)) {
            case ADDRESS:
                if (null != data) {
                    final Profile newProfile = data.getParcelableExtra("common_result");
                    if (null != newProfile) {
                        // The returned profile replaces the working copy wholesale before the
                        // views are redrawn. A missing intent or a missing "common_result" leaves
                        // the current edits as they are.
                        mProfile = newProfile;
                        showUser();
                    }
                }
                break;
            default:
                super.onActivityResult(request, resultCode, data);
        }
    }

    @Override public void onImageUploaded(@NonNull ImageResource image) {
        // The uploaded image is attached to the working copy only; it reaches the server only when
        // accept is pressed.
        mProfile.setProfileImage(image);
        showUser();
    }

    private void showUser() {
        // Does nothing until all four views are bound, which is the case before injection and
        // after reset.
        if (null != mFirstName && null != mLastName && null != mProfileImage && null != mAddress) {
            ImageUtils.setProfileImage(mProfileImage, mProfile, R.color.identity_light_orange);
            mFirstName.setText(mProfile.getFirstName());
            mLastName.setText(mProfile.getLastName());
            mAddress.setText(mProfile.getDisplayLocation());
        }
    }

    private void updateNameInImage() {
        // Redraws only while the profile has no image of its own, so the drawn image follows the
        // typed name. Once an image is set, name edits skip the redraw.
        if (null != mProfileImage && null == mProfile.getProfileImage()) {
            ImageUtils.setProfileImage(mProfileImage, mProfile, R.color.identity_light_orange);
        }
    }
}
