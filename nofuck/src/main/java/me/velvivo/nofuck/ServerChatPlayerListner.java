/*
 * Blocks chat messages that contain any word from per-language lists in the plugin config. Each
 * message is lowercased and checked against the English, German, Croatian, Dutch, French, Spanish
 * and Swedish lists in that order. On the first match the message is cancelled and the sender gets
 * a warning in that list's language. Players whose names are in the plugin's disabledPlayers list
 * skip all checks; the main class's commands fill and empty that list.
 */
package me.velvivo.nofuck;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ServerChatPlayerListner
implements Listener {

public static nofuck plugin2;
private nofuck plugin;

/**
 * Built in a field initializer of the plugin, so the config and the disabled list are read from
 * the plugin on each chat event.
 */
public ServerChatPlayerListner(nofuck instance) {      
    this.plugin = instance;
}

/**
 * HIGH priority runs this after the LOWEST, LOW and NORMAL handlers, so it checks the message as
 * they left it.
 */
@EventHandler(priority=EventPriority.HIGH)
public void onPlayerChat(AsyncPlayerChatEvent chat) {
	 Player p = chat.getPlayer();
    String mesage = chat.getMessage();
    // The message is lowercased once here and each list entry is lowercased too, so matching
    // ignores case: entry "Word" matches "a WORD here".
    String message_lower = mesage.toLowerCase();
    ChatColor RED = ChatColor.RED;
    ChatColor WHITE = ChatColor.WHITE;

	// An exempt player's message passes unchanged.
	if(!plugin.disabledPlayers.contains(p.getName())){
    
		// Bukkit's getStringList returns an empty list for a missing key, so a language left out
		// of the config is simply skipped.
		List<String> English = plugin.getConfig().getStringList("English");
		 for(String english : English){
			 // This is a substring test, not a whole-word test: entry "cat" also blocks
			 // "category".
			 if (message_lower.contains(english.toLowerCase())){
				 
					p.sendMessage(RED + "[AntiSwear] "+ "Hello " + WHITE + p.getName() + RED + " Please Do Not Swear On The Server (Player Message Blocked!)");
	                // Cancelling stops the message from reaching other players, and returning ends
	                // the handler so only one warning is sent.
	                chat.setCancelled(true);
	                return;
	            
			 }
		 }
		 
		// Reached only when no English entry matched, so a word in both lists gets the English
		// warning.
		List<String> German = plugin.getConfig().getStringList("German");
		 for(String german : German){
			 if (message_lower.contains(german.toLowerCase())){
					
				 p.sendMessage(RED + "[AntiSwear] "+ "Hallo " + WHITE + p.getName() + RED + " Bitte nicht auf den Server Swear (Spieler Meldung blockiert!)");
	                chat.setCancelled(true);
	                return; 
			 }
		 }
		 
		List<String> Croatian = plugin.getConfig().getStringList("Croatian");
		 for(String croatian : Croatian){
			 if (message_lower.contains(croatian.toLowerCase())){
				 
				 p.sendMessage(RED + "[AntiSwear] "+ "Bok " + WHITE + p.getName() + RED + " molim te da na prostacis na serveru (igraveca poruka blokirana)"); 
				  chat.setCancelled(true);
	                return;
			 }
		 }
		 
		List<String> Dutch = plugin.getConfig().getStringList("Dutch");
		 for(String dutch : Dutch){
			 if (message_lower.contains(dutch.toLowerCase())){
				
	                
				 p.sendMessage(RED + "[AntiSwear] "+ "Hallo " + WHITE + p.getName() + RED + " Gelieve Zweer niet op de server (Speler bericht geblokkeerd!)"); 
	                chat.setCancelled(true);
	                return;
			 }
		 }
		 
		List<String> French = plugin.getConfig().getStringList("French");
		 for(String french : French){
			 if (message_lower.contains(french.toLowerCase())){      
	                
				 p.sendMessage(RED + "[AntiSwear] "+ "Bonjour " + WHITE + p.getName() + RED + " S'il vous pla\u00eet Ne pas jurer sur le serveur (Message Joueur Bloqu\u00e9!)"); 
	                chat.setCancelled(true);
	                return;
			 }
		 }
		 
		List<String> Spanish = plugin.getConfig().getStringList("Spanish");
		 for(String spanish : Spanish){
			 if (message_lower.contains(spanish.toLowerCase())){

				 p.sendMessage(RED + "[AntiSwear] "+ "Hola " + WHITE + p.getName() + RED + " Por favor, no jurar sobre el servidor (Mensaje Jugador bloqueado!)"); 
				  chat.setCancelled(true);
	                return;
			 }
		 }
		 
		// Swedish is checked last, so it only triggers when none of the earlier lists matched.
		List<String> Swedish = plugin.getConfig().getStringList("Swedish");
		 for(String swedish : Swedish){
			 if (message_lower.contains(swedish.toLowerCase())){
				 
				 p.sendMessage(RED + "[AntiSwear] "+ "hall\u00e5 " + WHITE + p.getName() + RED + " Var sn\u00e4ll och inte sv\u00e4ra p\u00e5 servern (Player Message blockerad!)");    
				  chat.setCancelled(true);
	                return;
			 }
		 }
	}
	}
	}
