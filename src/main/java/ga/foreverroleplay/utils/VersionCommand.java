/*
 * Answers /version for players holding foreverpack.version by checking for a plugin update through
 * the api class and reporting the result with messages from LangManager. Console senders get no
 * reply. A new checker is built on each call, and checkForUpdates is called once for each of the
 * two branches, so each message depends on its own result. Any exception from the check sends the
 * update-failed message to the player and logs a stack trace to the console.
 */
package ga.foreverroleplay.utils;

import ga.foreverroleplay.foreverpack.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VersionCommand implements CommandExecutor {

    private Main plugin;

    public VersionCommand(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand( "version" ).setExecutor( this );
    }
    @Override
    public boolean onCommand( CommandSender sender, Command cmd, String label, String[] args ) {
        if( !( sender instanceof Player ) )
        {
            // Returning true for non-players suppresses Bukkit's usage text, so the console gets
            // no output at all.
            return true;
        }

        api updater = new api( plugin, 84364 );

        Player player = (Player) sender;

        if( player.hasPermission( "foreverpack.version" ) )
        {
            try
            {
                if( updater.checkForUpdates() )
                {
                    // The version and link come from static getters on api, read after
                    // checkForUpdates returned true.
                    player.sendMessage( utils.chat( LangManager.getInstance().getConfig().getString( "update-found" ) ) + " " + api.getLatestVersion() + " download: " + api.getResourceURL() );
                }
                if( !updater.checkForUpdates() )
                {
                    player.sendMessage( utils.chat( LangManager.getInstance().getConfig().getString( "update-current" ) ) );
                }
            }
            catch( Exception e )
            {
                player.sendMessage( utils.chat( LangManager.getInstance().getConfig().getString( "update-failed" ) ) );
                Bukkit.getConsoleSender().sendMessage( ChatColor.RED + "[ForeverPack] The API could not be reached!" );
                Bukkit.getConsoleSender().sendMessage( ChatColor.RED + "[ForeverPack] Could not check for updates! Stacktrace:" );
                e.printStackTrace();
            }
        }
        else
        {
            // Unlike BackPackCommand, a missing permission still returns true, so no usage text
            // follows.
            player.sendMessage( utils.chat( LangManager.getInstance().getConfig().getString( "no-perms" ) ) );
        }

        return true;

    }
}
