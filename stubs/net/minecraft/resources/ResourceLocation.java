// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;

/**
 * No character check here, unlike Minecraft, which throws on invalid names.
 */
public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }

    public JsonObject readJson() {
        InputStream in = ResourceLocation.class.getResourceAsStream("/assets/" + namespace + "/" + path);
        return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
