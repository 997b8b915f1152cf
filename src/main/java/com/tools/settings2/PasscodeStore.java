/*
 * Static getters and setters over the SharedPreferences file "Stors", each reading a fixed key
 * with a fixed default. Every accessor first calls ensureInitialized, which on first use opens the
 * file and one shared Editor from ApplicationLoader.applicationContext. That context must
 * therefore be set before any call. Setters write through the shared editor and commit
 * synchronously. The answering machine switch lives in a separate file, "SitoTg_sh", and is read
 * and written without the shared fields.
 */
package com.tools.settings2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;

public class PasscodeStore {
	/**
	 * Used for both "Stors" and "SitoTg_sh".
	 */
	static int prefsMode = Activity.MODE_PRIVATE;
	static SharedPreferences prefs;
	/**
	 * A single Editor is reused by every setter. Each setter commits right after its put, so no
	 * change waits in it between calls.
	 */
	static SharedPreferences.Editor editor;
	static Context context;
	public static int getThemeId() {
		ensureInitialized();
		// Returns 19 when no theme id has been saved.
		return prefs.getInt("themeid", 19);
	}
	
	/**
	 * Takes a boxed Boolean, so passing null throws NullPointerException when it is unboxed for
	 * putBoolean. The other Boolean-parameter setters behave the same way.
	 */
	public static void setMtprotoUse(Boolean val){
		ensureInitialized();
		editor.putBoolean("MtprotoUse",val);
	    editor.commit();
	}
	public static boolean isMtprotoUse(){
		ensureInitialized();
	    return prefs.getBoolean("MtprotoUse", false);
	}
	public static void setShowStickerDialog(Boolean val){
		ensureInitialized();
		editor.putBoolean("ShowStickerDialog",val);
	    editor.commit();
	}
	
	public static boolean isShowStickerDialog(){
		ensureInitialized();
	    return prefs.getBoolean("ShowStickerDialog", false);
	}
	
	public static void setVersionNumberIS(int val){
		ensureInitialized();
		editor.putInt("VersionNumberIS", val);
	    editor.commit();
	}
	/**
	 * Returns a built-in default string until setFilter stores a value under the same "Filterx"
	 * key.
	 */
	public static String getFilterIds(){
		ensureInitialized();
	    return prefs.getString("Filterx","-1003549578-1006430686-1373332927-1349465835-1003363723-1046116604-1003167637-1143087107-1137738631-1109813757-1292699262-1049035232-1337068760-1253211695-1391801925-1071599200-1017974339-1078495220-1322638631-1270039177-1091800849-1028572871-1306181442-1002843824-1029063490-1001048846-1110181213-1007936468-1097473202-1059676931-1139529239-1031283841-1191305364-1106117386-1007727036-1080787835-1094923827-1090832368-1077634681-1138435177-1129395451-1075763566-1002555649-1069592629-1267317811-1016556336-1140580947");
	}
	public static boolean isFrw(){
			ensureInitialized();
	    // Defaults to true, unlike most flags here, which default to false.
	    return prefs.getBoolean("Frw", true);
        
    }
	public static void setFrw(Boolean val){
			ensureInitialized();
		editor.putBoolean("Frw",val);
	    editor.commit();
	}

       public static void setLangSet(String val){
    	   ensureInitialized();
		editor.putString("LangSet",val);
	    editor.commit();
	}
       public static boolean isNotifi(){
   		ensureInitialized();
       return prefs.getBoolean("notifi", false);
           
       }
      
      public static void setGhostmode(Boolean val){
   		ensureInitialized();
   		editor.putBoolean("ghostmode",val);
   	    editor.commit();
   	}
      public static boolean isGhostmode(){
   		ensureInitialized();
   	    return prefs.getBoolean("ghostmode", false);
   	    
   	}
      /**
       * Mutehx, and Poushx below, default to an empty string when never set.
       */
      public static String getMutehx(){
    	    ensureInitialized();
   	        return prefs.getString("Mutehx", "");
   	        
   	}
      public static void setMutehx(String val){
    		ensureInitialized();
    		editor.putString("Mutehx",val);
    	    editor.commit();
    	}
      public static void setLinkUpdateV(String val){
  		ensureInitialized();
  		editor.putString("LinkUpdateV",val);
  	    editor.commit();
  	}
      
      public static String getPoushx(){
  	    ensureInitialized();
	        return prefs.getString("Poushx", "");
	        
	      }
      public static void setPoushx(String val){
  		ensureInitialized();
  		editor.putString("Poushx",val);
  	    editor.commit();
  	}
      
      public static String getFavors(){
    	    ensureInitialized();
  	        return prefs.getString("favors", "");
  	        
  	      }
      public static String getSecurity(){
  	    ensureInitialized();
	        return prefs.getString("security", "");
	        
	      }
       
       public static void setFilter(String val){
    			ensureInitialized();
    		editor.putString("Filterx",val);
    	    editor.commit();
    	}
      /**
       * The login count is kept as a String, "0" when unset, so callers must parse it to count.
       */
      public static String getCountLogin(){
		    ensureInitialized();
	        return prefs.getString("setcountlogin", "0");
	        
	      }
      public static void setCountLogin(String val){
  			ensureInitialized();
  		editor.putString("setcountlogin",val);
  	    editor.commit();
  	}
      
      
      public static void setNicewrite(int val){
			ensureInitialized();
    	    editor.putInt("nicewrite", val);
    	    editor.commit();
    	}
      
      public static int getNicewrite(){
  		ensureInitialized();
      return prefs.getInt("nicewrite", 0);
          
      }
      
      
      public static void setAnsweringMachineAnswer(String val){
	ensureInitialized();
    	    editor.putString("answeringmachineanswer", val);
    	    editor.commit();
    	}
      
      /**
       * The answering machine's switch: the "txtanswering" flag that the settings screens show,
       * kept in "SitoTg_sh" beside them.
       */
      public static boolean isAnsweringMachineEnabled() {
          // Reads a separate file on each call without ensureInitialized, so the prefs field is
          // not touched.
          return ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", prefsMode).getBoolean("txtanswering", false);
      }

      public static void setAnsweringMachineEnabled(boolean val) {
          // Opens its own Editor and commits, independent of the shared editor used for "Stors".
          ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", prefsMode).edit().putBoolean("txtanswering", val).commit();
      }

      /**
       * The answers go out through the messenger, so they need a signed-in account.
       */
      public static boolean isServiceAllowed() {
          // A client user id of 0 is taken as no signed-in account.
          return UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId() != 0;
      }

      public static String getAnsweringMachineAnswer(){
  		ensureInitialized();
      // The default text is resolved from the localized resource at call time. It therefore
      // follows the current app language until an answer is saved.
      return prefs.getString("answeringmachineanswer", LocaleController.getString("AnsweringmachineDefaulttext", R.string.AnsweringmachineDefaulttext));
          
      }
      
       public static float getIntChannel(){
  		ensureInitialized();
      // Stored as a float and 0 when unset; setIntChannelLeft writes a separate int key.
      return prefs.getFloat("IntChannel", 0);
          
      }
       
       public static void setIntChannel(float val){
    			ensureInitialized();
    		editor.putFloat("IntChannel", val);
    	    editor.commit();
    	}    
     public static void setIntChannelLeft(int val){
 			ensureInitialized();
 		editor.putInt("IntChannelLeft", val);
 	    editor.commit();
 	}
     /**
      * Returns a boxed Boolean that defaults to true.
      */
     public static Boolean getSetBooleanCh(){
   		ensureInitialized();
       return prefs.getBoolean("setbooleanch", true);
           
       }
	  public static void setSetBooleanCh(Boolean val){
		  ensureInitialized();
		editor.putBoolean("setbooleanch",val);
	    editor.commit();
	  }   
       
      public static String getFontSelectDialogCell(){
    	    ensureInitialized();
  	        // The font choice is stored as a string, "1" by default.
  	        return prefs.getString("font_select_dialogCell", "1");
  	        
  	      }
         
    public static void setFontSelectDialogCell(String val){
    		ensureInitialized();
    		editor .putString("font_select_dialogCell", val);
    	    editor.commit();
    	}     
    
      public static String getSecurityListMain(){
    	    ensureInitialized();
  	        return prefs.getString("SecurityListMain", "");
  	        
  	}
      public static void setSecurityListMain(String val){
		ensureInitialized();
		editor.putString("SecurityListMain",val);
	    editor.commit();
	}    

    
      public static String getHiddenListMain(){
    	    ensureInitialized();
  	        return prefs.getString("HiddenListMain", "");
  	        
  	}
      public static void setHiddenListMain(String val){
		ensureInitialized();
		editor.putString("HiddenListMain",val);
	    editor.commit();
	}
    
      
      /**
       * UserChange, NewChannel and BIntChannelID are ints that default to 0.
       */
      public static int getUserChange(){
		  ensureInitialized();
    return prefs.getInt("UserChange", 0);
        
}      
      
      public static void setUserChange(int val){
    		ensureInitialized();
    		editor.putInt("UserChange", val);
    	    editor.commit();
    	}

       public static int getNewChannel(){
  		ensureInitialized();
      return prefs.getInt("NewChannel", 0);
          
      }     
      
      public static void setNewChannel(int val){
    			ensureInitialized();
    		editor.putInt("NewChannel", val);
    	    editor.commit();
    	}    
      

       public static int getBIntChannelId(){
  		ensureInitialized();
      // The key is spelled "BIntChannelID" in the file, so the getter and setter must keep that
      // exact case.
      return prefs.getInt("BIntChannelID", 0);
          
      }
       
       public static void setBIntChannelId(int val){
    			ensureInitialized();
    			editor.putInt("BIntChannelID",val);
    	    editor.commit();
    	}    
       public static void setSendToDell(boolean val){
   			ensureInitialized();
   			editor.putBoolean("SendToDell",val);
   	    editor.commit();
   	}   
    
       public static boolean isSendToDell(){
		  ensureInitialized();
     return prefs.getBoolean("SendToDell", false);
         
 }       
    
       public static void setSpaceCharacter(String val) { 
  			ensureInitialized();
   			// The key is written as "setspacecharachter", and getSpaceCharacter reads the same
   			// spelling; renaming either would lose saved values.
   			editor.putString("setspacecharachter",val);
   		    editor.commit();
   		} 
       public static String getSpaceCharacter(){
   	    ensureInitialized();
	        return prefs.getString("setspacecharachter", "\u2764");
	    }    
       
         public static String getNiceColor(){
     	    ensureInitialized();
  	        // The colour is returned as hex text, "#ff0051" by default, not as a parsed colour
  	        // int.
  	        return prefs.getString("niceColor", "#ff0051");
  	    }         
         
     public static void setFirstTime(Boolean val){
			ensureInitialized();
		editor.putBoolean("isfirsttime",val);
	    editor.commit();
	}
     public static boolean isFirstTime(){
 		ensureInitialized();
     // Stays true until setFirstTime stores false, so first-run code sees true on a fresh install
     // or after app data is cleared.
     return prefs.getBoolean("isfirsttime", true);
         
     }     
	    	    public static boolean isShowTimeAgo(){
	    	 		ensureInitialized();
	    	     return prefs.getBoolean("showtimeago", false);
	    	         
	    	     }
	      
       public static void setPass(String val) { 
  			ensureInitialized();
   			editor.putString("pass",val);
   		    editor.commit();
   		} 
       public static String getPass(){
   	    ensureInitialized();
	        // Returns "default" when no pass has been saved, so an unset value is distinguishable
	        // from a saved empty string.
	        return prefs.getString("pass", "default");
	    }    
      
      private static void ensureInitialized() {
          // Only prefs is checked, but context and editor are set in the same block. After the
          // first call all three are non-null together.
          if (prefs == null) {
               context = ApplicationLoader.applicationContext;
              prefs = context.getSharedPreferences("Stors", prefsMode);
              editor = prefs.edit();
          }
      }
      
}
