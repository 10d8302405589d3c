// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

public class Component {
    private final StringBuilder text = new StringBuilder();

    public static Component empty() { return new Component(); }
    public static Component literal(String text) { return empty().append(text); }

    public static Component translatable(String key, Object... args) {
        // Formats at once from the en_us file of the key's namespace; Minecraft resolves the key
        // later through the loaded language.
        JsonObject lang = new ResourceLocation(key.split("\\.")[0], "lang/en_us.json").readJson();
        return literal(lang.has(key) ? String.format(lang.get(key).getAsString(), args) : key);
    }

    public Component append(String text) {
        this.text.append(text);
        return this;
    }

    public Component append(Component sibling) { return append(sibling.getString()); }
    public String getString() { return text.toString(); }
}
