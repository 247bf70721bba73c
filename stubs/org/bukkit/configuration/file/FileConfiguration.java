// Bukkit stand-in: settings read by dotted path from a YAML map.
package org.bukkit.configuration.file;

import java.util.Map;

public record FileConfiguration(Map<String, Object> map) {
	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copy) {
	}

	Object get(String path) {
		Object value = map;
		for (String key : path.split("\\."))
			value = ((Map<?, ?>) value).get(key);
		return value;
	}

	/**
	 * A missing path throws here in getBoolean and getInt, where Bukkit returns false or 0.
	 */
	public boolean getBoolean(String path) {
		return (Boolean) get(path);
	}

	public String getString(String path) {
		return (String) get(path);
	}

	public int getInt(String path) {
		return (Integer) get(path);
	}
}
