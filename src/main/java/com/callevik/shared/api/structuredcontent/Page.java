/*
 * Holds a page's ordered list of modules and an optional JSON object of resource URIs looked up by
 * key, such as the self, publish or next-page keys. Callers insert, move, replace and update
 * modules in that list. Expansion checking requires both fields to be present, then asks each
 * module to check itself as a list item. The nested serializer writes only the modules, so the
 * resource URIs are left out of output produced through it.
 */
package com.callevik.shared.api.structuredcontent;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.callevik.shared.api.transport.HasExpansions;
import com.callevik.shared.utilities.GsonParcelable;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Page extends GsonParcelable implements HasExpansions {
    // ================================== CLASS CONSTANTS ================================== //
    public static final transient String MODULES_JSON_KEY = "modules";
    public static final transient String RESOURCE_URIS_JSON_KEY = "resource_uris";
    public static final transient String SELF_URI_KEY = "self";
    public static final transient String PUBLISH_URI_KEY = "publish";
    public static final transient String NEXT_PAGE_URI_KEY = "next_page";
    public static final transient String ADD_MODULE_URI_KEY = "add_module";
    public static final transient String PREVIEW_MODULE = "preview_module";

    // =================================== PARCELABLE CREATOR =================================== //
    public final static Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(Page.class);

    // ================================== INSTANCE VARIABLES ================================== //
    @SerializedName(RESOURCE_URIS_JSON_KEY)
    @Nullable
    JsonObject mResourceUris;

    @SerializedName(MODULES_JSON_KEY)
    @NonNull
    List<Module> mModules;

    // ================================== CONSTRUCTORS ================================== //
    public Page() {
        // Starts empty so the add and move methods work on a newly constructed page without a null
        // check.
        mModules = new ArrayList<>();
    }

    // ================================== PUBLIC METHODS ================================== //
    @Nullable
    public JsonObject getResourceUris() {
        return mResourceUris;
    }

    public void setResourceUris (@Nullable JsonObject resourceUris) {
        mResourceUris = resourceUris;
    }

    @NonNull
    public List<Module> getModules() {
        // Returns the live list, so changes made by a caller alter this page directly.
        return mModules;
    }

    public void addModule (@NonNull Module module) {
        mModules.add(module);
    }

    public void addModule(int position, @NonNull Module module) {
        mModules.add(position, module);
    }

    public boolean removeModule(@NonNull Module module) {
        // Follows List.remove, so only the first element equal to module is removed, and the
        // result is false when none matches.
        return mModules.remove(module);
    }

    public void addOrMoveModule(int position, @NonNull Module module) {
        // Removing first makes position count within the list without the module; for example,
        // moving A in [A, B, C] to 2 gives [B, C, A]. An absent module is simply inserted, and a
        // position past the shortened size throws.
        removeModule(module);
        addModule(position, module);
    }

    public boolean replaceModule(@NonNull Module oldModule, @NonNull Module newModule) {
        // Swaps every element equal to oldModule and returns true if at least one was found.
        return Collections.replaceAll(mModules, oldModule, newModule);
    }

    public boolean updateModule(@NonNull Module newModule) {
        boolean result = false;
        for (int i = 0; i < mModules.size(); i++) {
            // Only the first entry equal to newModule is replaced; the result stays false when
            // nothing matches.
            if (mModules.get(i).equals(newModule)) {
                mModules.set(i, newModule);
                result = true;
                break;
            }
        }
        return result;
    }

    @Nullable
    public String getResourceUri(@NonNull String uriKey) {
        String uri = null;
        // Yields null when the URI object is absent or lacks the key.
        if (mResourceUris != null && mResourceUris.has(uriKey)) {
            uri = mResourceUris.get(uriKey).getAsString();
        }
        return uri;
    }

    // ================================== HAS EXPANSIONS ================================== //
    @Override
    public void checkProperlyExpanded(boolean inList) throws ExpansionException {
        // A missing field raises an exception naming its JSON key.
        if (mResourceUris == null) {
            throw new ExpansionException(RESOURCE_URIS_JSON_KEY);
        }
        if (mModules == null) {
            throw new ExpansionException(MODULES_JSON_KEY);
        }
        for (Module m : getModules()) {
            // Modules are checked with inList set to true because they sit inside this page's
            // list.
            m.checkProperlyExpanded(true);
        }
    }

    // ================================== NESTED CLASSES =================================== //
    public static class PageAdapter implements JsonSerializer<Page> {

        @Override
        public JsonElement serialize(Page src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject saveObject = new JsonObject();
            saveObject.add(MODULES_JSON_KEY, context.serialize(src.getModules()));
            return saveObject;
        }
    }

}
