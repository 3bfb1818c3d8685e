/*
 * Serializes a Module to JSON with only its type, layout and data, so the server id, resource URIs
 * and local id are not written.
 */
package com.callevik.shared.api.structuredcontent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ModuleAdapter implements JsonSerializer<Module> {

    @Override
    public JsonElement serialize(Module module, Type typeOfSrc,
            JsonSerializationContext context) {
        JsonObject object = new JsonObject();
        object.add("type", context.serialize(module.getModuleType()));
        // A null layout passed to the context comes back as a JSON null element.
        object.add("layout", context.serialize(module.getLayout()));
        object.add("data", context.serialize(module.getData()));
        return object;
    }
}
