// Stand-in for the host platform's AppMetadataCache: apps are "bos_app" records {id, number, appid}.
package kd.bos.entity;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class AppMetadataCache {

    private AppMetadataCache() {
    }

    public static AppInfo getAppInfo(String number) {
        DynamicObject app = BusinessDataServiceHelper.loadSingle("bos_app",
                new QFilter[] {new QFilter("number", "=", number)});
        return app == null ? null : new AppInfo(app.getString("id"), app.getString("appid"));
    }
}
