/*
 * Maps users to one organization each. A user's main (non-part-time) department is kept if the
 * duty filter accepts it; otherwise a permitted org for entity rsa_evalwith is taken from
 * OrgHelper.getSingleUserPermOrg. getUserMainOrgMap works in bulk with one dataset query and one
 * duty-filter call, falling back per user only where needed. getUserMainOrg does the same for a
 * single user through the user service.
 */
package kd.data.rsa.helper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.user.UserServiceHelper;

/**
 * 用户相关帮助类
 */
public class UserHelper {

    /**
     * The class name serves as the algorithm key that labels the dataset query.
     */
    private static final  String ALGO_KEY = UserHelper.class.getName();

    private UserHelper(){

    }

    /**
     * 获取用户主任职
     * @param userIdSet   所有需要同步的用户id
     * @return 同步用户与主任职的关系
     */
    public static Map<Long, Long> getUserMainOrgMap(Set<Long> userIdSet){
        QFilter idFilter = new QFilter("id", "in", userIdSet);
        // Only entry rows whose ispartjob is "0" are returned, which excludes part-time jobs.
        QFilter partJobFilter = new QFilter("entryentity.ispartjob","=","0");
        // 查询主任职
        DataSet dataSet = QueryServiceHelper.queryDataSet(ALGO_KEY, "bos_user", "id,entryentity.dpt.id", new QFilter[]{idFilter,partJobFilter}, null);
        // try-with-resources closes the dataset even if filtering or a fallback lookup throws.
        try(dataSet) {
            Map<Long,Long> userMainOrgMap = new HashMap<>();
            for (Row row : dataSet) {
                // If a user has several matching entry rows, later rows overwrite earlier ones, so
                // the last row read wins.
                userMainOrgMap.put(row.getLong("id"),row.getLong("entryentity.dpt.id"));
            }

            // 岗位筛选，排除非岗位组织
            List<Long> orgUnitIdList = OrgHelper.filterOrgDuty(new ArrayList<>(userMainOrgMap.values()));

            // Every user in the input set gets exactly one entry in this map.
            Map<Long,Long> userOrgMap = new HashMap<>(userIdSet.size());

            for (Long userId : userIdSet) {
                // Users with no matching row go straight to the permission-based fallback.
                if(!userMainOrgMap.containsKey(userId)){
                    // 该用户没有对应的主任职信息
                    Long orgId = OrgHelper.getSingleUserPermOrg(userId,"rsa_evalwith", "47150e89000000ac");
                    userOrgMap.put(userId,orgId);
                    continue;
                }
                // 查找该用户的主任职组织
                Long mainOrgId = userMainOrgMap.get(userId);
                // 判断主任职是否是岗位，如果是非岗位，则对岗位重新分配
                if(orgUnitIdList.contains(mainOrgId)){
                    // 岗位，直接复制主任职
                    userOrgMap.put(userId,mainOrgId);
                }else{
                    // 非岗位
                    Long orgId = OrgHelper.getSingleUserPermOrg(userId,"rsa_evalwith", "47150e89000000ac");
                    userOrgMap.put(userId,orgId);
                }
            }
            // Example: for users {1,2,3}, where 1 has department 10 accepted by the filter, 2 has
            // department 20 rejected, and 3 has no row, the result is {1:10, 2:fallback org of 2,
            // 3:fallback org of 3}.
            return userOrgMap;
        }
    }

    /**
     * 查找员工的主任职
     * @param userId    用户id
     * @return  主任职组织
     */
    public static Long getUserMainOrg(Long userId){
        long userMainOrgId = UserServiceHelper.getUserMainOrgId(userId);
        // A result of 0 is treated as "no main org" and skips the duty check.
        if(userMainOrgId != 0L){
            // 有主任职，判断是否是组织
            List<Long> orgIdList = OrgHelper.filterOrgDuty(Collections.singletonList(userMainOrgId));
            // A null or empty filter result means the main org is not accepted, and control falls
            // through to the permission lookup.
            if (orgIdList != null && !orgIdList.isEmpty()) {
                // 是组织，直接返回
                return orgIdList.get(0);
            }
        }
        // 获取一个有权限的组织
        return OrgHelper.getSingleUserPermOrg(userId,"rsa_evalwith", "47150e89000000ac");
    }
}
