/*
 * Saves a backpack's contents when its window closes. A close counts only if the view title
 * matches BackPackCommand.inventory_name, ignoring case, and the closing player has an entry in
 * opennedBackpack. The owner's section is cleared and saved first. Then the static
 * BackPackCommand.args flag picks the path: the admin path writes slots 0 to 44 here, while the
 * self path hands off to BackPackCommand.saveBackpack, which does the same clearing and writing.
 */
package ga.foreverroleplay.utils.Listeners;

import ga.foreverroleplay.foreverpack.Main;
import ga.foreverroleplay.utils.BackPackCommand;
import ga.foreverroleplay.utils.BackPackData;

import java.io.IOException;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CloseBackPack implements Listener
{
    /**
     * Fetched once per listener; it is the same store that BackPackCommand reads and writes.
     */
    BackPackData backpack = BackPackData.getInstance();

    public CloseBackPack( Main plugin )
    {
        Bukkit.getPluginManager().registerEvents( this, plugin );
    }

    @EventHandler
    public void onInvClose( InventoryCloseEvent e )
    {
        String title = e.getView().getTitle();

        // Any inventory with the same title passes this check, including one opened by other code.
        if( !title.equalsIgnoreCase( BackPackCommand.inventory_name ) )
        {
            return;
        }
        UUID target = BackPackCommand.opennedBackpack.get( e.getPlayer() );
        // A viewer with no recorded backpack, e.g. one whose backpack was already saved, is left
        // alone.
        if( target == null )
            return;
        backpack.getConfig().set( target.toString(), null );
        try
        {
            backpack.saveConfig();
        }
        catch( IOException ex )
        {
            ex.printStackTrace();
        }

        // args is shared by all players and reflects the last /backpack call, not necessarily this
        // viewer's.
        if( BackPackCommand.args >= 1 )
        {
            //ANY ARGS AND HE IS ADMIN

            Inventory inv = e.getInventory();
            // Removing the mapping means a later close by this viewer returns at the null check;
            // the owner's section is cleared again before the slots are written.
            backpack.getConfig().set( BackPackCommand.opennedBackpack.remove( e.getPlayer() ).toString(), null );
            try
            {
                backpack.saveConfig();
            }
            catch( IOException ex )
            {
                ex.printStackTrace();
            }
            for( int i = 0; i <= 44; i++ )
            {
                ItemStack item = inv.getItem( i );
                if( !( item == null || item.getType() == Material.AIR ) )
                {

                    // Slot numbers become keys, so an item in slot 12 is stored at "<uuid>.12";
                    // null and air slots are skipped and stay absent.
                    backpack.getConfig().set( target.toString() + "." + i, item );
                }
                // dans le "if" on regarde si l'item n'est pas null ou qu'il est de Type différent que AIR
            }
            try
            {
                backpack.saveConfig();
            }
            catch( IOException ex )
            {
                ex.printStackTrace();
            }

        }
        else
        {
            BackPackCommand.saveBackpack( e.getPlayer(), e.getInventory() );
        }

    }
}
