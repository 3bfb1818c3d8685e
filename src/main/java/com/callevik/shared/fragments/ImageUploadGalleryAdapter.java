/*
 * Fills a grid with device gallery images, newest first, with an optional camera tile at position
 * 0 when the device reports a camera. loadGalleryContent queries MediaStore off the main thread,
 * then on the main thread swaps in the new cursor, its column indexes and the item count together.
 * Each GalleryHolder reads its cursor row when bound and starts a thumbnail task that fades the
 * bitmap in. Taps report the image path, or the camera action, to the callbacks.
 */
package com.callevik.shared.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.callevik.shared.R;

import java.lang.ref.WeakReference;

/**
 * Shows images in device gallery
 */
class ImageUploadGalleryAdapter extends RecyclerView.Adapter<ViewHolder> {
  /**
   * Receives the image's file path from the DATA column. It gets null when the camera tile is
   * tapped and no camera Runnable was given.
   */
  @FunctionalInterface
  public interface OnItemClickCallback {
    void itemClicked(String url);
  }

  // ViewType
  private static final int CAMERA = 0;
  private static final int GALLERY = 1;

  // Cursor
  int mCursorId;
  /**
   * Column indexes of _ID and DATA. They are resolved whenever a new cursor is installed and used
   * by GalleryHolder to read each row.
   */
  int mCursorData;
  Cursor mCursor;
  /**
   * Cached count that only updateItemCount changes, so it must be recomputed before
   * notifyDataSetChanged.
   */
  int mItemCount;
  /**
   * When true, adapter position 0 is the camera tile and every gallery row shifts down by one.
   */
  boolean mShowCamera = false;
  final LayoutInflater mInflater;

  OnItemClickCallback mOnItemClickCallback;
  Runnable mOnCameraClick;
  Context mContext;

  /**
   * Gallery taps go to onImageClick with the image's file path, the camera tile to onCameraClick.
   */
  public ImageUploadGalleryAdapter(Fragment fragment, OnItemClickCallback onImageClick, Runnable onCameraClick) {
    // Delegates to the context constructor for the inflater and camera detection, then keeps the
    // context for the no-argument loadGalleryContent.
    this(fragment.requireContext());
    mContext = fragment.requireContext();
    mOnItemClickCallback = onImageClick;
    mOnCameraClick = onCameraClick;
  }

  public ImageUploadGalleryAdapter(Context context) {
    mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    mShowCamera = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    // No cursor exists yet, so the count starts at 1 with a camera and 0 without.
    updateItemCount();
  }

  public void setOnItemClick(OnItemClickCallback onItemClickCallback) {
    this.mOnItemClickCallback = onItemClickCallback;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return viewType == CAMERA ? new CameraHolder(parent) : new GalleryHolder(parent);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    if (holder instanceof GalleryHolder) {
      ((GalleryHolder) holder).showItem(position);
    }
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the item id.
    return position;
  }

  @Override
  public int getItemCount() {
    return mItemCount;
  }

  /**
   * Should be called whenever cursor's data may change.
   */
  void updateItemCount() {
    // With a camera and a 5-row cursor the count is 6. A closed or missing cursor adds nothing.
    mItemCount = 0;
    if (mShowCamera) {
      mItemCount++;
    }
    if (mCursor != null && !mCursor.isClosed()) {
      mItemCount += mCursor.getCount();
    }
  }

  @Override
  public int getItemViewType(int position) {
    return mShowCamera && position == 0 ? CAMERA : GALLERY;
  }

  /**
   * Keeps the reference. updateItemCount and showItem treat a closed cursor as having no images.
   */
  public void closeCursor() {
    if (mCursor != null && !mCursor.isClosed()) {
      mCursor.close();
    }
  }

  public void loadGalleryContent() {
    loadGalleryContent(mContext);
  }

  /**
   * Without access to the gallery, only the camera tile is shown.
   */
  public void displayCameraOnly() {
    closeCursor();
    updateItemCount();
    notifyDataSetChanged();
  }

  public void loadGalleryContent(final Context context) {
    // The query runs on AsyncTask's shared executor, and only the posted block touches adapter
    // state, so the cursor and count never change off the UI thread. Rows are sorted by DATE_TAKEN
    // descending.
    AsyncTask.execute(() -> {
      String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};

      final Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " desc");

      new Handler(Looper.getMainLooper()).post(() -> {
        // The previous cursor is closed before it is replaced. A null query result leaves no
        // images, and the old column indexes stay as they were.
        if (mCursor != null) {
          mCursor.close();
        }
        mCursor = cursor;
        if (mCursor != null) {
          mCursorId = mCursor.getColumnIndex(MediaStore.Images.Media._ID);
          mCursorData = mCursor.getColumnIndex(MediaStore.Images.Media.DATA);
        }

        updateItemCount();
        notifyDataSetChanged();
      });
    });
  }

  private class CameraHolder extends ViewHolder implements View.OnClickListener {
    CameraHolder(ViewGroup parent) {
      super(mInflater.inflate(R.layout.image_upload_gallery_camera, parent, false));
      itemView.setOnClickListener(this);
    }

    public void onClick(View v) {
      // The camera Runnable takes precedence. Otherwise the image callback is told of the tap with
      // a null path.
      if (mOnCameraClick != null) {
        mOnCameraClick.run();
      } else if (mOnItemClickCallback != null) {
        mOnItemClickCallback.itemClicked(null);
      }
    }
  }

  private class GalleryHolder extends ViewHolder implements View.OnClickListener {
    long mItemId;
    String mItemUrl;
    final ImageView mImageView;
    /**
     * Latest thumbnail load for this holder, kept so a rebind can cancel it. Being weak, it
     * doesn't keep the task alive.
     */
    WeakReference<AsyncTask<Long, Void, Bitmap>> mLoadingTask = new WeakReference<>(null);

    GalleryHolder(ViewGroup parent) {
      super(mInflater.inflate(R.layout.image_upload_gallery_item, parent, false));
      mImageView = (ImageView) itemView.findViewById(R.id.image_view);
      itemView.setOnClickListener(this);
    }

    void showItem(int position) {
      // With no open cursor the holder keeps its previous content.
      if (mCursor == null || mCursor.isClosed()) {
        return;
      }

      if (mShowCamera) {
        // Example with a camera: adapter position 3 reads cursor row 2.
        position--;// Make room for camera
      }
      mCursor.moveToPosition(position);
      // _ID is read as a string and parsed to the long id that the thumbnail lookup needs.
      this.mItemId = Long.parseLong(mCursor.getString(mCursorId));
      this.mItemUrl = mCursor.getString(mCursorData);

      AsyncTask<Long, Void, Bitmap> loadingTask = mLoadingTask.get();
      // Cancelling the earlier load stops a slow thumbnail for a previous row from landing on this
      // recycled view.
      if (loadingTask != null) {
        loadingTask.cancel(true);
      }
      mLoadingTask = new WeakReference<>(new ImageLoadAsyncTask(mImageView).execute(mItemId));
    }

    public void onClick(View v) {
      if (mOnItemClickCallback != null) {
        mOnItemClickCallback.itemClicked(mItemUrl);
      }
    }
  }

  private class ImageLoadAsyncTask extends AsyncTask<Long, Void, Bitmap> {

    final WeakReference<ImageView> imageView;
    Context mContext;

    ImageLoadAsyncTask(ImageView imageView) {
      this.imageView = new WeakReference<>(imageView);
      // Clears the recycled view's old bitmap at once, before the new thumbnail arrives.
      imageView.setImageResource(0);
      mContext = imageView.getContext();
    }

    @Override
    protected Bitmap doInBackground(Long... params) {
      return MediaStore.Images.Thumbnails.getThumbnail(mContext.getContentResolver(), params[0], MediaStore.Images.Thumbnails.MINI_KIND, null);
    }

    @Override
    protected void onPostExecute(final Bitmap bitmap) {
      final ImageView img = imageView.get();
      // Skips the update when the view has been collected or the task was cancelled.
      if (img != null && !isCancelled()) {
        // Fades alpha from 0 to 1 over 200 ms. The bitmap is set at animation start, so it appears
        // while still transparent.
        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(img, "alpha", 0f, 1f);
        alphaAnimation.addListener(new AnimatorListenerAdapter() {
          public void onAnimationStart(Animator animation) {
            img.setImageBitmap(bitmap);
          }
        });
        alphaAnimation.setDuration(200);
        alphaAnimation.start();
      }
    }
  }

}
