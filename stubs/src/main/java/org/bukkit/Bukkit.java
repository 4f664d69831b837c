// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    public static final Map<String, Player> players = new HashMap<>();
    public static PluginManager pluginManager;

    public static Inventory createInventory(Object holder, int size) { return new Inventory(size, "Chest"); }

    public static Inventory createInventory(Object holder, int size, String title) { return new Inventory(size, title); }

    /**
     * Exact-name lookup; Bukkit also matches a case-insensitive name prefix.
     */
    public static Player getPlayer(String name) { return players.get(name); }

    public static PluginManager getPluginManager() { return pluginManager; }

    public static CommandSender getConsoleSender() { return System.out::println; }
}
