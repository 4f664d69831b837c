// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class Inventory {
    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        items = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() { return title; }

    public ItemStack getItem(int slot) { return items[slot]; }

    public void setItem(int slot, ItemStack item) { items[slot] = item; }

    /**
     * Uses the first empty slot with no merging, and the item is lost when full; Bukkit merges
     * stacks and returns leftovers.
     */
    public void addItem(ItemStack item) {
        for (int i = 0; i < items.length; i++) if (items[i] == null) { items[i] = item; return; }
    }

    @Override public String toString() {
        String s = items.length + " slots";
        for (int i = 0; i < items.length; i++) if (items[i] != null) s += ", " + i + "=" + items[i];
        return s;
    }
}
