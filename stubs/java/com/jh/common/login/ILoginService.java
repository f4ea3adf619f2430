package com.jh.common.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.jh.common.app.application.AppSystem;

/**
 * Stand-in for the login component's service: the signed-in account, kept in SharedPreferences.
 * Sign-in itself is not rebuilt: the account is the user's id.
 */
public class ILoginService {
    private static final ILoginService instance = new ILoginService();

    public static ILoginService getIntance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return AppSystem.getInstance().getContext().getSharedPreferences("login_info", Context.MODE_PRIVATE);
    }

    public void login(String account) {
        preferences().edit().putString("account", account).apply();
    }

    public String getAccount() {
        return preferences().getString("account", "");
    }

    public String getLastUserId() {
        return getAccount();
    }

    public boolean isUserLogin() {
        return !getAccount().isEmpty();
    }
}
