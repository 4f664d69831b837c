// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
    private final PluginDescriptionFile description = new PluginDescriptionFile();
    private final Map<String, Command> commands = new HashMap<>();

    public void onEnable() {}

    /**
     * Relative to the working directory; Bukkit uses the jar's folder.
     */
    @Override public File getDataFolder() { return new File("plugins", description.getName()); }

    public Command getCommand(String name) { return description.hasCommand(name) ? commands.computeIfAbsent(name, k -> new Command()) : null; }

    public PluginDescriptionFile getDescription() { return description; }
}
