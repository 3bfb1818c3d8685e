/*
 * Lets the user take or pick a photo, crop it, upload it and then either pass it to a target
 * fragment or save it as the profile image. A camera or gallery result opens the crop screen. The
 * crop result's file is streamed to ImageUploadTask, tagged with mIdentifier. The upload status
 * event is matched on that identifier and goes to done(). done() either calls the target's
 * ImageListener or sends a ProfileUpdateNetworkTask, whose completion event syncs the profile and
 * closes the screen. Any failure shows a dialog and closes the screen.
 */
package com.callevik.attendee.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callevik.attendee.database.ImageResource;
import com.callevik.attendee.database.Profile;
import com.callevik.attendee.networktasks.ImageUploadTask;
import com.callevik.attendee.networktasks.ProfileNetworkTask;
import com.callevik.attendee.networktasks.ProfileUpdateNetworkTask;
import com.callevik.attendee.utils.CallevikConstants;
import com.callevik.attendee.utils.CallevikDialogBuilder;
import com.callevik.attendee.utils.KeyboardUtils;
import com.callevik.attendee.utils.ScreenBuilder;
import com.callevik.attendee.utils.UploadResponse;
import com.callevik.ngapi.R;
import com.callevik.shared.utils.ImageChooserUtils;
import com.callevik.utilities.ELog;
import com.callevik.utilities.SharedScreen;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.UUID;

public class ImageUploadFragment extends CommonFragment {
    public static final String BUNDLE_ASPECT_RATIO = "aspect_ratio";
    public static final String BUNDLE_SHOW_REMOVE = "show_remove";
    private static final transient String TAG = ImageUploadFragment.class.getSimpleName();
    private static final String BUNDLE_IDENTIFIER = "identifier";
    View mLoadingOverlay;
    TextView mLoadingText;
    /**
     * Tags this fragment's uploads so that status events from other uploads are ignored. It is
     * kept across recreation through the saved state.
     */
    @NonNull
    String mIdentifier = UUID.randomUUID().toString();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the identifier of an upload that may still be running, so its status event
            // still matches after recreation.
            mIdentifier = savedInstanceState.getString(BUNDLE_IDENTIFIER, mIdentifier);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(BUNDLE_IDENTIFIER, mIdentifier);
    }

    @Override
    public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.profile_image_edit_fragment, container, false);

        mLoadingOverlay = view.findViewById(R.id.loading_overlay);
        mLoadingText = (TextView) view.findViewById(R.id.loading_text);

        //if we're using a ImageUploadFragment that needs to show the remove button (sometimes we want).
        if (getTargetFragment() instanceof ImageListener && getArguments().getBoolean(BUNDLE_SHOW_REMOVE)) {
            view.findViewById(R.id.upload_remove).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.upload_remove).setVisibility(View.GONE);
        }

        final PackageManager packageManager = getActivity().getPackageManager();
        final boolean hasCamera = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA);
        if (!hasCamera) {
            view.findViewById(R.id.upload_camera).setVisibility(View.GONE);
        }

        view.findViewById(R.id.upload_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasPermission(Manifest.permission.CAMERA)) {
                    openCamera();
                } else {
                    String[] permissions = {Manifest.permission.CAMERA};
                    // The answer arrives in onRequestPermissionsResult, which opens the camera or
                    // closes the screen.
                    requestPermissions(permissions, CallevikConstants.RequestCode.CAMERA_PERMISSION.getIntCode());
                }
            }
        });

        view.findViewById(R.id.upload_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = ImageChooserUtils.galleryIntent();
                // Camera and gallery share this request code, so onActivityResult treats both
                // results the same way.
                startActivityForResult(intent, CallevikConstants.RequestCode.RESULT_LOAD_IMAGE.getIntCode());
            }
        });

        view.findViewById(R.id.upload_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //remove clicked is just like selecting null image
                done(null);
            }
        });

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (CallevikConstants.RequestCode.fromInt(requestCode)) {
            case CAMERA_PERMISSION:
                // An empty result array, as on a cancelled request, counts as a denial and closes
                // the screen.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    goBack();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @RequiresPermission(Manifest.permission.CAMERA)
    protected void openCamera() {
        Intent intent = ImageChooserUtils.cameraIntent(getActivity());
        startActivityForResult(intent, CallevikConstants.RequestCode.RESULT_LOAD_IMAGE.getIntCode());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        KeyboardUtils.hideKeyboard(getActivity());
        switch (CallevikConstants.RequestCode.fromInt(requestCode)) {
            case RESULT_LOAD_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    new ScreenBuilder(SharedScreen.IMAGE_CROP, getReferrer())
                            .putExtra(ImageCropFragment.SOURCE_IMAGE, data)
                            .putExtra(ImageCropFragment.ASPECT_RATIO, getArguments().getFloat(BUNDLE_ASPECT_RATIO))
                            .openForResult(getActivity(), CallevikConstants.RequestCode.CROP_IMAGE);
                }
                break;
            case CROP_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Reads the path set by ImageCropFragment on accept.
                        final File file = new File(data.getStringExtra(ImageCropFragment.CROPPED_FILENAME));
                        final FileInputStream stream = new FileInputStream(file);
                        new ImageUploadTask(getActivity(), stream, UploadResponse.UploadType.IMAGE_USER_PHOTO, mIdentifier).enqueue();
                        // The overlay stays up until a status event calls done() or
                        // dismissWithError().
                        showLoadingState(R.string.profile_edit_uploading);
                    } catch (FileNotFoundException e) {
                        ELog.e(TAG, "error", e);
                        dismissWithError(R.string.profile_edit_image_upload_failed);
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    public void onEventMainThread(ImageUploadTask.ImageUploadStatus status) {
        // Events that arrive while the fragment is not resumed, or that carry another identifier,
        // are dropped.
        if (isResumedCompat() && status.identifier.equals(mIdentifier)) {
            if (status.success) {
                done(status.image);
            } else {
                dismissWithError(R.string.profile_edit_image_upload_failed);
            }
        }
    }

    public void onEventMainThread(ProfileUpdateNetworkTask.ProfileUpdateComplete status) {
        // Unlike upload status, this event carries no identifier, so any profile update completion
        // seen while resumed is treated as this one.
        if (isResumedCompat()) {
            if (status.success) {
                //the profile has updated, refresh our cache and finish
                ProfileNetworkTask.syncProfile(getActivity());
                goBack();
            } else {
                dismissWithError(R.string.profile_edit_save_failed);
            }
        }
    }

    /**
     * A null image, as sent by the remove button, clears the profile image when there is no
     * listener. If no current profile exists, nothing is sent and the screen stays open without a
     * loading state.
     */
    void done(ImageResource image) {
        if (getTargetFragment() == null || !(getTargetFragment() instanceof ImageListener)) {
            //no target, then do the update on our own
            Profile profile = ProfileNetworkTask.currentProfile(getActivity());
            if (profile != null) {
                profile.setProfileImage(image);
                new ProfileUpdateNetworkTask(getActivity(), profile).enqueue();
                showLoadingState(R.string.profile_edit_saving);
            }
        } else {
            ((ImageListener) getTargetFragment()).onImageUploaded(image);
            goBack();
        }
    }

    /**
     * Shows the dialog and closes this screen straight away, without waiting for the dialog to be
     * dismissed.
     */
    private void dismissWithError(@StringRes int error) {
        new CallevikDialogBuilder(getActivity())
                .setMessage(error)
                .setCancelable(true)
                .setPositiveButton(R.string.ok, null)
                .show();
        goBack();
    }

    private void showLoadingState(@StringRes int string) {
        mLoadingOverlay.setVisibility(View.VISIBLE);
        mLoadingText.setText(string);
    }

    interface ImageListener {
        public void onImageUploaded(ImageResource image);
    }
}
