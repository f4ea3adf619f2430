package com.jh.publicintelligentsupersion.utils;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * Stand-in for the platform's input filter helper: limits the text's length.
 */
public class EditTextFilterUtils {
    public static void setFilters(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
