/*
 * Reads parameters of the rsa app from the parameter cache, always scoped to that app, org view
 * "15" and the root org.
 */
package kd.data.rsa.helper;

import kd.bos.entity.AppInfo;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.param.AppParam;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;

/**
 * 获取系统参数的帮助类
 */
public class SystemParamHelper {

    private static final String APP_ID = "rsa";

    private static final String KEY_REALTIMETRANS = "realtimetrans";

    /**
     * 获取是否实时传输
     * @return  true    是
     *          false   否
     */
    public static Boolean getRealtimeTrans(){
        // The cached value is cast, not converted, so a null value comes back as null rather than
        // false.
        return (Boolean)getParam(KEY_REALTIMETRANS);
    }

    /**
     * 获取系统参数的值
     * @param key   字段编码
     * @return 参数值
     */
    public static Object getParam(String key){
        AppParam appParam = getAppParam();
        return SystemParamServiceHelper.loadAppParameterFromCache(appParam, key);
    }

    /**
     * 封装一个appParam
     * @return 应用参数
     */
    private static AppParam getAppParam(){
        AppInfo appInfo = AppMetadataCache.getAppInfo(APP_ID);
        // AppParam is keyed by the app's getId value, not by the getAppId value that OrgHelper
        // uses for permission checks.
        String appId = appInfo.getId();
        // RSA默认使用KD组织，获取KD根组织
        return new AppParam(appId, "15", OrgUnitServiceHelper.getRootOrgId(), 0L);
    }
}
