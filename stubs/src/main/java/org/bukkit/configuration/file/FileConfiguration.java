// Stand-in for Bukkit's FileConfiguration: a YAML file's lists, with the jar's config.yml as defaults.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Path file;
	private final Map<String, Object> defaults;
	private final Map<String, Object> values;
	private boolean copyDefaults;

	public FileConfiguration(Path file, InputStream defaults) throws IOException {
		this.file = file;
		this.defaults = new Yaml().load(defaults);
		this.values = Files.exists(file) ? new Yaml().load(Files.readString(file)) : Map.of();
	}

	@SuppressWarnings("unchecked")
	public List<String> getStringList(String path) {
		// Bukkit gives an empty list for a non-list value and turns items into strings, but this
		// stub casts unchecked.
		return (List<String>) values.getOrDefault(path, defaults.getOrDefault(path, List.of()));
	}

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}

	public void save() throws IOException {
		Map<String, Object> map = new LinkedHashMap<>(copyDefaults ? defaults : Map.of());
		map.putAll(values);
		Files.createDirectories(file.getParent());
		Files.writeString(file, new Yaml().dump(map));
	}
}
