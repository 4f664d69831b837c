/*
 * Turns '&' colour codes in a message into section-sign codes, e.g. '&cHi' becomes '§cHi'.
 */
package ga.foreverroleplay.utils;

import org.bukkit.ChatColor;

public class utils
{
    public static String chat( String message )
    {
        return ChatColor.translateAlternateColorCodes( '&', message );
    }
}
