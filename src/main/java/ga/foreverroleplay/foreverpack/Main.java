/*
 * Plugin entry point: on enable it points the LangManager and BackPackData singletons at this
 * plugin. It then runs BackPackCommand's static initialize and builds BackPackCommand,
 * CloseBackPack and VersionCommand, giving each the plugin.
 */
package ga.foreverroleplay.foreverpack;

import ga.foreverroleplay.utils.BackPackCommand;
import ga.foreverroleplay.utils.BackPackData;
import ga.foreverroleplay.utils.LangManager;
import ga.foreverroleplay.utils.VersionCommand;
import ga.foreverroleplay.utils.Listeners.CloseBackPack;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
    @Override
    public void onEnable()
    {
        LangManager.getInstance().setup( this );
        BackPackData.getInstance().setup( this );
        BackPackCommand.initialize();
        new BackPackCommand( this );
        new CloseBackPack( this );
        new VersionCommand( this );
    }
}
