/*
 * Represents one structured-content module as Gson maps it from JSON: a type string, an optional
 * server id and layout, a free-form data object, and optional resource URIs. The static helper
 * classes for text, image and video read and write their type's fields in place inside the data
 * object. Each one first asserts that the module has the matching type, and missing or JSON-null
 * values read back as null. Identity rests on the server id when there is one and otherwise on a
 * random local id. isBlank dispatches on the type to those helpers to decide whether the module
 * has any content.
 */
package com.callevik.shared.api.structuredcontent;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.shared.api.transport.ApiConnection;
import com.callevik.shared.api.transport.HasExpansions;
import com.callevik.shared.objects.ImageResource;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.GsonParcelable;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.util.Map;
import java.util.UUID;

public class Module extends GsonParcelable implements HasExpansions {

    /**
     * Static fields are skipped by Gson; these strings are the type values that the helpers and
     * isBlank compare against, and the JSON keys named in the field annotations.
     */
    public transient static final String TEXT_MODULE_TYPE = "text";
    public transient static final String IMAGE_MODULE_TYPE = "image";
    public transient static final String VIDEO_MODULE_TYPE = "video";

    public transient static final String TYPE_JSON_KEY = "type";
    public transient static final String ID_JSON_KEY = "id";
    public transient static final String LAYOUT_JSON_KEY = "layout";
    public transient static final String DATA_JSON_KEY = "data";
    public transient static final String RESOURCE_URIS_JSON_KEY = "resource_uris";

    public transient static final String SELF_URI_KEY = "self";
    public transient static final String PAGE_URI_KEY = "page";

    public static final Parcelable.Creator CREATOR =
            new GsonParcelable.Creator<>(Module.class);

    /**
     * Starts as an empty object so the helpers can add to a module built in code. Because Gson
     * uses the no-argument constructor, the empty object is also kept when the JSON has no data
     * key.
     */
    @NonNull
    @SerializedName(DATA_JSON_KEY)
    JsonObject mData = new JsonObject();

    @Nullable
    @SerializedName(RESOURCE_URIS_JSON_KEY)
    JsonObject mResourceUris;

    @NonNull
    @SerializedName(TYPE_JSON_KEY)
    String mModuleType;

    /**
     * Has no SerializedName, and each new instance gets a fresh random UUID. equals and hashCode
     * use it while mId is null, and the video helper passes it as the thumbnail's id.
     */
    @NonNull
    @SuppressWarnings("unused")
    String mLocalId = UUID.randomUUID().toString();


    @Nullable
    @SerializedName(ID_JSON_KEY)
    String mId;

    @Nullable
    @SerializedName(LAYOUT_JSON_KEY)
    String mLayout;

    public Module() {
        // for Gson deserialization
    }

    public Module(@NonNull String moduleType) {
        mModuleType = moduleType;
    }

    /**
     * Only type and data are required; layout, id and resource URIs may be null, and the
     * throwOnJson flag is not consulted.
     */
    @Override
    public void checkProperlyExpanded(boolean throwOnJson)
            throws ExpansionException {
        if (mModuleType == null) {
            throw new ExpansionException("type");
        }

        if (mData == null) {
            throw new ExpansionException("data");
        }
    }

    /**
     * Returns null when there is no resource_uris object; otherwise it reads the key's value as a
     * string, for example SELF_URI_KEY for the self entry.
     */
    @Nullable
    public String getResourceUri(@NonNull String key) {
        String result = null;
        if (mResourceUris != null) {
            result = mResourceUris.get(key).getAsString();
        }
        return result;
    }

    /**
     * Unlike getResourceUri, this reads the page entry as a nested JSON object.
     */
    @Nullable
    public JsonObject getPageResourceUris() {
        JsonObject result = null;
        if (mResourceUris != null) {
            result = mResourceUris.getAsJsonObject(PAGE_URI_KEY);
        }
        return result;
    }

    @Nullable
    public String getId() {
        return mId;
    }

    @NonNull
    public String getLocalId() {
        return mLocalId;
    }

    public void setLocalId(@NonNull String localId) {
        mLocalId = localId;
    }

    @NonNull
    public String getModuleType() {
        return mModuleType;
    }


    public static class TextModuleHelper {

        /**
         * Builds data as {"body": {"text": "", "alignment": ""}}, so a new text module starts out
         * blank under isBlank.
         */
        @NonNull
        public static Module createTextModule() {
            Module module = new Module(TEXT_MODULE_TYPE);
            JsonObject body = new JsonObject();
            body.addProperty("text", "");
            body.addProperty("alignment", "");
            module.getData().add("body", body);
            return module;
        }

        /**
         * Any gap in the path gives null. A missing body raises a NullPointerException, and a JSON
         * null text makes getAsString throw UnsupportedOperationException; both are caught. A
         * module of another type throws AssertionError, which fires whether or not assertions are
         * enabled.
         */
        @Nullable
        public static String getText(@NonNull Module module) {
            if (module.getModuleType().equals(TEXT_MODULE_TYPE)) {
                String text;
                try {
                    text = module.getData().get("body").getAsJsonObject().get("text").getAsString();
                } catch (NullPointerException | JsonParseException | UnsupportedOperationException exception) {
                    text = null;
                }
                return text;
            } else {
                throw new AssertionError("Module type must be text");
            }
        }

        /**
         * Creates body when it is missing and overwrites only text, leaving alignment alone. A
         * null text is stored as JSON null, which getText then reads back as null.
         */
        public static void setText(@NonNull Module module, String text) {
            if (module.getModuleType().equals(TEXT_MODULE_TYPE)) {
                if (!module.getData().has("body")) {
                    module.getData().add("body", new JsonObject());
                }
                module.getData().get("body").getAsJsonObject().addProperty("text", text);
            } else {
                throw new AssertionError("Module type must be text");
            }
        }
    }

    public static class ImageModuleHelper {
        /**
         * Builds data with an image object (empty image_id and alt) and a caption object (empty
         * text and alignment).
         */
        public static Module createImageModule() {
            Module module = new Module(IMAGE_MODULE_TYPE);
            JsonObject image = new JsonObject();
            image.addProperty("image_id", "");
            image.addProperty("alt", "");
            JsonObject caption = new JsonObject();
            caption.addProperty("text", "");
            caption.addProperty("alignment", "");
            module.getData().add("image", image);
            module.getData().add("caption", caption);
            return module;
        }

        /**
         * Writes image_id first, then copies every top-level property of imageResource's Gson tree
         * into the image object. Same-named keys are replaced, and other keys such as alt are kept
         * unless the tree also has them.
         */
        public static void setImageResource(@NonNull Module module,
                @NonNull ImageResource imageResource) {

            checkModuleType(module);
            if (!module.getData().has("image")) {
                module.getData().add("image", new JsonObject());
            }

            JsonObject image = module.getData().get("image").getAsJsonObject();
            image.addProperty("image_id", imageResource.getImageId());

            JsonObject json = (JsonObject) ApiConnection.gson().toJsonTree(imageResource);
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                image.add(entry.getKey(), entry.getValue());
            }
        }

        /**
         * Reads caption.text the same way TextModuleHelper.getText reads body.text: any gap gives
         * null.
         */
        public static String getCaption(@NonNull Module module) {
            checkModuleType(module);
            String caption;
            try {
                caption = module.getData().get("caption").getAsJsonObject().get("text").getAsString();
            } catch (NullPointerException | JsonParseException | UnsupportedOperationException exception) {
                caption = null;
            }
            return caption;
        }

        /**
         * Creates caption when it is missing; alignment and any other keys inside it are kept.
         */
        public static void setCaption(@NonNull Module module, String caption) {
            checkModuleType(module);
            if (!module.getData().has("caption")) {
                module.getData().add("caption", new JsonObject());
            }
            module.getData().get("caption").getAsJsonObject().addProperty("text", caption);
        }

        public static String getAltText(@NonNull Module module) {
            checkModuleType(module);
            String altText;
            try {
                altText = module.getData().get("image").getAsJsonObject().get("alt").getAsString();
            } catch (NullPointerException | JsonParseException | UnsupportedOperationException exception) {
                altText = null;
            }
            return altText;
        }

        /**
         * Alt text lives inside the image object next to image_id, so this method and
         * setImageResource write into the same object.
         */
        public static void setAltText(@NonNull Module module, @Nullable String altText) {
            checkModuleType(module);
            if (!module.getData().has("image")) {
                module.getData().add("image", new JsonObject());
            }
            module.getData().get("image").getAsJsonObject().addProperty("alt", altText);
        }

        /**
         * Parses the image object back into an ImageResource with ApiConnection's Gson; isBlank
         * treats a null result as a blank image module.
         */
        @Nullable
        public static ImageResource getImageResource(@NonNull Module module) {
            checkModuleType(module);
            // If there is no image object this parses to null.
            ImageResource imageResource = ApiConnection.gson().fromJson(module.getData().getAsJsonObject("image"),
                    ImageResource.class);
            // No image, or a resource without an id, counts as no image, which isBlank reports as blank.
            if (imageResource == null || imageResource.getId() == null) {
                imageResource = null;
            } else {
                try {
                    imageResource.checkProperlyExpanded(false);
                } catch (ExpansionException e) {
                    ELog.e("error getting image from module", e);
                    // nuke it if it's missing required fields
                    imageResource = null;
                }
            }

            return imageResource;
        }

        /**
         * Every image accessor except the factory calls this first, so a text or video module
         * fails at once with AssertionError instead of reading unrelated keys.
         */
        private static void checkModuleType(@NonNull Module module) {
            if (!module.getModuleType().equals(IMAGE_MODULE_TYPE)) {
                throw new AssertionError("Module type must be image");
            }
        }
    }

    public static class VideoModuleHelper {


        /**
         * Builds data with a video object (empty url, display_size and alt) and an empty caption.
         * The empty url makes getVideoUrl return null, so isBlank reports a new video module as
         * blank.
         */
        @NonNull
        public static Module createVideoModule() {
            Module module = new Module(VIDEO_MODULE_TYPE);
            JsonObject video = new JsonObject();
            video.addProperty("url", "");
            video.addProperty("display_size", "");
            video.addProperty("alt", "");
            JsonObject caption = new JsonObject();
            caption.addProperty("text", "");
            caption.addProperty("alignment", "");
            module.getData().add("video", video);
            module.getData().add("caption", caption);
            return module;
        }

        /**
         * Wraps the thumbnail URL in an ImageResource keyed by the module's local id, with a fixed
         * aspect ratio of 1.78. Returns null when there is no thumbnail; the type check happens
         * inside getThumbnailUrl.
         */
        @Nullable
        public static ImageResource getThumbnailImageResource(@NonNull Module module) {
            String thumbnailUrl = getThumbnailUrl(module);
            ImageResource imageResource;
            if (TextUtils.isEmpty(thumbnailUrl)) {
                imageResource = null;
            } else {
                imageResource = new ImageResource(module.getLocalId(), thumbnailUrl);
                imageResource.setAspectRatio(1.78f);
            }
            return imageResource;
        }

        /**
         * An empty string is turned into null here, so after resetPreviewData the thumbnail reads
         * as absent.
         */
        @Nullable
        private static String getThumbnailUrl(@NonNull Module module) {
            checkModuleType(module);
            String thumbnailUrl;
            try {
                thumbnailUrl = module.getData().get("video").getAsJsonObject().get("thumbnail_url").getAsString();
                if (TextUtils.isEmpty(thumbnailUrl)) {
                    thumbnailUrl = null;
                }
            } catch (NullPointerException | JsonParseException | UnsupportedOperationException exception) {
                thumbnailUrl = null;
            }
            return thumbnailUrl;
        }

        /**
         * Unlike the thumbnail and video URL getters, this returns an empty string as it is.
         */
        @Nullable
        public static String getEmbedUrl(@NonNull Module module) {
            checkModuleType(module);
            String embedUrl;
            try {
                embedUrl = module.getData().get("video").getAsJsonObject().get("embed_url").getAsString();
            } catch (NullPointerException | JsonParseException | UnsupportedOperationException exception) {
                embedUrl = null;
            }
            return embedUrl;
        }


        /**
         * A missing, JSON-null or empty url all give null.
         */
        @Nullable
        public static String getVideoUrl(@NonNull Module module) {
            checkModuleType(module);
            String videoUrl;
            try {
                videoUrl = module.getData().get("video").getAsJsonObject().get("url").getAsString();
                if (TextUtils.isEmpty(videoUrl)) {
                    videoUrl = null;
                }
            } catch (NullPointerException | JsonParseException | UnsupportedOperationException exception) {
                videoUrl = null;
            }
            return videoUrl;
        }

        /**
         * Replaces only url; embed_url and thumbnail_url keep their old values unless
         * resetPreviewData clears them.
         */
        public static void setVideoUrl(@NonNull Module module, String url) {
            checkModuleType(module);
            if (!module.getData().has("video")) {
                module.getData().add("video", new JsonObject());
            }
            module.getData().get("video").getAsJsonObject().addProperty("url", url);
        }


        /**
         * Sets both preview fields to empty strings rather than removing them; getThumbnailUrl
         * then returns null, while getEmbedUrl returns an empty string.
         */
        public static void resetPreviewData(@NonNull Module module) {
            checkModuleType(module);
            if (!module.getData().has("video")) {
                module.getData().add("video", new JsonObject());
            }
            JsonObject video = module.getData().get("video").getAsJsonObject();
            video.addProperty("embed_url", "");
            video.addProperty("thumbnail_url", "");
        }


        public static String getCaption(@NonNull Module module) {
            checkModuleType(module);
            String caption;
            try {
                caption = module.getData().get("caption").getAsJsonObject().get("text").getAsString();
            } catch (NullPointerException | JsonParseException | UnsupportedOperationException exception) {
                caption = null;
            }
            return caption;
        }

        public static void setCaption(@NonNull Module module, String caption) {
            checkModuleType(module);
            if (!module.getData().has("caption")) {
                module.getData().add("caption", new JsonObject());
            }
            module.getData().get("caption").getAsJsonObject().addProperty("text", caption);
        }

        public static String getAltText(@NonNull Module module) {
            return null;
        }


        private static void checkModuleType(@NonNull Module module) {
            if (!module.getModuleType().equals(VIDEO_MODULE_TYPE)) {
                throw new AssertionError("Module type must be video");
            }
        }
    }


    /**
     * Returns the live object, not a copy; the helpers above change it in place through this
     * getter.
     */
    @NonNull
    public JsonObject getData() {
        return mData;
    }

    /**
     * Replaces the whole data object, so objects fetched earlier from getData no longer affect
     * this module.
     */
    public void setData(@NonNull JsonObject data) {
        mData = data;
    }

    @Nullable
    public JsonObject getResourceUris() {
        return mResourceUris;
    }


    @Nullable
    public String getLayout() {
        return mLayout;
    }

    public void setLayout(@Nullable String layout) {
        mLayout = layout;
    }


    /**
     * Changing the type does not convert data, so the new type's helper may find none of its keys.
     * For example, a text module switched to video returns null from getVideoUrl.
     */
    public void setType(@NonNull String moduleType) {
        mModuleType = moduleType;
    }

    /**
     * When this module has a server id, two modules match by that id; otherwise both must lack an
     * id and share the local id. A module with id "5" equals any other with id "5" whatever their
     * local ids are, but never equals a module without an id.
     */
    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if (other instanceof Module) {
            if (mId != null) {
                result = mId.equals(((Module) other).mId);
            } else {
                result = ((Module) other).mId == null && mLocalId.equals(((Module) other).mLocalId);
            }
        }
        return result;
    }


    /**
     * Mirrors equals by hashing the id or, when there is none, the local id. Calling setLocalId on
     * a module without an id therefore changes its hash, so it must not be done while the module
     * sits in a hash-based set or map.
     */
    @Override
    public int hashCode() {
        return (mId == null) ? mLocalId.hashCode() : mId.hashCode();
    }

    /**
     * A type other than text, image or video is never blank. Text is blank when its text is null
     * or empty, image when getImageResource gives null, and video when getVideoUrl gives null.
     */
    public boolean isBlank() {
        boolean isBlank = false;
        switch (getModuleType()) {
            case TEXT_MODULE_TYPE:
                isBlank = TextUtils.isEmpty(TextModuleHelper.getText(this));
                break;
            case IMAGE_MODULE_TYPE:
                ImageResource imageResource = ImageModuleHelper.getImageResource(this);
                isBlank = imageResource == null;
                break;
            case VIDEO_MODULE_TYPE:
                String videoUrl = VideoModuleHelper.getVideoUrl(this);
                isBlank = videoUrl == null;
                break;
        }
        return isBlank;
    }
}
