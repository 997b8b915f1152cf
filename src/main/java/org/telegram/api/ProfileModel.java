package org.telegram.api;

/**
 * One profile record of the web service: the user it is about (id_tl), a name, a date and
 * whether it was saved ("0" no, "1" yes).
 */
public class ProfileModel {

    /**
     * Filled from the service's answer; no setters, the fields are only read.
     */
    private String name;
    private String date;
    private String save;
    private Integer id_tl;

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getSave() {
        return save;
    }

    public Integer getId_tl() {
        return id_tl;
    }
}
