/*
 * Plugin entry point that wires up the anti-swear listener and config. onEnable registers the chat
 * listener, writes default config values to disk and sets an executor for the Antiswear command.
 * onCommand handles antiswearoff and antiswearon by adding or removing the sender's name in
 * disabledPlayers. The listener reads that list on each chat message to decide whether to filter
 * it.
 */
package me.velvivo.nofuck;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class nofuck extends JavaPlugin {
	public static nofuck plugin;
	public final Logger logger = Logger.getLogger("Minecraft");
    /**
     * Created during field initialization with this instance, but only receives events once
     * onEnable registers it.
     */
    public final ServerChatPlayerListner playerListener = new ServerChatPlayerListner(this);
    /**
     * Player names, not UUIDs, of players whose chat is not filtered; entries are added and
     * removed only through onCommand below.
     */
    public ArrayList<String> disabledPlayers = new ArrayList<String>();
    
	public void onDisable(){
		
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() +  "is now disabled");

	}

	@Override
	public void onEnable(){
		
        PluginManager pm = this.getServer().getPluginManager();

        pm.registerEvents(this.playerListener, this);
		
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() +"version"+pdfFile.getVersion() + " is now Enabled ");
		
		// copyDefaults copies missing keys from the bundled defaults into the loaded config, and
		// saveConfig writes the result to disk so the word lists can be edited there.
		this.getConfig().options().copyDefaults(true);
		saveConfig();
		
		this.getCommand("Antiswear").setExecutor(new commands(this));

	}
	
	 /**
	  * Receives plugin commands that have no executor of their own; command names are compared
	  * ignoring case.
	  */
	 public boolean onCommand(CommandSender sender, Command cmd, String lable, String[] args)
	  {
	    if ((cmd.getName().equalsIgnoreCase("antiswearoff"))){ 
	        if ((sender instanceof Player)) {
	        	Player player = (Player)sender;
	        	String playerName = player.getName();
	            // A name already in the list means filtering is already off, so the player only
	            // gets a reply and no duplicate entry is added.
	            if (this.disabledPlayers.contains(playerName)) {
	            	player.sendMessage(ChatColor.DARK_RED + "You don't have AntiSwear enabled");
	            	return true;
	            	}
	            this.disabledPlayers.add(playerName);
	            player.sendMessage(ChatColor.BLUE + "AntiSwear Dissabled");
	            return true;
	          
	                  
	        } else {
	        	// Console and other non-player senders only get a log line, since there is no
	        	// player name to exempt.
	        	logger("The antiSwear Disable/enabler can only be used ingame");
	            return true;
	        }
	    }
	    
		 if ((cmd.getName().equalsIgnoreCase("antiswearon"))){ 
		    if ((sender instanceof Player)) {
		    	Player player = (Player)sender;
		    	String playerName = player.getName();
		        // A name missing from the list means filtering already applies.
		        if (!this.disabledPlayers.contains(playerName)) {
		        	player.sendMessage(ChatColor.DARK_RED + "You alredy have AntiSwear enabled");
		        	return true;
		        	}
		        // The guard at antiswearoff keeps each name in the list at most once, so removing
		        // one occurrence fully re-enables filtering.
		        this.disabledPlayers.remove(playerName);
		        player.sendMessage(ChatColor.BLUE + "AntiSwear Enabled");
		        return true;
		      
                  
		    } else {
		    	logger("The antiSwear Disable/enabler can only be used ingame");
		        return true;
		    }
	    }
	    // Returning false for any other command makes Bukkit show that command's usage text.
	    return false;
	  }
	private void logger(String string) {
		this.logger.info(string);
	}

}
