/*
 * Reads server connection settings (host, user, password, port and a ttl value) from a JSON object
 * under the keys ip, usr, pwd, prt and ttl.
 */
package com.tools.Models;

import org.json.JSONException;
import org.json.JSONObject;

public class TabModelFinal {
    String ip;//address
    String us;//user
    String ps;//user pass
    int pr;//srv port
    int ttl;
    public String getIp() {
        return ip;
    }

    public int getPr() {
        return pr;
    }

    public String getPs() {
        return ps;
    }

    public String getUs() {
        return us;
    }



    public TabModelFinal(JSONObject object) {
        try {



            try {
                // Keys are read in order; a missing or mistyped key throws, so that field and
                // every one after it stays null or 0, and the error is only printed.
                ip = object.getString("ip");
                us = object.getString("usr");
                ps = object.getString("pwd");
                pr = object.getInt("prt");
                ttl = object.getInt("ttl");


            } catch (JSONException e) {
                e.printStackTrace();
            }


        }catch (Exception e) {

        }


    }


}
