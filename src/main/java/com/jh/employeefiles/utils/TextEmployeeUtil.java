package com.jh.employeefiles.utils;

import java.util.regex.Pattern;

public class TextEmployeeUtil {
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5·]+");

    /**
     * True when the text is Chinese characters only (the middle dot of names included).
     */
    public static boolean isChineseByReg(String text) {
        return text != null && CHINESE.matcher(text).matches();
    }
}
