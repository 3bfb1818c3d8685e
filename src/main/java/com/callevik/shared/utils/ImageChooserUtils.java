package com.callevik.shared.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.callevik.utilities.ELog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ImageChooserUtils {
    private static final String TAG = ImageChooserUtils.class.getSimpleName();

    private static final String FOLDER_NAME = "/com.callevik.ngapi";
    private static final String CAPTURE_FILE = "temp_capture.jpg";
    private static final String NOMEDIA = ".nomedia";

    /**
     * This build the image picker intent, combining into one single chooser all known image
     * pickers.
     *
     * @return The image picker intent
     * @param context Application Context
     */
    public static Intent buildImagePickerIntent(Context context) {
        Intent chooserIntent = Intent.createChooser(galleryIntent(), "Image Chooser");
        // The camera intent is offered beside the gallery pickers within one chooser.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{ cameraIntent(context) });
        return chooserIntent;
    }

    public static Intent cameraIntent(Context context) {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes its output to the fixed capture file, so each new capture replaces the
        // previous one.
        captureIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(getCaptureFile(context)));
        return captureIntent;
    }

    public static Intent galleryIntent() {
        Intent imageGalleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        imageGalleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        imageGalleryIntent.setType("image/*");
        return imageGalleryIntent;
    }

    /**
     * Get a Uri that points to an image selected by a user, run by the ImageChooser or a capture
     * created previously by this class.
     * @param context Application Context
     * @param imagePickerResultData The data that the ActivityResult was given
     * @return The image Uri
     */
    @Nullable
    public static Uri getSelectedImage(Context context, Intent imagePickerResultData) {
        Uri selectedImageUri;

        // A missing intent or a missing data Uri both fall back to the capture file, like
        // getInputStream(Context, Intent).
        if (imagePickerResultData == null || imagePickerResultData.getData() == null) {
            File captureFile = getCaptureFile(context);
            selectedImageUri = Uri.fromFile(captureFile);
        } else {
            selectedImageUri = imagePickerResultData.getData();
        }

        return selectedImageUri;
    }

    /**
     * Finds the InputStream from the requested image file.
     * @param context Application Context
     * @param selectedImageUri The image URI that was selected
     * @return InputStream, or null if no image was actually selected or found
     */
    @Nullable
    public static InputStream getInputStream(Context context, Uri selectedImageUri) {
        InputStream inputStream = null;

        try {
            inputStream = context.getContentResolver().openInputStream(selectedImageUri);
        } catch (FileNotFoundException e) {
            ELog.e(TAG, "Image capture was not found", e);
        } catch (SecurityException e) {
            // the file is gone, treat it the same as not found
            ELog.e(TAG, "Image was deleted", e);
        }

        return inputStream;
    }

    /**
     * Finds the InputStream from the selected image or the capture file.
     * @param context Application Context
     * @param imagePickerResultData The data that the ActivityResult was given
     * @return InputStream, or null if no image was actually selected or found
     */
    @Nullable
    public static InputStream getInputStream(Context context, Intent imagePickerResultData) {
        InputStream inputStream = null;
        Uri selectedImageUri;

        try {
            // A missing intent or a missing data Uri both mean the camera wrote to the capture
            // file named in cameraIntent.
            if (imagePickerResultData == null || imagePickerResultData.getData() == null) {
                File captureFile = getCaptureFile(context);
                inputStream = new FileInputStream(captureFile);
            } else {
                selectedImageUri = imagePickerResultData.getData();
                inputStream = context.getContentResolver().openInputStream(selectedImageUri);
            }
        } catch (FileNotFoundException e) {
            ELog.w(TAG, "Image capture was not found", e);
        } catch (SecurityException e) {
            // the file is gone, treat it the same as not found
            ELog.w(TAG, "Image was deleted", e);
        }

        return inputStream;
    }

    /**
     * Determine the orientation of a selected image or capture file.
     * @param context Application Context
     * @param imagePickerResultData The data that the ActivityResult was given
     * @return The orientation according to {@link android.media.ExifInterface#TAG_ORIENTATION}.
     * -1 if an {@link java.io.IOException} occurs.
     */
    public static int getOrientation(Context context, Intent imagePickerResultData) {
        int orientation;
        try {
            // Same rule as getInputStream: without a data Uri, the EXIF tag of the capture file is
            // read, defaulting to ORIENTATION_NORMAL.
            if (imagePickerResultData == null || imagePickerResultData.getData() == null) {
                File captureFile = getCaptureFile(context);
                orientation = new ExifInterface(captureFile.getAbsolutePath())
                        .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            } else {
                Uri imageUri = imagePickerResultData.getData();
                String[] file = { MediaStore.Images.ImageColumns.ORIENTATION };
                Cursor cursor = context.getContentResolver().query(imageUri, file, null, null, null);

                // Anything but exactly one row gives -1; the cursor is closed only on the one-row
                // path.
                if (cursor != null && cursor.getCount() == 1) {
                    cursor.moveToFirst();
                    orientation = cursor.getInt(0);
                    cursor.close();
                } else {
                    orientation = -1;
                }
            }

        } catch (IOException | IllegalArgumentException e) {
            orientation = -1;
        }
        return orientation;
    }

    public static boolean deleteCaputureFile(Context context) {
        return getCaptureFile(context).delete();
    }

    @NonNull
    private static File getCaptureFile(Context context) {
        return new File(getTempImageFolder(context), CAPTURE_FILE);
    }

    /**
     * This will return the folder to save a temp image.  In various situations you can get back data from
     * an image (photo applications).  We need to persist that on the sdcard and give the uri to the
     * image picker.
     */
    @Nullable
    public static File getTempImageFolder(Context context) {

        // Throws a NullPointerException if getExternalFilesDir returns null, for instance when
        // external storage is unavailable.
        String folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()+ FOLDER_NAME;

        File directory = new File(folder);

        //Make sure the folder is created
        if ( !directory.exists() ) {
            boolean isDirCreated = directory.mkdirs();
            if (!isDirCreated) {
                // Returns null when the folder cannot be made; getCaptureFile then builds a path
                // with no parent folder.
                return null;
            }

            //Just create a nomedia file so our images don't show up in the sdcard
            try {
                // A .nomedia file stops the media scanner from listing these temporary images in
                // galleries.
                new File( directory, NOMEDIA).createNewFile();
            } catch( IOException e ) {
                ELog.e(TAG, "Can't create nomedia file", e);
            }
        }

        // Runs on every call, not only when the folder is new, so each call can remove one file.
        File[] files = directory.listFiles();

        //Delete the first file if there's already 10 files in the directory.
        if ( null != files) {
            // Once ten or more entries exist, the path that sorts first is deleted; only one file
            // goes per call, and the .nomedia file counts toward the ten and can itself be the one
            // removed.
            if (files.length >= 10) {
                List<String> fileNames = new ArrayList<>();
                for (File f : files) {
                    fileNames.add(f.getAbsolutePath());
                }

                //Sort by path ascending
                Collections.sort(fileNames, new Comparator<String>() {
                    @Override
                    public int compare(String lhs, String rhs) {
                        return lhs.compareTo(rhs);
                    }
                });

                File fileToDelete = new File(fileNames.get(0));
                fileToDelete.delete();
            }
        }
        return directory;
    }

    /**
     * Returns 1 when the image already fits; options must already hold outWidth and outHeight from
     * a bounds-only decode.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final float height = options.outHeight;
        final float width = options.outWidth;
        int inSampleSize = 1;

        // Halves by powers of two until both scaled sides fit, e.g. 4000x3000 with a 1000x1000
        // request gives 1, 2, 4; 4000/4 = 1000 and 3000/4 = 750, so the result is 4.
        while ((height / inSampleSize) > reqHeight || (width / inSampleSize) > reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
