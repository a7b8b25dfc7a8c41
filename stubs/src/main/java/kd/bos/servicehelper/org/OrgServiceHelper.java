// Stand-in for the host platform's OrgServiceHelper, on the "bos_org_structure" rows.
package kd.bos.servicehelper.org;

import kd.bos.host.HostData;
import kd.bos.orm.query.QFilter;

public class OrgServiceHelper {

    private OrgServiceHelper() {
    }

    /**
     * An org is a leaf when no row of the view has it as parent.
     */
    public static boolean isLeaf(long orgId, long viewId) {
        return HostData.query("bos_org_structure", new QFilter("view.id", "=", viewId),
                new QFilter("parent.id", "=", orgId)).isEmpty();
    }
}
