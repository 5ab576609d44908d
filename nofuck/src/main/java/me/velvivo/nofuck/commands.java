/*
 * Replies to any command given to this executor, whatever its label or arguments. It sends the
 * plug-in's name and version from its description, then help lines for the off and on commands.
 */
package me.velvivo.nofuck;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

public class commands implements CommandExecutor {

	private nofuck plugin;

	public commands(nofuck instance) {
		this.plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String lable, String[] args) {
		PluginDescriptionFile pdfFile = this.plugin.getDescription();
		sender.sendMessage(ChatColor.BLUE + "[AntiSwear] " + pdfFile.getName() + " version " + pdfFile.getVersion());
		sender.sendMessage(ChatColor.RED + "/antiswearoff " + ChatColor.WHITE + "Turns AntiSwear off for you");
		sender.sendMessage(ChatColor.RED + "/antiswearon " + ChatColor.WHITE + "Turns AntiSwear on again for you");
		// True marks the command as handled, so Bukkit sends no usage text.
		return true;
	}
}
