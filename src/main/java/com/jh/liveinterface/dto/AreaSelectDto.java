package com.jh.liveinterface.dto;

import java.io.Serializable;

/**
 * An address to enter within an area: the area's code and name, and the address.
 */
public class AreaSelectDto implements Serializable {
    private String areaCode;
    private String areaName;
    private String address;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
