/*
 * Response holding the list of certificate kinds, where each kind can feed a picker directly
 * because it implements the picker's text interface.
 */
package com.jh.employeefiles.tasks.res;

import com.jh.publicintelligentsupersion.views.pickview.model.IPickerViewData;

import java.util.ArrayList;

/**
 * The certificate kinds.
 */
public class EmployeeCerKindRes {
    private ArrayList<DataBean> Data;

    public ArrayList<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements IPickerViewData {
        private String Id;
        private String Name;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public void setName(String name) {
            Name = name;
        }

        @Override
        public String getPickerViewText() {
            // The picker shows the kind's name, while its Id stays available through getId for the
            // value to send.
            return Name;
        }
    }
}
