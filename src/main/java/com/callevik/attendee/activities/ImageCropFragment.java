/*
 * Lets the user crop a chosen image to a fixed aspect ratio and hands back the path of the saved
 * JPEG. The view is built first, and each layout change starts a BitmapTask sized to the crop
 * view. That task decodes the image off the main thread, downsampled, rotated from EXIF and scaled
 * up to fill the view, then puts it into the crop view. Pressing accept compresses the cropped
 * region into a temp file and returns its absolute path under CROPPED_FILENAME. SOURCE_IMAGE and
 * ASPECT_RATIO are the argument keys the caller must fill in.
 */
package com.callevik.attendee.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.edmodo.cropper.CropImageView;
import com.callevik.ngapi.R;
import com.callevik.shared.utils.ImageChooserUtils;
import com.callevik.utilities.ELog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageCropFragment extends CommonNavigationAcceptFragment {
    private static final transient String TAG = ImageCropFragment.class.getSimpleName();

    public static final String SOURCE_IMAGE = "source_image";
    public static final String CROPPED_FILENAME = "cropped_filename";
    public static final String ASPECT_RATIO = "aspect_ratio";

    /**
     * Both views are assigned only in onCreateCommonView, so BitmapTask checks mCropImageView for
     * null before using it.
     */
    Toolbar mToolbar;
    CropImageView mCropImageView;

    /**
     * Loads the picked image at a size fitted to the crop view. The width and height passed in are
     * the view's measured size from the layout listener.
     */
    class BitmapTask extends AsyncTask<Intent, Void, Bitmap> {
        int mWidth;
        int mHeight;

        public BitmapTask(int width, int height) {
            mWidth = width;
            mHeight = height;
        }

        @WorkerThread
        @Override
        protected Bitmap doInBackground(Intent... params) {
            Bitmap bitmap;
            // A zero size means layout gave no real area, so no decode is tried.
            if (mWidth == 0 || mHeight == 0) {
                // there was no real size, as an exceptional condition, just use a 1x1
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            } else {
                final Intent image = params[0];
                //decode just to get the bounds
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;

                // With inJustDecodeBounds set, this call returns no pixels and only fills
                // options.outWidth and outHeight, which the sample size calculation reads.
                getBitmap(image, options);

                final int MAX_IMAGE_DIMENSION = 2096;
                options.inSampleSize = ImageChooserUtils.calculateInSampleSize(
                        options, MAX_IMAGE_DIMENSION, MAX_IMAGE_DIMENSION);

                //now continue decoding
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                // Turns off bounds-only mode so that the second decode, on a fresh stream, returns
                // real pixels at the sample size set above.
                options.inJustDecodeBounds = false;

                Bitmap newBitmap = getBitmap(image, options);

                if (newBitmap == null) {
                    bitmap = null;
                } else if (getActivity() == null) {
                    bitmap = null;
                } else {
                    final Matrix matrix = new Matrix();
                    int orientation = ImageChooserUtils.getOrientation(getActivity(), image);
                    // Any EXIF orientation other than 90, 180 or 270 leaves the matrix without
                    // rotation.
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            matrix.postRotate(90);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            matrix.postRotate(180);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            matrix.postRotate(270);
                            break;
                    }

                    // Uses the smaller of the width and height ratios so that the image fits the
                    // view. For example, a 1080x1200 view and a 540x800 bitmap give min(2.0, 1.5)
                    // = 1.5.
                    float scale = Math.min((float) mWidth / newBitmap.getWidth(), (float) mHeight / newBitmap.getHeight());
                    // The floor of 1 means a bitmap larger than the view is never shrunk here. For
                    // example, a 2000x2000 bitmap in a 1000x1000 view gives min(0.5, 0.5) = 0.5,
                    // which is raised to 1.
                    scale = Math.max(scale, 1);

                    matrix.postScale(scale, scale);
                    bitmap = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(), newBitmap.getHeight(), matrix, true);
                }
            }

            return bitmap;
        }

        /**
         * Opens a new stream on every call because a decode reads its stream to the end. Returns
         * null when the fragment has no activity or no stream can be opened, and in bounds-only
         * mode.
         */
        private Bitmap getBitmap(Intent image, BitmapFactory.Options options) {
            Bitmap newBitmap;
            if (getActivity() == null) {
                newBitmap = null;
            } else {
                final InputStream stream = ImageChooserUtils.getInputStream(getActivity(), image);
                if (stream == null) {
                    newBitmap = null;
                } else {
                    newBitmap = BitmapFactory.decodeStream(stream, null, options);
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                        // if it didn't close, we'll just hope there aren't too many
                    }
                }
            }
            return newBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // The task can finish after the fragment has left its activity or before its view
            // exists, so nothing is touched then.
            Activity activity = getActivity();
            if (activity != null && mCropImageView != null) {
                if (bitmap == null) {
                    Toast.makeText(
                            activity,
                            R.string.profile_edit_image_upload_failed,
                            Toast.LENGTH_LONG).show();
                }

                // A null bitmap is still passed on after the toast, which replaces the
                // placeholder.
                mCropImageView.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.image_crop_fragment, container, false);

        mCropImageView = (CropImageView) view.findViewById(R.id.crop_image_view);

        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        setToolbar(mToolbar, true);
        setNavigationAcceptEnabled(true);
        // This placeholder stays shown until the first BitmapTask finishes.
        mCropImageView.setImageResource(R.drawable.ic_cross_48dp);

        Bundle arguments = getArguments();
        // A missing key gives the default of 1, and zero or negative values are also forced to 1
        // below, giving a square crop.
        float aspectRatio = arguments.getFloat(ASPECT_RATIO, 1);
        ELog.i(TAG, "aspect ratio is " + aspectRatio);
        if (aspectRatio <= 0) {
            // default it to square
            aspectRatio = 1;
        }
        int multiplier = 100;
        // The ratio becomes an integer pair over 100. For example, 1.5 becomes 150:100 and 1.333
        // becomes 133:100, so precision is limited to hundredths.
        mCropImageView.setAspectRatio(Math.round(aspectRatio * multiplier), multiplier);
        mCropImageView.setFixedAspectRatio(true);
        // guidelines off
        mCropImageView.setGuidelines(0);

        //when the image size is determined, actually set it
        mCropImageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Intent intent = getArguments().getParcelable(SOURCE_IMAGE);

                // Runs on every layout change, so each relayout starts a new decode at the new
                // size.
                new BitmapTask(right - left, bottom - top).execute(intent);
            }
        });

        return view;
    }

    @Override
    protected void onNavigationAcceptPressed() {
        //when click the done, calculate the cropped image, save it, and bring it back
        final File directory = ImageChooserUtils.getTempImageFolder(getActivity());
        // Uses a fixed name, so each accept overwrites the previous cropped.jpg in the temp
        // folder.
        final File file = new File(directory, "cropped.jpg");

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 70 on the 0 to 100 JPEG scale.
            mCropImageView.getCroppedImage().compress(Bitmap.CompressFormat.JPEG, 70, out);
        } catch (FileNotFoundException e) {
            ELog.e(TAG, "can't write cropped image", e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    ELog.e(TAG, "can't close cropped image", e);
                }
            }
        }

        Intent intent = new Intent();
        // The caller opens this path as a file when it handles the CROP_IMAGE result.
        intent.putExtra(CROPPED_FILENAME, file.getAbsolutePath());
        goBackWithResult(intent);
    }
}
