/*
 * StoreExInfoPresenter copies BusNet, CollDistr, RestaurSize, OperItem and OperationMode into its
 * request, along with the codes of categories whose IsChecked is 1, and then hands this object to
 * the view.
 */
package com.jh.live.storeenter.dto.resp;

import java.util.List;

/**
 * A store's extra info: take-out (BusNet) and distribution (CollDistr) switches, size, licensed
 * items, operation mode (0 none, 1 集配单位, 2 委托经营, 3 自主经营), categories and bound units.
 */
public class ResBusniessExInfo {
    private boolean IsSuccess;
    private String Message;
    /**
     * An int flag. The presenter's setBusNet writes 1 for on and 0 for off, which is the same
     * encoding the request sends back.
     */
    private int BusNet;
    private int CollDistr;
    /**
     * A code matching the presenter's size list, where the first size text has code 1 and the
     * fourth has code 4.
     */
    private int RestaurSize;
    private String RestaurSizeString;
    private String OperItem;
    private int OperationMode;
    private List<ResBusinessCategory> Categories;
    /**
     * getBusinessExInfo does not copy this list into the request. There, only setBindStoreId
     * changes the ids that get saved.
     */
    private List<String> DistrStoreIds;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public int getBusNet() {
        return BusNet;
    }

    public int getCollDistr() {
        return CollDistr;
    }

    public int getRestaurSize() {
        return RestaurSize;
    }

    public String getRestaurSizeString() {
        return RestaurSizeString;
    }

    public String getOperItem() {
        return OperItem;
    }

    public int getOperationMode() {
        return OperationMode;
    }

    public List<ResBusinessCategory> getCategories() {
        return Categories;
    }

    public List<String> getDistrStoreIds() {
        return DistrStoreIds;
    }
}
