// Stand-in for the host platform's AppInfo: an app's ids.
package kd.bos.entity;

public class AppInfo {

    private final String id;

    private final String appId;

    public AppInfo(String id, String appId) {
        this.id = id;
        this.appId = appId;
    }

    public String getId() {
        return id;
    }

    public String getAppId() {
        return appId;
    }
}
