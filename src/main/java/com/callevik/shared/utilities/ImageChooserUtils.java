package com.callevik.shared.utilities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds camera and gallery intents for picking an image, and reads the picked image back from a
 * single fixed capture file in an app-private pictures folder.
 */
public class ImageChooserUtils {

    private static final String FOLDER_NAME = "/com.callevik.shared";

    private static final String CAPTURE_FILE = "temp_capture.jpg";

    private static final String NOMEDIA = ".nomedia";

    /**
     * Get camera intent
     * @param context Context to get the resolver
     * @return Camera intent
     */
    public static Intent cameraIntent(Context context) {
        Intent pictureActionIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = ImageChooserUtils.getCaptureFile(context);
        // The camera app writes into our file through the content URI, so it needs the write grant
        // as well as read.
        pictureActionIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority must match the FileProvider declared as the package name plus ".provider";
        // a mismatch makes getUriForFile throw IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName()+".provider", file);
        pictureActionIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        return pictureActionIntent;
    }

    /**
     * Get gallery intent
     * @return Gallery intent
     */
    public static Intent galleryIntent() {
        Intent galleryImageIntent;
        galleryImageIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryImageIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryImageIntent.setType("image/*");

        return galleryImageIntent;
    }

    /**
     * Get InputStream from the result of either the gallery or camera
     * @param context Context to get the resolver
     * @param intent Result of either camera or gallery
     * @return InputStream of the image file
     */
    @Nullable
    public static InputStream getInputStream(Context context, Intent intent) {
        InputStream is = null;

        try {
            // A gallery result carries a content URI in its data; a camera result with
            // EXTRA_OUTPUT usually has none, so a null intent or null data means the photo went to
            // the capture file.
            if(intent != null && intent.getData() != null) {
                Uri imageUri = intent.getData();
                is = context.getContentResolver().openInputStream(imageUri);
            } else {
                // Every capture reuses the same file name, so a new photo overwrites the previous
                // one.
                File captureFile = getCaptureFile(context);
                is = new FileInputStream(captureFile);
            }
        } catch (FileNotFoundException e) {
            ELog.w("Image capture was not found", e);
        } catch (SecurityException e) {
            ELog.w("Image was deleted", e);
        }

        // Null when the file or URI could not be opened; callers must check before reading.
        return is;
    }

    @NonNull
    private static File getCaptureFile(Context context) {
        return new File(getTempImageFolder(context), CAPTURE_FILE);
    }

    /**
     * Retrieve folder for image picker requests
     *
     * @param context Context to get path from
     * @return Temporary folder for image picker requests
     */
    @Nullable
    public static File getTempImageFolder(Context context) {
        // getExternalFilesDir can return null when shared storage is unavailable, which would
        // throw here before the null return below is reached.
        String path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()+FOLDER_NAME;
        File dir = new File(path);

        if (!dir.exists()) {
            boolean success = dir.mkdirs();

            if (!success) {
                return null;
            }

            try {
                // The .nomedia marker keeps the media scanner from showing these temporary images
                // in galleries; it is only written when the folder is first created.
                new File(dir, ImageChooserUtils.NOMEDIA).createNewFile();
            } catch (IOException e) {
                ELog.e("Can't create nomedia file", e);
            }
        }

        // Once the folder holds ten or more files, delete the first one by path order.
        File[] files = dir.listFiles();
        // Pruning removes only one file per call, so a folder far above ten shrinks by one each
        // time. The .nomedia file counts toward the ten and sorts early by path, so it can be the
        // one deleted.
        if (files != null && files.length >= 10){
            List<String> filepaths = new ArrayList<>();
            for(File file: files) {
                filepaths.add(file.getAbsolutePath());
            }
            Collections.sort(filepaths, (lhs, rhs) -> lhs.compareTo(rhs));

            File fileToDelete = new File(filepaths.get(0));
            fileToDelete.delete();
        }

        return dir;
    }


}
