// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain text file of categories holding typed keys: I:"Key"=value. Values a player edited are
 * read back; keys asked for that the file lacks are added with their default.
 */
public class Configuration {
    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<String, Map<String, Property>>();
    private final Map<String, String> categoryComments = new LinkedHashMap<String, String>();
    private final Map<String, String> loaded = new LinkedHashMap<String, String>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
        load();
    }

    public void load() {
        loaded.clear();
        if (!file.exists()) return;
        try {
            String category = "";
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                // Any line ending in a brace starts a category and closing braces are ignored, so
                // nested categories are not read as Forge reads them.
                if (line.endsWith("{")) category = line.substring(0, line.length() - 1).trim().replace("\"", "");
                else if (line.length() > 2 && line.charAt(1) == ':' && line.contains("=")) {
                    String key = line.substring(2, line.indexOf('=')).replace("\"", "");
                    loaded.put(category + "/" + key, line.substring(line.indexOf('=') + 1));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public Property get(String category, String key, int defaultValue, String comment) {
        category = category.toLowerCase();
        Map<String, Property> cat = categories.get(category);
        if (cat == null) categories.put(category, cat = new LinkedHashMap<String, Property>());
        Property prop = cat.get(key);
        if (prop == null) {
            String read = loaded.get(category + "/" + key);
            if (read == null) changed = true;
            prop = new Property(read != null ? read : String.valueOf(defaultValue), comment);
            cat.put(key, prop);
        }
        return prop;
    }

    public void setCategoryComment(String category, String comment) {
        categoryComments.put(category.toLowerCase(), comment);
    }

    /**
     * Reading clears each property's changed mark, so a second call no longer sees edits; Forge
     * keeps the marks until the file is saved.
     */
    public boolean hasChanged() {
        boolean c = changed;
        for (Map<String, Property> cat : categories.values()) {
            for (Property p : cat.values()) c |= p.takeChanged();
        }
        return c;
    }

    public void save() {
        List<String> lines = new ArrayList<String>();
        lines.add("# Configuration file");
        for (Map.Entry<String, Map<String, Property>> cat : categories.entrySet()) {
            lines.add("");
            if (categoryComments.containsKey(cat.getKey())) lines.add("# " + categoryComments.get(cat.getKey()));
            lines.add(cat.getKey() + " {");
            for (Map.Entry<String, Property> p : cat.getValue().entrySet()) {
                lines.add("    # " + p.getValue().comment);
                // Every key is written with I:, whatever its type, unlike Forge.
                lines.add("    I:\"" + p.getKey() + "\"=" + p.getValue().getString());
            }
            lines.add("}");
        }
        try {
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        changed = false;
    }
}
