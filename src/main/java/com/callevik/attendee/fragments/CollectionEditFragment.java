/*
 * Edits a collection's name, summary and image, then saves it through the collection service.
 * screenBuilder packs the collection and the event id as extras, and they come back as mCollection
 * and mEventId. createBinding copies the collection into the views and opens an image upload
 * screen when the image is tapped. The accept menu item copies the text fields back into
 * mCollection and starts SaveCollectionTask. That task shows a saving state and calls
 * updateCollection off the main thread; on success it returns the saved collection to the previous
 * screen, and on failure it shows a network error with a retry.
 */
package com.callevik.attendee.fragments;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.callevik.attendee.R;
import com.callevik.attendee.databinding.CollectionEditFragmentBinding;
import com.callevik.attendee.utilities.ApiTask;
import com.callevik.attendee.utilities.AttendeeComponent;
import com.callevik.common.utilities.InstanceState;
import com.callevik.components.ui.IStateLayout;
import com.callevik.models.collection.Collection;
import com.callevik.models.common.ImageResource;
import com.callevik.network.utilities.transport.ConnectionException;
import com.callevik.shared.fragments.CommonFragment;
import com.callevik.shared.fragments.ImageUploadFragment;
import com.callevik.shared.ui.MenuUtilsKt;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.RequestCode;
import com.callevik.shared.utilities.ScreenBuilder;
import com.callevik.shared.utilities.SharedImageUtilsKt;

public class CollectionEditFragment extends CommonFragment<CollectionEditFragmentBinding> {
    private static final String EVENT_ID = "event_id";
    private static final String COLLECTION = "collection";

    public static ScreenBuilder screenBuilder(Analytics.GACategory category, Collection collection, String eventId) {
        // The extra keys match the @InstanceState values below, which is how the extras reach
        // mCollection and mEventId.
        return new ScreenBuilder(CollectionEditFragment.class)
            .setGaCategory(category)
            .putExtra(EVENT_ID, eventId)
            .putExtra(COLLECTION, collection);
    }

    /**
     * Marked required; createBinding dereferences it without a null check.
     */
    @InstanceState(required = true, value = COLLECTION)
    Collection mCollection;

    @InstanceState(EVENT_ID)
    String mEventId;

    @Override
    protected CollectionEditFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        CollectionEditFragmentBinding binding = CollectionEditFragmentBinding.inflate(inflater, container, false);

        setToolbar(binding.toolbar);
        // A null public object id selects the create title; any other id selects the edit title.
        setActionBarTitle(mCollection.getPublicObjectId() == null ?
            R.string.collections_create_title : R.string.collections_edit_title);

        setEditEventImageResource(binding.image, mCollection.getImage());
        binding.name.setText(mCollection.getName());
        binding.summary.setText(mCollection.getSummary());

        binding.image.setOnClickListener(view -> {
            // Requests a result under IMAGE_UPLOAD, which onCommonResultSuccess handles, and
            // passes the current image in as the starting point.
            ImageUploadFragment
                .screenBuilder(getGACategory(), mCollection.getImage(), true, 1f, false, null)
                .openForResult(getActivity(), RequestCode.IMAGE_UPLOAD);
        });

        return binding;
    }

    private void setEditEventImageResource(ImageView imageView, ImageResource imageResource) {
        // With an image, the colour-extracted display is used; without one, a centred camera icon
        // on the default organizer colour stands in.
        if (imageResource != null) {
            SharedImageUtilsKt.showColorExtractedImage(imageView, null, imageResource, "");
        } else {
            imageView.setBackgroundColor(ContextCompat.getColor(imageView.getContext(), R.color.default_extracted_organizer_color));
            imageView.setImageResource(R.drawable.ic_camera_fill_48dp);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.common_navigation_accept_fragment, menu);
        MenuUtilsKt.setMenuIconOpacity(menu, getToolbarContext());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.navigation_accept) {
            // Copies the name and summary fields into the collection, then saves it.
            if (mBinding != null) {
                // The fields are copied only while the view exists; if mBinding is null, the save
                // still runs with the collection's current values.
                mCollection.setName(mBinding.name.getText().toString());
                mCollection.setSummary(mBinding.summary.getText().toString());
            }
            // The task keeps its own reference, so a later setCollection call does not change
            // which object an already started save sends.
            new SaveCollectionTask(this, mCollection, mEventId).start();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCommonResultSuccess(RequestCode requestCode, Object object) {
        super.onCommonResultSuccess(requestCode, object);

        if (requestCode == RequestCode.IMAGE_UPLOAD) {
            // Assumes the IMAGE_UPLOAD result is an ImageResource; the image is stored in the
            // model as well as shown, so the next save includes it.
            final ImageResource imageResource = (ImageResource) object;
            // The model and the image view are both updated.
            mCollection.setImage(imageResource);
            if (mBinding != null) setEditEventImageResource(mBinding.image, imageResource);
        }
    }

    @Override
    public void onBackPressed() {
        // Back in the error state hides the error and shows the form again rather than leaving the
        // screen.
        if (mBinding != null && mBinding.stateLayout.getState() == IStateLayout.State.ERROR) {
            mBinding.stateLayout.showContentState();
        } else {
            super.onBackPressed();
        }
    }

    void saveComplete(Collection collection) {
        // Sends back the collection returned by the service, not mCollection.
        goBackWithResult(collection);
    }

    public String getEventId() {
        return mEventId;
    }

    public Collection getCollection() {
        return mCollection;
    }

    public void setCollection(Collection collection) {
        mCollection = collection;
    }

    /**
     * The fragment given to ApiTask is the one passed into both main-thread callbacks.
     */
    static class SaveCollectionTask extends ApiTask<CollectionEditFragment, Collection> {
        Collection mCollection;
        String mEventId;

        public SaveCollectionTask(CollectionEditFragment fragment, Collection collection, String eventId) {
            super(fragment);

            mCollection = collection;
            mEventId = eventId;

            // The saving state is shown as soon as the task is built, before start is called.
            if (fragment.mBinding != null) fragment.mBinding.stateLayout.showSavingState();
        }

        @Override
        protected Collection onBackgroundThread() throws ConnectionException {
            // The collection returned by updateCollection is what onMainThread receives.
            return AttendeeComponent.getComponent()
                .getCollectionService()
                .updateCollection(mCollection);
        }

        @Override
        protected void onMainThread(CollectionEditFragment fragment, Collection collection) {
            fragment.saveComplete(collection);
        }

        @Override
        protected void onMainThreadError(CollectionEditFragment fragment, ConnectionException exception) {
            if (fragment.mBinding != null) {
                // Retry builds a new task with the same collection and event id, which shows the
                // saving state again; the lambda returns null to fit its return type.
                fragment.mBinding.stateLayout.showNetworkError(exception, () -> {
                    new SaveCollectionTask(fragment, mCollection, mEventId).start();
                    return null;
                });
            }
        }
    }
}
