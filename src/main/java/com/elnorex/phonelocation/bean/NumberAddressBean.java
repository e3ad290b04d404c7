/*
 * Immutable result of one number-prefix lookup that holds province, city, area and type exactly as
 * given. NumberAddressDao builds one per lookup, with four empty strings when no prefix matches.
 */
package com.elnorex.phonelocation.bean;

public class NumberAddressBean {
    private final String province;
    private final String city;
    private final String area;
    private final String type;

    public NumberAddressBean(String province, String city, String area, String type) {
        this.province = province;
        this.city = city;
        this.area = area;
        this.type = type;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getType() {
        return type;
    }
}
