package org.telegram.api;

/**
 * A user the radar service holds: the name, city, gender (1 male, 2 female) and user name posted
 * with the location. A location check answers one record named "not_available" when none is held.
 */
public class Radar {

    /**
     * Filled from the service's answer; no setters.
     */
    private String name;
    private String city;
    /**
     * Stays 0 when the answer carries no gender.
     */
    private int sex;
    private String username;

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public int getSex() {
        return sex;
    }

    public String getUsername() {
        return username;
    }
}
