// Stand-in for the host platform's OrgUnitServiceHelper: the org tree is the "bos_org_structure"
// rows {org {id}, parent {id}, view {id, isdefault, treetype}} of the default view of a tree type.
package kd.bos.servicehelper.org;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.host.HostData;
import kd.bos.orm.query.QFilter;

public class OrgUnitServiceHelper {

    private OrgUnitServiceHelper() {
    }

    /**
     * The top of the "15" tree, 0 when there is none.
     */
    public static long getRootOrgId() {
        return view("15").stream().filter(row -> row.get("parent") == null).findFirst()
                .map(row -> row.getLong("org.id")).orElse(0L);
    }

    public static List<Long> getAllOrg(String viewType) {
        return view(viewType).stream().map(row -> row.getLong("org.id")).collect(Collectors.toList());
    }

    /**
     * Every level below the given orgs, each org once; the given orgs first when includeSelf.
     */
    public static List<Long> getAllSubordinateOrgs(String viewType, List<Long> orgIds, boolean includeSelf) {
        List<DynamicObject> rows = view(viewType);
        Set<Long> result = new LinkedHashSet<>(includeSelf ? orgIds : List.of());
        Deque<Long> parents = new ArrayDeque<>(orgIds);
        while (!parents.isEmpty()) {
            long parent = parents.poll();
            for (DynamicObject row : rows) {
                if (row.getLong("parent.id") == parent && result.add(row.getLong("org.id"))) {
                    parents.add(row.getLong("org.id"));
                }
            }
        }
        return new ArrayList<>(result);
    }

    /**
     * The given orgs that stand in the tree, in their order.
     */
    public static List<Long> filterOrgDuty(List<Long> orgIds, String viewType) {
        List<Long> orgs = getAllOrg(viewType);
        return orgIds.stream().filter(orgs::contains).collect(Collectors.toList());
    }

    private static List<DynamicObject> view(String viewType) {
        return HostData.query("bos_org_structure", new QFilter("view.isdefault", "=", "1"),
                new QFilter("view.treetype", "=", viewType));
    }
}
