/*
 * Lets a player open a 45-slot backpack with /backpack. With an argument and the admin permission,
 * it instead opens an online player's stored backpack, and the contents are written back to the
 * BackPackData YAML when the window closes. Items are kept under the owner's UUID, one key per
 * slot number. onCommand picks the owner, openBackpack fills a fresh inventory from config and
 * records viewer to owner in opennedBackpack, and the close listener later reads that map and the
 * static args flag to save. initialize must run before any backpack opens so the title is set.
 */
package ga.foreverroleplay.utils;

import ga.foreverroleplay.foreverpack.Main;

import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class BackPackCommand implements CommandExecutor
{
    /**
     * Set by onCommand to 0 for the self form and to 1 as soon as an admin passes the permission
     * check, even if the target lookup then fails. It is one value shared by all players, and
     * CloseBackPack reads it to choose its save path.
     */
    public static int args = 0;

    public static Player player = null;

    private Main plugin;

    public static Inventory inv;

    public static String inventory_name;

    /**
     * Slot count for every backpack; the save loops run to slot 44, which is inv_size minus one.
     */
    public static int inv_size = 45;

    static BackPackData backpack;

    public static void initialize()
    {
        // The title comes from the "backpack" key of messages.yml, so LangManager.setup must have
        // run first; CloseBackPack recognises backpack windows by comparing against this title.
        inventory_name = utils.chat( LangManager.getInstance().getConfig().getString( "backpack" ) );
        inv = Bukkit.createInventory( null, inv_size );
    }

    public BackPackCommand( Main plugin )
    {
        backpack = BackPackData.getInstance();
        setPlugin( plugin );
        plugin.getCommand( "backpack" ).setExecutor( this );
    }

    /**
     * Maps the player viewing a backpack to the UUID of the backpack's owner. An entry is added on
     * open and removed on save, and a viewer not in the map is ignored on close.
     */
    public static final HashMap<Player, UUID> opennedBackpack = new HashMap<>();

    @Override
    public boolean onCommand( CommandSender sender, Command command, String label, String[] args )
    {
        if( !( sender instanceof Player ) )
        {
            sender.sendMessage( "Command reserved for player" );
        }
        else
        {
            final Player playerSender = (Player) sender;
            UUID backpackPlayerUuid;
            if( args.length >= 1 )
            {
                // ARGS CHECK
                if( !playerSender.hasPermission( "foreverpack.backpack.admin" ) )
                {
                    playerSender.sendMessage( utils.chat( LangManager.getInstance().getConfig().getString( "no-perms" ) ) );
                    // Returning false makes Bukkit also send the command's usage text.
                    return false;
                }
                Player target = Bukkit.getPlayer( args[0] );
                BackPackCommand.args = 1;
                // Bukkit.getPlayer only finds online players, and a target with no saved section
                // is refused, so an admin can't open a backpack for someone with nothing stored.
                if( target == null || ! backpackConfigExist( target.getUniqueId() ) )
                {
                    playerSender.sendMessage( "Player '" + args[0] + "' not found." );
                    return false;
                }
                backpackPlayerUuid = target.getUniqueId();
                player = target;
            }
            else
            {
                // NO ARGS
                backpackPlayerUuid = playerSender.getUniqueId();
                // The sender's own backpack opens even if nothing is stored yet; it just shows
                // empty.
                player = playerSender;
                BackPackCommand.args = 0;
            }
            openBackpack( playerSender, backpackPlayerUuid );
        }

        return true;
    }

    private void openBackpack( Player playerWhoOpen, UUID backpackToOpen )
    {
        //PLAYER WHO OPENS INVENTORY AND TARGET
        Inventory inv = Bukkit.createInventory( null, inv_size, BackPackCommand.inventory_name );
        FileConfiguration config = backpack.getConfig();
        if( backpackConfigExist( backpackToOpen ) )
        {
            // Each child key is a slot index, e.g. key "7" under the owner's UUID goes to slot 7;
            // a key that isn't a number makes parseInt throw NumberFormatException.
            for( String i : config.getConfigurationSection( backpackToOpen.toString() ).getKeys( false ) )
            {
                ItemStack item = config.getItemStack( backpackToOpen.toString() + "." + i );
                inv.setItem( Integer.parseInt( i ), item );
            }
        }
        playerWhoOpen.openInventory( inv );
        // If the same viewer opens another backpack before closing, the entry is overwritten with
        // the new owner.
        opennedBackpack.put( playerWhoOpen, backpackToOpen );
    }

    public static void saveBackpack( HumanEntity humanEntity, Inventory inventory )
    {
        if( !opennedBackpack.containsKey( humanEntity ) )
            return;

        // The entry is removed before writing, so a second save for the same viewer returns at the
        // check above.
        UUID playerBackpack = opennedBackpack.remove( humanEntity );
        // Clearing the whole section first drops slots that were emptied. Then only non-empty
        // slots 0 to 44 are written back, e.g. a sword in slot 3 becomes key "<uuid>.3". The file
        // is saved twice, once by removeBackpack and once below.
        removeBackpack( playerBackpack );
        for( int i = 0; i <= 44; i++ )
        {
            ItemStack item = inventory.getItem( i );
            if( !( item == null || item.getType() == Material.AIR ) )
            {
                backpack.getConfig().set( playerBackpack.toString() + "." + i, item );
            }
        }
        // dans le "if" on regarde si l'item n'est pas null ou qu'il est de Type différent que AIR
        try
        {
            backpack.saveConfig();
        }
        catch( IOException ex )
        {
            // A write failure is only printed; the in-memory config still holds the new contents.
            ex.printStackTrace();
        }
    }

    private static void removeBackpack( UUID playerBackpack )
    {
        // Setting a path to null deletes it along with all of its slot keys.
        backpack.getConfig().set( playerBackpack.toString(), null );
        try
        {
            backpack.saveConfig();
        }
        catch( IOException ex )
        {
            ex.printStackTrace();
        }
    }

    private boolean backpackConfigExist( UUID playerBackpack )
    {
        // True only while the owner has at least one saved slot, because a save with no items
        // leaves no section behind.
        return backpack.getConfig().contains( playerBackpack.toString() );
    }

    public Main getPlugin()
    {
        return plugin;
    }

    public void setPlugin( Main plugin )
    {
        this.plugin = plugin;
    }
}
