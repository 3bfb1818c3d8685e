/*
 * Maps this module's data-binding layouts to binding classes. A layout resource id is first turned
 * into a local index through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then checked against the
 * expected layout tag, and only tweaks_fragment yields a binding. Layouts this mapper does not
 * know are left to the mappers returned by collectDependencies.
 */
package com.callevik.android.features.settings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.settings.databinding.TweaksFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not handled here.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        INTERNAL_LAYOUT_ID_LOOKUP = sparseIntArray;
        sparseIntArray.put(R.layout.tweaks_fragment, 1);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                if (localizedLayoutId == 1) {
                    // The tag must be exactly layout/tweaks_fragment_0; any other tag on this
                    // layout throws instead of returning null.
                    if ("layout/tweaks_fragment_0".equals(tag)) {
                        return new TweaksFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tweaks_fragment is invalid. Received: " + tag);
                }
                return null;
            }
            // A known layout whose root has no tag is treated as an error rather than a miss.
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Several root views never produce a binding here: the method returns null, or throws when
        // the first view of a known layout has no tag.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        // Reverse lookup from tag to resource id; any other tag, including null, gives 0.
        return "layout/tweaks_fragment_0".equals(tag) ? R.layout.tweaks_fragment : 0;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name, "_all"; every other id gives null.
        return localId == 0 ? "_all" : null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(6);
        // These mappers handle the layouts and binding ids outside this module; the capacity of 6
        // is only a size hint.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // result.add(new com.callevik.app.ui.DataBinderMapperImpl()); app/ui's bindings are missing from the tree
        result.add(new com.callevik.legacy.common.DataBinderMapperImpl());
        result.add(new com.callevik.legacy.components.DataBinderMapperImpl());
        result.add(new com.callevik.legacy.models.DataBinderMapperImpl());
        result.add(new com.callevik.shared.DataBinderMapperImpl());
        return result;
    }
}
