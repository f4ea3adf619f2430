package com.jh.live.views.dtos;

/**
 * One choice of a SelectorDialog: its text and its code.
 */
public class DataModel {
    private final String name;
    private final String code;

    public DataModel(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
