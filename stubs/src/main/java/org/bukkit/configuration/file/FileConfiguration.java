// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.*;

public class FileConfiguration extends ConfigurationSection {
    private String header = "";

    FileConfiguration(Map<String, Object> map) { super(map); }

    public Options options() { return new Options(); }

    public class Options {
        /**
         * Returns void; Bukkit's header returns the options for chaining.
         */
        public void header(String text) { header = "# " + text.replace("\n", "\n# ") + "\n\n"; }
    }

    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.write(file.toPath(), (header + new Yaml(options).dump(map)).getBytes("UTF-8"));
    }
}
