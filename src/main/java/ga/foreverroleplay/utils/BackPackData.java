/*
 * Singleton for the backpack store: setup loads backpacks.yml from the plugin's data folder,
 * getConfig exposes the loaded configuration for edits, and saveConfig writes it back to that same
 * file.
 */
package ga.foreverroleplay.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class BackPackData
{

    static BackPackData instance = new BackPackData();

    FileConfiguration config;
    File configYML;

    public static BackPackData getInstance(){
        return instance;
    }

    /**
     * Both fields stay null until setup runs; calling it again rereads the file and drops any
     * unsaved edits.
     */
    public void setup(Plugin plugin){
        configYML = new File(plugin.getDataFolder(), "backpacks.yml");
        config = YamlConfiguration.loadConfiguration( configYML);
    }

    public FileConfiguration getConfig(){
        return config;
    }

    public void saveConfig() throws IOException {
        config.save(configYML);
    }
}
