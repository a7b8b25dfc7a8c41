// Stand-in for the host platform's SystemParamServiceHelper: app parameters are "bos_appparam"
// records {app (the app's id), org {id}, params {key: value}}.
package kd.bos.servicehelper.parameter;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.param.AppParam;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class SystemParamServiceHelper {

    private SystemParamServiceHelper() {
    }

    /**
     * The parameter's value, or null when it is absent.
     */
    public static Object loadAppParameterFromCache(AppParam appParam, String key) {
        DynamicObject param = BusinessDataServiceHelper.loadSingle("bos_appparam", new QFilter[] {
            new QFilter("app", "=", appParam.getAppId()), new QFilter("org.id", "=", appParam.getOrgId())});
        return param == null ? null : param.get("params." + key);
    }
}
