// Stand-in for the Bukkit API.
package org.bukkit.configuration;

import java.util.*;
import org.bukkit.inventory.ItemStack;

@SuppressWarnings("unchecked")
public class ConfigurationSection {
    protected final Map<String, Object> map;

    public ConfigurationSection(Map<String, Object> map) { this.map = map; }

    public Object get(String path) {
        String[] p = path.split("\\.", 2);
        if (p.length == 1) return map.get(path);
        ConfigurationSection section = getConfigurationSection(p[0]);
        return section == null ? null : section.get(p[1]);
    }

    public void set(String path, Object value) {
        String[] p = path.split("\\.", 2);
        if (p.length == 2) new ConfigurationSection((Map<String, Object>) map.computeIfAbsent(p[0], k -> new LinkedHashMap<>())).set(p[1], value);
        else if (value == null) map.remove(path);
        else map.put(path, value instanceof ItemStack ? ((ItemStack) value).serialize() : value);
    }

    public boolean contains(String path) { return get(path) != null; }

    public String getString(String path) { return (String) get(path); }

    public ItemStack getItemStack(String path) { return ItemStack.deserialize((Map<?, ?>) get(path)); }

    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
    }

    /**
     * Ignores deep; Bukkit lists nested paths when deep is true.
     */
    public Set<String> getKeys(boolean deep) { return map.keySet(); }
}
