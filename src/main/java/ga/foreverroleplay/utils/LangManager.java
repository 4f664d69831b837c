/*
 * Loads chat messages from messages.yml in the plugin's data folder and hands them out through one
 * shared instance. setup must run before getConfig, which returns null until then. When the file
 * is missing, setup fills in the default messages, written with & colour codes, and saves them. An
 * existing file is loaded as is, so any keys it lacks stay absent and getString returns null for
 * them. reloadConfig rereads the same file, and saveConfig writes the current values back.
 */
package ga.foreverroleplay.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class LangManager
{

    /**
     * Created eagerly when the class loads; every caller shares this one instance.
     */
    static LangManager instance = new LangManager();

    FileConfiguration config;
    File configYML;

    public static LangManager getInstance(){
        return instance;
    }

    public void setup(Plugin plugin){
        configYML = new File(plugin.getDataFolder(), "messages.yml");
        // Loading a file that doesn't exist yields an empty configuration rather than failing,
        // which the check below then fills.
        config = YamlConfiguration.loadConfiguration( configYML);

        if(!configYML.exists()){
            config.options().header("ForeverPack \nAll messages will be stored here!");

            config.set("backpack", "&d&lBackpack");
            config.set("no-perms", "&cYou don't have the permission to use this command!");
            config.set("hat", "&8[&eHats&8] &7> &aHat set successfully!");
            config.set("selected-ears","&8[&eEars&8] &7> &aSelected");
            config.set("selected-hats","&8[&eHats&8] &7> &aSelected");
            config.set("update-found","&e[ForeverPack] An update was found! New version:");
            config.set("update-current","&e[ForeverPack] You are running the latest version!");
            config.set("update-failed","&c[ForeverPack] Could not check for updates, Check Console!");
            config.set("page-1","&aPage 1");
            config.set("page-2","&aPage 2");
            config.set("ears-gui-1", "&8Ears  (Page 1)");
            config.set("ears-gui-2", "&8Ears  (Page 2)");
            config.set("hats-gui-1", "&8Hats  (Page 1)");
            config.set("hats-gui-2", "&8Hats  (Page 2)");
            config.set("fly-enabled", "&aFly enabled!");
            config.set("fly-disabled", "&cFly disabled!");

            try {
                config.save(configYML);
            } catch (IOException e) {
                // The failure is reported to the console only; the defaults still stay in memory
                // for this run.
                Bukkit.getConsoleSender().sendMessage("§4ERROR: §7Couldn't create messages.yml!");
            }



        }

    }

    public FileConfiguration getConfig(){
        return config;
    }

    public void saveConfig() throws IOException {
        config.save(configYML);
    }

    public void reloadConfig(){
        // Replaces the whole object, so any value that was set but not saved is lost.
        config = YamlConfiguration.loadConfiguration(configYML);
    }
}
