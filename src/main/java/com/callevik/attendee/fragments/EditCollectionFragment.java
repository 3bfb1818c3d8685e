/*
 * Creates a new collection or edits an existing one. The Collection held as the fragment's API
 * object is bound to the layout, its image can be replaced through an image-upload screen opened
 * for a result, and the accept menu item saves it through SaveCollectionTask. A null id decides
 * both the title and whether the task creates (with the event id from the arguments) or updates.
 * While saving, the state layout shows a saving state. Success returns the server's collection as
 * the result; failure shows a network error whose retry starts a fresh task, and back from that
 * error returns to the form instead of leaving.
 */
package com.callevik.attendee.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.callevik.attendee.R;
import com.callevik.attendee.databinding.EditCollectionFragmentBinding;
import com.callevik.attendee.objects.Collection;
import com.callevik.attendee.utilities.AttendeeComponent;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.components.StateLayout;
import com.callevik.shared.fragments.CommonDataBindingFragment;
import com.callevik.shared.fragments.ImageUploadFragment;
import com.callevik.shared.objects.ImageResource;
import com.callevik.shared.utilities.ActivityUtils;
import com.callevik.shared.utilities.ApiTask;
import com.callevik.shared.utilities.CallevikConstants;
import com.callevik.shared.utilities.ScreenBuilder;

public class EditCollectionFragment extends CommonDataBindingFragment<EditCollectionFragmentBinding, Collection> {
    /**
     * Argument key for the event id; it is sent only when a collection with no id is created.
     */
    public static final String EVENT_ID = "event_id";

    @NonNull
    Collection getCollection() {
        // Non-null once onCreate has run, because onCreate installs an empty Collection when none
        // was supplied.
        return getApiObject();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No object supplied means a new collection with a null id, which selects the create title
        // and the create call when saving.
        if(getApiObject() == null) {
            setApiObject(new Collection());
        }
    }

    @NonNull
    @Override
    protected EditCollectionFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        EditCollectionFragmentBinding binding = EditCollectionFragmentBinding.inflate(inflater, container, false);
        setToolbar(binding.toolbar);
        // Example: a fresh Collection has a null id, so the title reads as create; one passed in
        // with an id reads as edit.
        setActionBarTitle(getCollection().getId() == null ? R.string.collection_create_title : R.string.collection_edit_title);
        // The binding gets the same instance that setImage changes and SaveCollectionTask later
        // sends.
        binding.setCollection(getCollection());

        binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the upload screen preloaded with the current image and an aspect_ratio of
                // 1.0; its result comes back through onCommonResultSuccess under IMAGE_UPLOAD.
                ScreenBuilder
                        .build(ImageUploadFragment.class)
                        .setObject(getCollection().getImage())
                        .putExtra("aspect_ratio", 1.0f)
                        .setGaCategory(getGACategory())
                        .openForResult(getActivity(), CallevikConstants.RequestCode.IMAGE_UPLOAD);

            }
        });

        return binding;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.common_navigation_accept_fragment, menu);
        ActivityUtils.setMenuIconOpacity(getToolbarContext(), menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.navigation_accept) {
            // The event id is read from the arguments on each save, so getArguments must be
            // non-null even when editing.
            new SaveCollectionTask(this, getCollection(), getArguments().getString(EVENT_ID)).start();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCommonResultSuccess(@NonNull CallevikConstants.RequestCode requestCode, @Nullable Object data) {
        super.onCommonResultSuccess(requestCode, data);
        if(requestCode == CallevikConstants.RequestCode.IMAGE_UPLOAD) {
            // For IMAGE_UPLOAD the result data is taken to be an ImageResource and replaces the
            // collection's image.
            ImageResource imageResource = (ImageResource) data;
            getCollection().setImage(imageResource);
        }
    }

    @Override
    public void onBackPressed() {
        // In the error state, back only dismisses the error and returns to the form with edits
        // kept; a second back leaves the screen.
        if(mBinding != null && mBinding.stateLayout.getState() == StateLayout.State.ERROR) {
            mBinding.stateLayout.showContentState();
        } else {
            super.onBackPressed();
        }
    }

    void saveComplete(Collection collection) {
        // Hands back the collection returned by the server, not the locally edited instance.
        goBackWithResult(collection);
    }

    /**
     * Static nested class; it reaches the fragment only through the parameter passed to each
     * callback.
     */
    static class SaveCollectionTask extends ApiTask<EditCollectionFragment, Collection> {
        Collection mCollection;
        String mEventId;

        public SaveCollectionTask(@NonNull EditCollectionFragment fragment, Collection collection, String initialEventId) {
            super(fragment);
            mCollection = collection;
            mEventId = initialEventId;
            // The saving state is shown on construction, so it also appears on every retry; it is
            // skipped when the view no longer exists.
            if(fragment.mBinding != null) {
                fragment.mBinding.stateLayout.showSavingState();
            }
        }

        @Override
        protected Collection onBackgroundThread() throws ConnectionException {
            // Null id: create under mEventId; otherwise update, and the event id is not used.
            return mCollection.getId() == null
                    ? AttendeeComponent.getComponent().collectionApi().createCollection(mCollection, mEventId)
                    : AttendeeComponent.getComponent().collectionApi().updateCollection(mCollection);
        }

        @Override
        protected void onMainThread(@NonNull EditCollectionFragment fragment, Collection collection) {
            fragment.saveComplete(collection);
        }

        @Override
        protected void onMainThreadError(@NonNull final EditCollectionFragment fragment, @NonNull ConnectionException e) {
            if(fragment.mBinding != null) {
                fragment.mBinding.stateLayout.showNetworkError(e, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry builds a new task with the same collection and event id, whose
                        // constructor shows the saving state again.
                        new SaveCollectionTask(fragment, mCollection, mEventId).start();
                    }
                });
            }
        }
    }
}
