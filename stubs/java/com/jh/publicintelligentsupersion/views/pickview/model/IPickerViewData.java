package com.jh.publicintelligentsupersion.views.pickview.model;

/**
 * Stand-in for the picker library of the platform: the text an option shows.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
