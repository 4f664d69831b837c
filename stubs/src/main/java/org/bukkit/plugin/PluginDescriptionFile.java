// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    private final Map<String, Object> map = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));

    public String getName() { return map.get("name").toString(); }

    public String getVersion() { return map.get("version").toString(); }

    public String getMain() { return map.get("main").toString(); }

    /**
     * Not in Bukkit, which offers getCommands instead.
     */
    public boolean hasCommand(String name) { return ((Map<?, ?>) map.get("commands")).containsKey(name); }
}
