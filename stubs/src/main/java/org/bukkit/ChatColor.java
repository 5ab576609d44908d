// Stand-in for Bukkit's ChatColor: the colours AntiSwear uses, each giving its colour code.
package org.bukkit;

public enum ChatColor {
	/**
	 * Holds only four of Bukkit's colours.
	 */
	DARK_RED('4'), BLUE('9'), RED('c'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
