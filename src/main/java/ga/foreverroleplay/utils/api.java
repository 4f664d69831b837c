/*
 * Fetches a resource's newest published version from an update service and reports whether it
 * differs from this plugin's version. The resource id and the fetched version are static, so all
 * instances and the static getters share them.
 */
package ga.foreverroleplay.utils;

import ga.foreverroleplay.foreverpack.Main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

public class api {

    private static String latestVersion;

    private static int resourceId;

    private Main plugin;

    public api(Main plugin, int resourceId) {
        this.plugin = plugin;
        api.resourceId = resourceId;
    }

    public boolean checkForUpdates() throws Exception {
        // The base URL comes from the foreverpack.update-url system property, else the public
        // Spigot endpoint, with the id appended.
        URL url = new URL( System.getProperty( "foreverpack.update-url", "https://api.spigotmc.org/legacy/update.php?resource=" ) + resourceId );
        try( BufferedReader reader = new BufferedReader( new InputStreamReader( url.openStream() ) ) )
        {
            latestVersion = reader.readLine();
        }
        // Any difference counts, so an older remote version or an empty reply also returns true.
        return !plugin.getDescription().getVersion().equals( latestVersion );
    }

    public static String getLatestVersion() {
        return latestVersion;
    }

    public static String getResourceURL() {
        return "https://www.spigotmc.org/resources/" + resourceId;
    }
}
