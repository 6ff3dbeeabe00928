// Stand-in for the Bukkit server API: a loaded YAML file, read by dotted paths.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	private final Object root;

	public FileConfiguration(Object root) {
		this.root = root;
	}

	/** Walks "a.b.c" through the nested maps; null when an entry on the way is missing. */
	public String getString(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map))
				return null;
			value = ((Map<?, ?>) value).get(key);
		}
		return value == null ? null : value.toString();
	}
}
