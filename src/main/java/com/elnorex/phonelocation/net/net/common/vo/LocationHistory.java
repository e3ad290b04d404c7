/*
 * Location record with coordinates, user name, address and a java.sql.Timestamp, whose setters
 * return this so calls chain. The fields are spelled latituide and logituide, so any keys mapped
 * onto them must use those spellings. Within this class the time has only a getter and the address
 * has only a setter.
 */
package com.elnorex.phonelocation.net.net.common.vo;

import java.sql.Timestamp;

public class LocationHistory {
    private double latituide;
    private double logituide;
    private String userName;
    private String address;
    private Timestamp locationTime;

    public double getLatituide() {
        return latituide;
    }

    public LocationHistory setLatituide(double latituide) {
        this.latituide = latituide;
        return this;
    }

    public double getLogituide() {
        return logituide;
    }

    public LocationHistory setLogituide(double logituide) {
        this.logituide = logituide;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public LocationHistory setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public LocationHistory setAddress(String address) {
        this.address = address;
        return this;
    }

    public Timestamp getLocationTime() {
        return locationTime;
    }
}
