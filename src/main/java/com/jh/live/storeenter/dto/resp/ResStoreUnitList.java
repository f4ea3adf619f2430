package com.jh.live.storeenter.dto.resp;

import java.util.List;

/**
 * The distribution or entrust units a store may bind.
 */
public class ResStoreUnitList {
    private List<Unit> Data;

    public List<Unit> getData() {
        return Data;
    }

    public static class Unit {
        private String Id;
        private String Name;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }
    }
}
