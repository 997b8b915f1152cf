package org.telegram.messenger;

/**
 * The app's own addresses: its web service and its channel.
 */
public class Global {

    /**
     * The web service's base address, ending with "/"; the system property service.url overrides
     * it (the start command and the tests point it at the stand-in in stubs/).
     */
    public static String urlMain = System.getProperty("service.url", "https://www.service.example/");

    /**
     * The user name of the app's channel, the public tag shown until one is saved.
     */
    public static String channel = "app_channel";
}
