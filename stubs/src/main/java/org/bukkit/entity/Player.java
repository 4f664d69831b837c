// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.inventory.Inventory;

public class Player implements HumanEntity {
    private final String name;
    public boolean op;
    public Inventory open;

    public Player(String name) { this.name = name; }

    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }

    public Player getPlayer() { return this; }

    /**
     * Any permission follows op alone; Bukkit resolves permission nodes and their defaults.
     */
    public boolean hasPermission(String permission) { return op; }

    @Override public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

    public void openInventory(Inventory inventory) { sendMessage("opens '" + inventory.getTitle() + "', " + (open = inventory)); }
}
