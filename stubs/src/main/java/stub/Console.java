// Stand-in for the server's console: enables the plugin and plays the players' part from typed lines.
package stub;

import java.io.*;
import java.util.Arrays;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {
    static JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        enable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; )
            try {
                type(line);
            } catch (Exception e) {
                System.out.println("? " + e);
            }
    }

    /** Starts afresh, no one online. */
    public static void enable() throws ReflectiveOperationException {
        Bukkit.players.clear();
        Bukkit.pluginManager = new PluginManager();
        plugin = (JavaPlugin) Class.forName(new PluginDescriptionFile().getMain()).newInstance();
        plugin.onEnable();
    }

    public static void type(String line) throws ReflectiveOperationException {
        String[] w = line.trim().split("\\s+");
        if (w.length < 2) return;
        Player player = Bukkit.getPlayer(w[w[0].matches("join|op") ? 1 : 0]);
        if (w[0].equals("join")) Bukkit.players.put(w[1], new Player(w[1]));
        else if (w[0].equals("op")) player.op = true;
        else if (w[1].startsWith("/"))
            plugin.getCommand(w[1].substring(1)).execute(w[0].equals("console") ? Bukkit.getConsoleSender() : player, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
        else if (w[1].equals("put")) player.open.setItem(Integer.parseInt(w[2]), new ItemStack(Material.valueOf(w[3].toUpperCase()), Integer.parseInt(w[4])));
        else if (w[1].equals("close")) {
            Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(player, player.open));
            player.open = null;
        } else throw new IllegalArgumentException(line);
    }
}
