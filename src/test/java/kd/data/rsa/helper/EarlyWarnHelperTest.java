/*
 * Tests EarlyWarnHelper.execute, which runs the fixed early-warn schedule through the service
 * registered under EARLYWARN_SERVICE_NAME and records the run in an EngineLog. Each test reloads
 * the host data. The plain service is registered again after each test, because one test swaps in
 * a failing service. The checks cover a successful run, the two missing-record errors raised
 * before any log is opened, a FAILURE result, and a service exception rewrapped as KDBizException.
 */
package kd.data.rsa.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.entity.earlywarn.log.WarnScheduleOperationType;
import kd.bos.entity.earlywarn.log.WarnScheduleStatus;
import kd.bos.exception.KDBizException;
import kd.bos.host.HostData;
import kd.bos.service.earlywarn.EarlyWarnService;
import kd.bos.service.earlywarn.EarlyWarnServiceResult;
import kd.bos.service.earlywarn.engine.action.EngineLog;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.data.rsa.constant.RSACommonConstants;

class EarlyWarnHelperTest {

    @BeforeEach
    void loadHostData() {
        HostData.load("src/test/resources/host.json");
    }

    @AfterEach
    void restoreService() {
        DispatchServiceHelper.register(RSACommonConstants.EARLYWARN_SERVICE_NAME, new EarlyWarnService());
    }

    /**
     * Logs accumulate across runs, so the newest log is the last one in the list.
     */
    private static EngineLog lastLog() {
        List<EngineLog> logs = EngineLog.getLogs();
        return logs.get(logs.size() - 1);
    }

    /**
     * The log count is recorded first, so an unchanged count afterwards proves the failure came
     * before any log was started.
     */
    private static void assertFailsWithoutLog(String message) {
        int logs = EngineLog.getLogs().size();
        assertEquals(message, assertThrows(KDBizException.class, EarlyWarnHelper::execute).getMessage());
        assertEquals(logs, EngineLog.getLogs().size());
    }

    @Test
    void executeRunsTheScheduleAndLogsTheRun() {
        EarlyWarnServiceResult result = EarlyWarnHelper.execute();
        assertEquals(EarlyWarnServiceResult.Status.SUCCESS, result.getStatus());
        EngineLog log = lastLog();
        assertEquals(RSACommonConstants.EARLYWARN_SCHEDULE_ID, log.getScheduleId());
        assertEquals(WarnScheduleOperationType.Manual, log.getOperationType());
        // A run logs a start line, then the service's own line naming object ew1, then an end
        // line, in that order.
        assertEquals(List.of("手工执行: 风险预警监控方案手工执行开始", "EarlyWarnService: Manual run of early-warn object ew1",
                "手工执行: 风险预警监控方案手工执行结束"), log.getLines());
        assertEquals(WarnScheduleStatus.Success, log.getStatus());
    }

    @Test
    void aMissingScheduleOrEarlyWarnObjectFailsBeforeAnyLog() {
        // The object is cleared while the schedule still exists, so the object check is the one
        // reached. Clearing the schedule next makes the earlier schedule check fail instead.
        HostData.records("bos_earlywarn").clear();
        assertFailsWithoutLog("风险预警监控方案中业务预警对象不存在或被删除！");
        HostData.records("bos_warnschedule").clear();
        assertFailsWithoutLog("风险预警监控方案不存在或被删除！");
    }

    @Test
    void aFailureResultIsReturnedAndEndsTheLogFailure() {
        // A disabled early-warn object makes the service return FAILURE rather than throw, and the
        // log still ends as Failure.
        HostData.records("bos_earlywarn").get(0).set("enable", false);
        assertEquals(EarlyWarnServiceResult.Status.FAILURE, EarlyWarnHelper.execute().getStatus());
        assertEquals(WarnScheduleStatus.Failure, lastLog().getStatus());
    }

    @Test
    void aServiceErrorEndsTheLogFailureAndIsRethrown() {
        IllegalStateException error = new IllegalStateException("service down");
        DispatchServiceHelper.register(RSACommonConstants.EARLYWARN_SERVICE_NAME, new EarlyWarnService() {
            @Override
            public EarlyWarnServiceResult execute(String scheduleId, String operationType, long earlyWarnLogId) {
                throw error;
            }
        });
        KDBizException thrown = assertThrows(KDBizException.class, EarlyWarnHelper::execute);
        assertEquals("调用预警远程服务接口异常", thrown.getMessage());
        // The original exception is kept as the cause, so the service error is not hidden behind
        // the fixed message.
        assertSame(error, thrown.getCause());
        assertEquals(WarnScheduleStatus.Failure, lastLog().getStatus());
    }
}
