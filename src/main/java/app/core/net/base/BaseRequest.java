package app.core.net.base;

import android.content.Context;

import com.sky.novel.MyApplication;

import app.core.net.account.UserAccount;
import app.module.common.net.RequestService;
import appcore.device.id.DeviceIdUtils;
import appcore.shared.core.utils.locale.LanguageUtils;
import common.app.core.util.StringUtils2;
import common.lib.core.utils.SharedPrefs;

/**
 * What every request of the older front end carries beside its own fields: the Method it calls, the interface
 * version, the signed-in account's token (Key), this device's id (UID), the app's version, language, country,
 * package and channel. HttpHelper posts the whole object as JSON.
 */
public class BaseRequest extends RequestService {
    public String Method;
    public String Infversion;
    public String Key;
    public String UID;
    public String appv;
    public String i18n;
    public String packageName;
    /** "2" is Android. */
    public String systemtype = "2";
    public String sourceOrigin;

    public BaseRequest(String method, String infversion) {
        Method = method;
        Infversion = infversion;
        Key = UserAccount.getToken();
        Context context = MyApplication.getContext();
        if (context != null) {
            UID = DeviceIdUtils.getUniqueId(context);
            appv = StringUtils2.getVersionName(context);
            packageName = context.getPackageName();
            sourceOrigin = StringUtils2.getChannelId(context);
        }
        i18n = LanguageUtils.getLanguage();
        country = SharedPrefs.getString("country", "");
    }
}
