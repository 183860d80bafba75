// Stand-in: Bukkit API.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public final class PluginDescriptionFile {
    final Map<String, Object> map;

    /**
     * Missing fields aren't rejected; Bukkit requires name, main and version.
     */
    public PluginDescriptionFile(InputStream stream) { map = new Yaml().load(stream); }
    public String getName() { return (String) map.get("name"); }
    public String getVersion() { return String.valueOf(map.get("version")); }
    public String getMain() { return (String) map.get("main"); }
    public Map<?, ?> getCommands() { return (Map<?, ?>) map.get("commands"); }
}
