/*
 * Turns user group ids into member user ids with two cached loads. First the group-staff rows give
 * candidate user ids, then bos_user is loaded by those ids, so only ids that resolve to a loaded
 * user record are returned. Duplicates collapse because both steps collect into sets.
 */
package kd.data.rsa.helper;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * @Description 用户组相关帮助类
 */
public class UserGroupHelper {
    private static final Log logger = LogFactory.getLog(UserGroupHelper.class);

    private UserGroupHelper(){

    }

    /**
     * 根据用户组id获取用户id列表
     * @param userGroupIdList   用户组id列表
     * @return 用户id集合
     */
    public static Set<Long> getUsersIdByUsrGrpIds(List<Long> userGroupIdList) {
        QFilter userGroupFilter = new QFilter("usergroup.id", "in", userGroupIdList);
        Map<Object, DynamicObject> userGroupStaffMap =
                BusinessDataServiceHelper.loadFromCache(
                        "bos_usergroupstaff", "user.id", new QFilter[] {userGroupFilter});
        Set<Long> userIdSet =
                userGroupStaffMap.values().stream()
                        .map(dy -> dy.getLong("user.id"))
                        .collect(Collectors.toSet());
        // Skipping the second load when no staff row matched avoids an "in" filter over an empty
        // set; such input returns a new empty HashSet.
        if (userIdSet.isEmpty()) {
            return new HashSet<>();
        }
        QFilter idFilter = new QFilter("id", "in", userIdSet);
        Map<Object, DynamicObject> userMap =
                BusinessDataServiceHelper.loadFromCache(
                        "bos_user", "id", new QFilter[] {idFilter});
        // Ids are taken from the loaded bos_user rows, so a staff row pointing at a user that does
        // not load is dropped.
        return userMap.values().stream().map(dy -> dy.getLong("id")).collect(Collectors.toSet());
    }
}
