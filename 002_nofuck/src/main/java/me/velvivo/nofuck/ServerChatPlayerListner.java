package me.velvivo.nofuck;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ServerChatPlayerListner implements Listener {

	
	public static nofuck plugin2;
	private nofuck plugin;


	  public ServerChatPlayerListner(nofuck instance) {
	    plugin = instance;
	  }
	

	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerChat(AsyncPlayerChatEvent chat) {
	
		Player player = chat.getPlayer();
		final Player p = chat.getPlayer();
		final String mesage = chat.getMessage();
		final String message_lower = mesage.toLowerCase();
		final ChatColor RED = ChatColor.RED;
		final ChatColor WHITE = ChatColor.WHITE;
		
	if (!plugin.activePlayers.contains(player.getDisplayName())) {
		
		List<String> English = plugin.getConfig().getStringList("English");
		for (String english : English) {
			
			if (message_lower.contains(english.toLowerCase())) {
				
				p.sendMessage(RED + "[AntiSwear] " + "Hello " + WHITE + p.getName() + RED + " Please Do Not Swear On The Server (Player Message Blocked!)");
			chat.setCancelled(true);
			
			
			return;	
			
			}
			
		}
		
		List<String> German = plugin.getConfig().getStringList("German");
		for (String german : German) {
			
			if (message_lower.contains(german.toLowerCase())) {

				p.sendMessage(RED + "[AntiSwear] " + "Hallo " + WHITE + p.getName() + RED + " Bitte nicht auf den Server Swear (Spieler Meldung blockiert!)");
			chat.setCancelled(true);
			
			return;		
			
			}

		}
		
	List<String> Croatian = plugin.getConfig().getStringList("Croatian");
		for (String croatian : Croatian) {
			
			if (message_lower.contains(croatian.toLowerCase())) {

			p.sendMessage(RED + "[AntiSwear] " + "Bok " + WHITE + p.getName() + RED + " molim te da na prostacis na serveru (igraveca poruka blokirana)");
			chat.setCancelled(true);
			
			return;
			}
		}
	
	    }
	}

}
