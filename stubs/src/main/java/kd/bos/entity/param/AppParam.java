// Stand-in for the host platform's AppParam: which app's parameters, for which org.
package kd.bos.entity.param;

public class AppParam {

    private final String appId;

    private final long orgId;

    /**
     * The stand-in keeps parameters per app and org only, so the view type and account book go
     * unused.
     */
    public AppParam(String appId, String viewType, long orgId, long actBookId) {
        this.appId = appId;
        this.orgId = orgId;
    }

    public String getAppId() {
        return appId;
    }

    public long getOrgId() {
        return orgId;
    }
}
