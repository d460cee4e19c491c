/*
 * Stores, reads and wipes a user's identity, token and related profile entries in the MMKV store
 * through MMKVUtils.INSTANCE. setUserOpenId writes the open id encrypted with CipherUtils under
 * useropenid and the plain id under UserID. getUserOpenId decrypts the first of these, and
 * getUserID reads the second. clearAllUserData, also reached through clearSession, first runs
 * clearUserIdentity and then resets a fixed list of entries to blanks, zero, false or set values.
 * Keys it does not list stay in the store.
 */
package com.example.mvvm.utils;

import android.content.Context;
import android.text.TextUtils;

import com.example.mvvm.mmkv.MMKVUtils;

import crypto.CipherUtils;

/**
 * @Description: 用户会话工具类，用于管理用户基础数据的存储和清除
 */
public class UserSessionUtils {
    
    private static final String KEY_USER_OPEN_ID = "useropenid";
    private static final String KEY_USER_ID = "UserID";
    /**
     * The GGC and app-token keys have the same text as MainConstant.GGC and
     * MainConstant.USERAPPTOKEN, so writes through either class reach one entry.
     */
    private static final String KEY_GGC = "ggc";
    private static final String KEY_USER_APP_TOKEN = "userAppToken";
    
    /**
     * 清除用户身份信息
     */
    public static void clearUserIdentity() {
        MMKVUtils.INSTANCE.putInt(KEY_USER_ID, 0);
        MMKVUtils.INSTANCE.putString(KEY_USER_OPEN_ID, "");
    }
    
    /**
     * 获取用户加密ID
     * @return 解密后的用户加密ID，为空、为 "0"、为 "null" 或失败时返回空字符串
     */
    public static String getUserOpenId() {
        String encryptedUserOpenId = MMKVUtils.INSTANCE.getString(KEY_USER_OPEN_ID, "");
        if (TextUtils.isEmpty(encryptedUserOpenId)) {
            return "";
        }
        try {
            String decrypted = CipherUtils.decrypt(encryptedUserOpenId, "YOUR_KEY");
            // A value that decrypts to the text 0 or null counts as no user. Any exception during
            // decryption, including one from a null result reaching equals, is caught and also
            // yields "".
            if (decrypted.equals("0") || decrypted.equals("null")) {
                return "";
            }
            return decrypted;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    
    /**
     * 保存用户加密ID
     * @param openId 用户ID
     */
    public static void setUserOpenId(String openId) {
        // A null id is ignored and both stored ids are left as they were. If encryption throws,
        // the encrypted entry keeps its old value, but the plain UserID write below still runs
        // because it sits outside the try.
        if (openId == null) return;
        try {
            String encrypted = CipherUtils.encrypt(openId + "", "YOUR_KEY");
            MMKVUtils.INSTANCE.putString(KEY_USER_OPEN_ID, encrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 同时保存明文用户ID
        MMKVUtils.INSTANCE.putString(KEY_USER_ID, openId);
    }
    
    /**
     * The plain user id, or "" when no user is signed in (clearUserIdentity stores 0).
     */
    public static String getUserID() {
        String id = MMKVUtils.INSTANCE.getString(KEY_USER_ID, "");
        return id == null || id.equals("0") || id.equals("null") ? "" : id;
    }

    /**
     * Signs the user out: the same as clearAllUserData.
     */
    public static void clearSession(Context context) {
        clearAllUserData(context);
    }

    /**
     * 获取GGC标识
     * @return GGC字符串
     */
    public static String getGgc() {
        return MMKVUtils.INSTANCE.getString(KEY_GGC, "");
    }
    
    /**
     * 保存GGC标识
     * @param ggc GGC字符串
     */
    public static void setGgc(String ggc) {
        // A null argument is ignored rather than stored. To blank this entry, call
        // clearAllUserData, which writes "" under the same key.
        if (ggc == null) return;
        MMKVUtils.INSTANCE.putString(KEY_GGC, ggc);
    }
    
    /**
     * 获取用户APP Token
     * @return Token字符串
     */
    public static String getUserAppToken() {
        return MMKVUtils.INSTANCE.getString(KEY_USER_APP_TOKEN, "");
    }
    
    /**
     * 保存用户APP Token
     * @param token Token字符串
     */
    public static void setUserAppToken(String token) {
        // A null token leaves the stored one unchanged. Only clearAllUserData empties it.
        if (token == null) return;
        MMKVUtils.INSTANCE.putString(KEY_USER_APP_TOKEN, token);
    }
    
    /**
     * 清除所有用户基础数据信息
     * @param context 上下文
     */
    public static void clearAllUserData(Context context) {
        // 清除用户身份信息
        clearUserIdentity();
        
        // 清除用户状态相关
        MMKVUtils.INSTANCE.putInt("Toggle", 1);
        // Toggle above is reset to 1 and isOpen below to true rather than blanked, so after a
        // sign-out those two hold those set values.
        MMKVUtils.INSTANCE.putString("userphone", "");
        MMKVUtils.INSTANCE.putBoolean("isOpen", true);
        MMKVUtils.INSTANCE.putString("close", "");
        MMKVUtils.INSTANCE.putString("mingshi", "");
        MMKVUtils.INSTANCE.putString("qq", "");
        MMKVUtils.INSTANCE.putString("wechat", "");
        MMKVUtils.INSTANCE.putString("lv", "");
        MMKVUtils.INSTANCE.putString("lvname", "");
        MMKVUtils.INSTANCE.putString("lvicon", "");
        MMKVUtils.INSTANCE.putString("NickName", "");
        // Upper-case GGC is a different key from lower-case ggc. Both are blanked here, the
        // lower-case one last through KEY_GGC.
        MMKVUtils.INSTANCE.putString("GGC", "");
        MMKVUtils.INSTANCE.putString(MainConstant.PHONE_NUMBER, "");
        MMKVUtils.INSTANCE.putInt(MainConstant.MyApprenticeNum, 0);
        MMKVUtils.INSTANCE.putBoolean(MainConstant.OPENWALLET, false);
        MMKVUtils.INSTANCE.putInt(MainConstant.WALLETCOUNT, 0);
        MMKVUtils.INSTANCE.putString(MainConstant.COUNTRY, "");
        // This is the entry setUserAppToken writes, so getUserAppToken returns "" afterwards.
        MMKVUtils.INSTANCE.putString(MainConstant.USERAPPTOKEN, "");
        MMKVUtils.INSTANCE.putString(KEY_GGC, "");
    }
}
