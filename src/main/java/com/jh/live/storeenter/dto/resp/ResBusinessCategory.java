package com.jh.live.storeenter.dto.resp;

/**
 * A business category of a store; IsChecked 1 when the store has it.
 */
public class ResBusinessCategory {
    private String CategoryCode;
    private String CategoryName;
    private int IsChecked;

    public String getCategoryCode() {
        return CategoryCode;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public int getIsChecked() {
        return IsChecked;
    }
}
