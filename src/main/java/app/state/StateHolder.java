package app.state;

import app.state.settings.Settings;

/**
 * Keeps various states, e.g. SDK settings. 
 * 
 */
public class StateHolder {
	
	private static boolean enabled;
	
	/**
	 * General settings
	 */
	public static Settings settings =  null;


	public static boolean isEnabled(){
		
		return enabled;
		
	}
	
	
	
	
}
