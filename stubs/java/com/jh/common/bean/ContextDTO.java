package com.jh.common.bean;

import com.jh.common.login.ILoginService;

/**
 * Stand-in for the platform's current-user holder: the signed-in account (see ILoginService).
 */
public class ContextDTO {
    public static String getCurrentUserId() {
        return ILoginService.getIntance().getLastUserId();
    }

    public static String getUserName() {
        return ILoginService.getIntance().getAccount();
    }
}
