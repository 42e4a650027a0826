package com.fentaza.dm.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fentaza.dm.http.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Saved logins (name, password, account type; the last one used first) and the guide-shown
 * flags, in the app's SharedPreferences.
 */
public class SpUtils {
    private static final String KEY_LOGIN_LIST = "login_list";
    private static final String KEY_LOGIN_NAME = "login_name";
    private static SpUtils instance;
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static synchronized SpUtils getInstance() {
        if (instance == null) {
            instance = new SpUtils();
        }
        return instance;
    }

    private SharedPreferences sp() {
        return context.getSharedPreferences("dm_sp", Context.MODE_PRIVATE);
    }

    /**
     * Names of the saved logins, the last one used first.
     */
    public ArrayList<String> getLoginList() {
        String json = sp().getString(KEY_LOGIN_LIST, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return JsonUtils.fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    /**
     * The name of the last login, or null.
     */
    public String getLoginName() {
        return sp().getString(KEY_LOGIN_NAME, null);
    }

    public String getLoginPassword(String name) {
        return sp().getString("pwd_" + name, "");
    }

    public void setLoginPassword(String name, String password) {
        sp().edit().putString("pwd_" + name, password).apply();
    }

    /**
     * "real" or "demo", as the login was made.
     */
    public String getLoginType(String name) {
        return sp().getString("type_" + name, "real");
    }

    /**
     * Saves a login and makes it the last one used.
     */
    public void saveLogin(String name, String password, String accountType) {
        ArrayList<String> list = getLoginList();
        list.remove(name);
        list.add(0, name);
        sp().edit()
                .putString(KEY_LOGIN_LIST, JsonUtils.toJson(list))
                .putString(KEY_LOGIN_NAME, name)
                .putString("pwd_" + name, password)
                .putString("type_" + name, accountType)
                .apply();
    }

    public boolean hasShownIntroduce(String tag) {
        return sp().getBoolean("introduce_" + tag, false);
    }

    public void setShownIntroduce(String tag) {
        sp().edit().putBoolean("introduce_" + tag, true).apply();
    }
}
