// Stand-in for the host platform's PermissionServiceHelper: administrators are "bos_user" records
// with isadmin true; grants are "perm_grant" records {user {id}, app, entity, permitem, allorgs,
// orgs [ids]}.
package kd.bos.servicehelper.permission;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class PermissionServiceHelper {

    private PermissionServiceHelper() {
    }

    public static boolean isSuperUser(long userId) {
        DynamicObject user = BusinessDataServiceHelper.loadSingleFromCache(userId, "bos_user");
        return user != null && Boolean.TRUE.equals(user.get("isadmin"));
    }

    /**
     * From the user's grant for that app, entity and permission item: all orgs, or the orgs granted
     * in their order. No grant gives no orgs.
     */
    public static HasPermOrgResult getAllPermOrgs(long userId, String viewType, String appId, String entityNum,
            String permItemId) {
        DynamicObject grant = BusinessDataServiceHelper.loadSingle("perm_grant", new QFilter[] {
            new QFilter("user.id", "=", userId), new QFilter("app", "=", appId),
            new QFilter("entity", "=", entityNum), new QFilter("permitem", "=", permItemId)});
        List<Long> orgs = new ArrayList<>();
        if (grant != null && grant.get("orgs") != null) {
            ((List<?>)grant.get("orgs")).forEach(org -> orgs.add((Long)org));
        }
        return new HasPermOrgResult(grant != null && Boolean.TRUE.equals(grant.get("allorgs")), orgs);
    }
}
