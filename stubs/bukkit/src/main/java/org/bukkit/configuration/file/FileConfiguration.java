// Stand-in: Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.*;

public abstract class FileConfiguration {
    Map<String, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();

    public abstract FileConfigurationOptions options();
    public boolean getBoolean(String path, boolean def) { return get(values, path) instanceof Boolean b ? b : def; }
    /**
     * Ignores defaults even with copyDefaults on; Bukkit's isSet then counts defaults too.
     */
    public boolean isSet(String path) { return get(values, path) != null; }
    public void setDefaults(FileConfiguration configuration) { defaults = configuration.values; }

    public String getString(String path) {
        Object value = get(values, path);
        return Objects.toString(value != null ? value : get(defaults, path), null);
    }

    public void addDefault(String path, Object value) {
        for (int dot; (dot = path.lastIndexOf('.')) > 0; path = path.substring(0, dot)) {
            value = new LinkedHashMap<>(Map.of(path.substring(dot + 1), value));
        }
        merge(defaults, Map.of(path, value));
    }

    public void save(File file) throws IOException {
        // Merges defaults into the stored values for good; Bukkit only adds them to the written
        // text.
        if (options().copyDefaults()) merge(values, defaults);
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml(dumper).dump(values));
    }

    static Object get(Object value, String path) {
        for (String key : path.split("\\.")) value = value instanceof Map<?, ?> map ? map.get(key) : null;
        return value;
    }

    static void merge(Map<String, Object> into, Map<String, Object> from) {
        from.forEach((key, value) -> {
            if (value instanceof Map && into.get(key) instanceof Map) merge((Map<String, Object>) into.get(key), (Map<String, Object>) value);
            else into.putIfAbsent(key, value);
        });
    }
}
