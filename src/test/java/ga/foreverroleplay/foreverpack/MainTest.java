/*
 * End-to-end tests that drive the plugin through the stub console and compare what players and the
 * console print to standard output. Each test deletes messages.yml and backpacks.yml and enables
 * the plugin afresh. A later Console.enable acts as a restart, so whatever shows after it was read
 * back from those files.
 */
package ga.foreverroleplay.foreverpack;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.junit.jupiter.api.*;
import stub.Console;
import stub.UpdateApi;

class MainTest {
    /**
     * Must equal the plugin's data folder, plugins/ plus the name in plugin.yml.
     */
    static final Path DATA = Paths.get("plugins/ForeverPack");
    /**
     * BAG is what opening an empty backpack prints; saved items append ', slot=TYPE xN'.
     */
    static final String BAG = "opens '§d§lBackpack', 45 slots", NO_PERMS = "§cYou don't have the permission to use this command!\n";

    @BeforeEach
    void firstStart() throws Exception {
        Files.deleteIfExists(DATA.resolve("messages.yml"));
        Files.deleteIfExists(DATA.resolve("backpacks.yml"));
        Console.enable();
    }

    static String type(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures player and console output as UTF-8 so the § signs survive.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        for (String line : lines) Console.type(line);
        System.setOut(out);
        return printed.toString("UTF-8");
    }

    static String read(String file) throws IOException { return new String(Files.readAllBytes(DATA.resolve(file)), "UTF-8"); }

    @Test
    void startWritesDefaultMessagesAndKeepsEditedOnes() throws Exception {
        String text = read("messages.yml");
        assertTrue(text.startsWith("# ForeverPack \n# All messages will be stored here!\n\nbackpack: '&d&lBackpack'\n"));
        // Recolouring the title to &a and then restarting checks that an edited messages.yml is
        // kept.
        Files.write(DATA.resolve("messages.yml"), text.replace("&d&l", "&a").getBytes("UTF-8"));
        Console.enable();
        assertEquals("[al] opens '§aBackpack', 45 slots\n", type("join al", "al /backpack"));
    }

    @Test
    void ownBackpackIsSavedOnCloseAndShownAfterRestart() throws Exception {
        assertEquals("[al] " + BAG + "\n", type("join al", "al /backpack", "al put 3 DIAMOND 5", "al close"));
        assertTrue(read("backpacks.yml").contains("  '3':\n    type: DIAMOND\n    amount: 5\n"));
        Console.enable();
        assertEquals("[al] " + BAG + ", 3=DIAMOND x5\n", type("join al", "al /backpack"));
    }

    @Test
    void adminOpensAndChangesAnotherPlayersBackpack() throws Exception {
        type("join al", "join bo", "join cy", "op al", "bo /backpack", "bo put 0 STONE 2", "bo close");
        // al gets 'not found' for dan, who never joined, and for cy, who is online but has no
        // saved backpack; al's APPLE edit reaches bo's bag, and al's own bag stays empty.
        assertEquals("[cy] " + NO_PERMS + "[al] Player 'dan' not found.\n[al] Player 'cy' not found.\n[cy] " + BAG + "\n[al] " + BAG + ", 0=STONE x2\n[bo] " + BAG
                + ", 0=STONE x2, 1=APPLE x4\n[al] " + BAG + "\n", type("cy /backpack bo", "al /backpack dan", "al /backpack cy", "cy /backpack",
                "al /backpack bo", "al put 1 APPLE 4", "al close", "cy close", "bo /backpack", "bo close", "al /backpack"));
    }

    @Test
    void consoleGetsNoBackpack() throws Exception {
        assertEquals("Command reserved for player\n", type("console /backpack"));
    }

    @Test
    void versionReportsFoundCurrentAndFailed() throws Exception {
        // Mutable, so a later put changes the answer without restarting the server; 84364 is the
        // id the plugin asks for.
        Map<String, String> versions = new HashMap<>(Collections.singletonMap("84364", "2.0"));
        HttpServer api = UpdateApi.start(0, versions);
        // Port 0 picks a free port, which is read back to aim the plugin's update URL at this
        // server.
        System.setProperty("foreverpack.update-url", "http://localhost:" + api.getAddress().getPort() + "/?resource=");
        assertTrue(type("join al", "op al", "al /version").endsWith("version: 2.0 download: https://www.spigotmc.org/resources/84364\n"));
        versions.put("84364", "1.0");
        // Passes only if plugin.yml's version is 1.0, matching the remote one.
        assertTrue(type("al /version").endsWith("latest version!\n"));
        assertEquals("[bo] " + NO_PERMS, type("join bo", "bo /version", "console /version"));
        api.stop(0);
        assertTrue(type("al /version").contains("Check Console!\n§c[ForeverPack] The API could not be reached!\n"));
    }
}
