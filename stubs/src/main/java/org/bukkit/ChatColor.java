// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
    RED;

    @Override public String toString() { return "§c"; }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        // Keeps the code's case; Bukkit lowercases it.
        return text.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fk-orA-FK-OR])", "§");
    }
}
