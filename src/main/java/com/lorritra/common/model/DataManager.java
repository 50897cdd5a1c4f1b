package com.lorritra.common.model;

import android.content.Context;
import android.text.TextUtils;

import com.lorritra.common.model.dao.DataBaseHelper;
import com.lorritra.common.model.dao.greendao.DaoSession;
import com.lorritra.common.model.http.HttpHelper;
import com.lorritra.common.model.sp.SharePreferenceHelper;

import java.util.Map;

import javax.inject.Inject;

/**
 * One door to the saved preferences, the server and the local database.
 */
public class DataManager {
    /**
     * The user name saved by the web login; the native login saves it only when the password is
     * remembered.
     */
    private static final String SP_USER_NAME = "userName";
    private static final String SP_PASSWORD = "password";
    private static final String SP_TOKEN = "token";
    /**
     * The user given to setUsername, kept apart from the remembered "userName".
     */
    private static final String SP_LOGIN_USER_NAME = "loginUserName";

    private HttpHelper mHttpHelper;
    private SharePreferenceHelper mSharePreferenceHelper;
    private DataBaseHelper mDataBaseHelper;
    private String mPassword;

    @Inject
    public DataManager(Context context, HttpHelper httpHelper, SharePreferenceHelper sharePreferenceHelper,
                       DataBaseHelper dataBaseHelper) {
        mHttpHelper = httpHelper;
        mSharePreferenceHelper = sharePreferenceHelper;
        mDataBaseHelper = dataBaseHelper;
    }

    /**
     * Gives "" for a key that was never saved.
     */
    public String getSPData(String key) {
        return mSharePreferenceHelper.getSPData(key);
    }

    public void saveSPData(String key, String value) {
        mSharePreferenceHelper.saveSPData(key, value);
    }

    /**
     * Every saved preference by key.
     */
    public Map getSPMapData() {
        return mSharePreferenceHelper.getSPMapData();
    }

    /**
     * Logs out: the token and the logged-in user's name and password are removed.
     */
    public void clearLoginInfo() {
        mPassword = null;
        mSharePreferenceHelper.removeSPData(SP_TOKEN, SP_USER_NAME, SP_PASSWORD, SP_LOGIN_USER_NAME);
    }

    /**
     * Saved, so every screen's DataManager gives this user until another login or a logout.
     */
    public void setUsername(String username) {
        mSharePreferenceHelper.saveSPData(SP_LOGIN_USER_NAME, username);
    }

    /**
     * Kept in memory only.
     */
    public void setPassword(String password) {
        mPassword = password;
    }

    /**
     * The logged-in user: "userName" as the login saved it, or, when that is empty (a native
     * login that does not remember the password), the user given to setUsername.
     */
    public String getUsername() {
        String userName = mSharePreferenceHelper.getSPData(SP_USER_NAME);
        if (TextUtils.isEmpty(userName)) {
            userName = mSharePreferenceHelper.getSPData(SP_LOGIN_USER_NAME);
        }
        return userName;
    }

    public DaoSession getDaoSession() {
        return mDataBaseHelper.getDaoSession();
    }

    /**
     * The Retrofit implementation of the given API interface.
     */
    public <S> S getService(Class<S> serviceClass) {
        return mHttpHelper.getService(serviceClass);
    }
}
