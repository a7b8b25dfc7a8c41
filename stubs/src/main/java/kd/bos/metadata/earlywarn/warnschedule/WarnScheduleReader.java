// Stand-in for the host platform's WarnScheduleReader: schedules are "bos_warnschedule" records
// {id, earlywarnid}.
package kd.bos.metadata.earlywarn.warnschedule;

import kd.bos.servicehelper.BusinessDataServiceHelper;

public class WarnScheduleReader {

    private WarnScheduleReader() {
    }

    public static boolean idExists(String id) {
        return BusinessDataServiceHelper.loadSingleFromCache(id, "bos_warnschedule") != null;
    }
}
