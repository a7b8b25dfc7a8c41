/*
 * Resolves which organizations a user may act on for a given entity and permission item. Super
 * users and holders of all-org permission fall back to the whole organization tree, or to its
 * root. Every org-unit call passes the same view type "15". getPermOrgList and getPermSubOrgList
 * read the user from the request context, while getSingleUserPermOrg takes an explicit user id so
 * it can be called for other users, as UserHelper does. isLeaf first looks up the default
 * structure view for that type and then asks the org service with that view id.
 */
package kd.data.rsa.helper;

import java.util.Collections;
import java.util.List;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.AppMetadataCache;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.org.OrgServiceHelper;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;

/**
 * 组织相关操作类
 */
public class OrgHelper {

    private static final Log logger = LogFactory.getLog(OrgHelper.class);

    private OrgHelper(){

    }

    /**
     * 获取有权限的所有组织
     * @param entityNumber  实体编码
     * @param permItemId    权限项
     * @return 有权限的组织id列表
     */
    public static List<Long> getPermOrgList(String entityNumber, String permItemId){
        // Permissions are checked within the id of the "rsa" app, so the result depends on that
        // app's permission assignments for the given entity and item.
        String appId = AppMetadataCache.getAppInfo("rsa").getAppId();
        long userId = RequestContext.get().getCurrUserId();
        // 管理员判断
        if(PermissionServiceHelper.isSuperUser(userId)){
            // 管理员，返回所有组织
            return getAllOrgList();
        }
        // 非管理员，查询有查询权限的组织
        HasPermOrgResult permOrgResult = PermissionServiceHelper.getAllPermOrgs(userId,"15", appId, entityNumber ,permItemId);
        // With all-org permission the explicit list is not used and the full org list is returned,
        // which is the same result a super user gets.
        if(permOrgResult.hasAllOrgPerm()){
            // 拥有所有组织权限，返回所有组织
            return getAllOrgList();
        }
        // The explicit permitted ids are returned as the service gives them, without adding their
        // descendants; getPermSubOrgList is the variant that expands them.
        return permOrgResult.getHasPermOrgs();
    }

    /**
     * 获取权限范围内的单个有权限的组织
     * @param userId        用户id
     * @param entityNumber  实体编码
     * @param permItemId    权限项
     * @return 组织id
     */
    public static Long getSingleUserPermOrg(long userId, String entityNumber, String permItemId){
        String appId = AppMetadataCache.getAppInfo("rsa").getAppId();
        // 管理员判断
        if(PermissionServiceHelper.isSuperUser(userId)){
            // A super user gets the root org id rather than any specific org.
            return OrgUnitServiceHelper.getRootOrgId();
        }
        HasPermOrgResult permOrgResult = PermissionServiceHelper.getAllPermOrgs(userId, "15", appId, entityNumber,permItemId);
        // 判断是否拥有所有权限
        if(permOrgResult.hasAllOrgPerm()){
            // 拥有所有组织权限，返回最高级组织
            return OrgUnitServiceHelper.getRootOrgId();
        }
        // 获取权限组织
        List<Long> hasPermOrgList = permOrgResult.getHasPermOrgs();
        // A user without all-org permission and with no permitted org also falls back to the root
        // org id.
        if(hasPermOrgList == null || hasPermOrgList.isEmpty()){
            // 如果有权限的组织不存在，返回最高级组织
            return OrgUnitServiceHelper.getRootOrgId();
        }
        // The first id in the order returned by the permission service is picked; for permitted
        // orgs [A, B] the result is A.
        return hasPermOrgList.get(0);
    }

    /**
     * 获取有权限的子组织
     * @param entityNumber  实体编码
     * @param permItemId    权限项
     * @return 有权限的子组织id列表
     */
    public static List<Long> getPermSubOrgList(String entityNumber, String permItemId){
        String appId = AppMetadataCache.getAppInfo("rsa").getAppId();
        long userId = RequestContext.get().getCurrUserId();
        // 管理员判断
        if(PermissionServiceHelper.isSuperUser(userId)){
            // 管理员，返回所有子组织
            return getAllSubOrgList();
        }
        // 非管理员，查询所有有权限的组织
        HasPermOrgResult permOrgResult = PermissionServiceHelper.getAllPermOrgs(userId,"15", appId, entityNumber ,permItemId);
        // All-org permission yields the same root-excluded subtree that a super user gets, not the
        // root itself.
        if(permOrgResult.hasAllOrgPerm()){
            return getAllSubOrgList();
        }
        // 获取有权限组织的所有子节点
        return getSubOrgList(permOrgResult.getHasPermOrgs());
    }

    /**
     * 获取所有组织
     * @return 组织id列表
     */
    public static List<Long> getAllOrgList(){
        return OrgUnitServiceHelper.getAllOrg("15");
    }

    /**
     * 获取所有子组织，排除根组织
     * @return 子组织id列表
     */
    public static List<Long> getAllSubOrgList(){
        // The root is passed as a one-element list with the include-self flag false, so only its
        // descendants come back.
        long rootOrgId = OrgUnitServiceHelper.getRootOrgId();
        return OrgUnitServiceHelper.getAllSubordinateOrgs("15", Collections.singletonList(rootOrgId),false);
    }

    /**
     * 获取指定组织的所有子组织，包含其自身
     * @param orgList   组织列表
     * @return 子组织id列表
     */
    public static List<Long> getSubOrgList(List<Long> orgList){
        // The include-self flag is true, so a permission on org B returns B plus all of B's
        // descendants.
        return OrgUnitServiceHelper.getAllSubordinateOrgs("15", orgList ,true);
    }

    /**
     * 筛选岗位
     * @param orgIds    组织列表
     * @return 筛选后的组织id列表
     */
    public static List<Long> filterOrgDuty(List<Long> orgIds){
        // UserHelper relies on this filter to decide whether a user's main department is kept or
        // replaced by a permitted org.
        return OrgUnitServiceHelper.filterOrgDuty(orgIds,"15");
    }

    /**
     * 判断组织是否为叶子节点
     * @param orgId 组织id
     * @return 是否为叶子节点
     */
    public static boolean isLeaf(Long orgId){
        // Both filters select the default structure view for tree type "15" from cache.
        QFilter defaultFilter = new QFilter("view.isdefault", "=", "1");
        QFilter numberFilter = new QFilter("view.treetype", "=", "15");
        DynamicObject orgStructureDy = BusinessDataServiceHelper.loadSingleFromCache(
                "bos_org_structure",
                new QFilter[] {defaultFilter, numberFilter});
        // If no such structure is found, view id 0 is passed on unchanged to the org service.
        long viewId = orgStructureDy == null ? 0L : orgStructureDy.getLong("view.id");
        return OrgServiceHelper.isLeaf(orgId, viewId);
    }



}
