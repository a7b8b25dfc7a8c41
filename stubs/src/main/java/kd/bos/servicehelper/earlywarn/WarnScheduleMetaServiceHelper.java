// Stand-in for the host platform's WarnScheduleMetaServiceHelper, on the "bos_warnschedule" records.
package kd.bos.servicehelper.earlywarn;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.metadata.earlywarn.warnschedule.WarnSchedule;
import kd.bos.metadata.earlywarn.warnschedule.WarnScheduleMetadata;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class WarnScheduleMetaServiceHelper {

    private WarnScheduleMetaServiceHelper() {
    }

    /**
     * The schedule's metadata, or null when there is no such schedule.
     */
    public static WarnScheduleMetadata loadMetaById(String id, boolean fromCache) {
        DynamicObject schedule = BusinessDataServiceHelper.loadSingleFromCache(id, "bos_warnschedule");
        return schedule == null ? null
                : new WarnScheduleMetadata(new WarnSchedule(schedule.getString("earlywarnid")));
    }
}
