// Stand-in for the host platform's early-warning service, registered as "EarlyWarnService": it
// runs a schedule on host data and writes its line to the run's log.
package kd.bos.service.earlywarn;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.service.earlywarn.engine.action.EngineLog;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.earlywarn.WarnScheduleMetaServiceHelper;

public class EarlyWarnService {

    /**
     * FAILURE when the schedule's early-warn object is disabled (enable false), else SUCCESS.
     */
    public EarlyWarnServiceResult execute(String scheduleId, String operationType, long earlyWarnLogId) {
        String earlyWarnId = WarnScheduleMetaServiceHelper.loadMetaById(scheduleId, false).getWarnSchedule()
                .getEarlyWarnId();
        DynamicObject earlyWarn = BusinessDataServiceHelper.loadSingleFromCache(earlyWarnId, "bos_earlywarn");
        boolean enabled = !Boolean.FALSE.equals(earlyWarn.get("enable"));
        EngineLog log = EngineLog.getLogs().stream().filter(l -> l.getEarlyWarnLogId() == earlyWarnLogId)
                .findFirst().orElseThrow();
        log.logNow("EarlyWarnService", operationType + " run of early-warn object " + earlyWarnId
                + (enabled ? "" : " refused: it is disabled"));
        return new EarlyWarnServiceResult(
                enabled ? EarlyWarnServiceResult.Status.SUCCESS : EarlyWarnServiceResult.Status.FAILURE);
    }
}
