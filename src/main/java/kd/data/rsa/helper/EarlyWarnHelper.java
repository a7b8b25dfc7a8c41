/*
 * Manually runs the RSA risk early-warning schedule through the remote EarlyWarnService. It first
 * checks that the schedule id exists, that its metadata loads and that the early-warning object it
 * points to exists. Each failed check is logged and thrown as a KDBizException. It then opens a
 * manual EngineLog, records start and end entries around the remote "execute" call, and closes the
 * log as Success or Failure.
 */
package kd.data.rsa.helper;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.earlywarn.log.WarnScheduleOperationType;
import kd.bos.entity.earlywarn.log.WarnScheduleStatus;
import kd.bos.exception.BosErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.metadata.earlywarn.warn.EarlyWarnReader;
import kd.bos.metadata.earlywarn.warnschedule.WarnScheduleMetadata;
import kd.bos.metadata.earlywarn.warnschedule.WarnScheduleReader;
import kd.bos.service.earlywarn.EarlyWarnServiceResult;
import kd.bos.service.earlywarn.engine.action.EngineLog;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.servicehelper.earlywarn.WarnScheduleMetaServiceHelper;
import kd.data.rsa.constant.RSACommonConstants;

/**
 * 
 * @Description  手工触发 - 预警远程服务
 *
 */
public class EarlyWarnHelper {
    private static final Log logger = LogFactory.getLog(EarlyWarnHelper.class);

    /**
     * The method invoked on the remote early-warning service.
     */
    private static final String KEY_EXECUTE = "execute";

    private EarlyWarnHelper() {
    }

    public static EarlyWarnServiceResult execute() {
        if (!WarnScheduleReader.idExists(RSACommonConstants.EARLYWARN_SCHEDULE_ID)) {
            logger.error("[DATA-RSA] RiskEvent WarnSchedule notExists");
            throw new KDBizException(
                    ResManager.loadKDString("风险预警监控方案不存在或被删除！", "EarlyWarnHelper_0", "data-rsa-core"));
        }

        // Loaded only after idExists passes; a null result is still treated as the same "schedule
        // missing" error.
        WarnScheduleMetadata warnScheduleMetadata =
                WarnScheduleMetaServiceHelper.loadMetaById(RSACommonConstants.EARLYWARN_SCHEDULE_ID, false);
        if (warnScheduleMetadata == null) {
            logger.error("[DATA-RSA] RiskEvent WarnSchedule is notExists");
            throw new KDBizException(
                    ResManager.loadKDString("风险预警监控方案不存在或被删除！", "EarlyWarnHelper_0", "data-rsa-core"));
        }

        // The schedule refers to a separate early-warning object, which must exist on its own for
        // the run to work.
        String earlyWarnId = warnScheduleMetadata.getWarnSchedule().getEarlyWarnId();
        if (!EarlyWarnReader.idExists(earlyWarnId)) {
            logger.error("[DATA-RSA] RiskEvent WarnSchedule is notExists");
            throw new KDBizException(
                    ResManager.loadKDString("风险预警监控方案中业务预警对象不存在或被删除！", "EarlyWarnHelper_1", "data-rsa-core"));
        }

        // Created before the try so that the catch block can still close it as a failure.
        EngineLog engineLog =
                EngineLog.getInstance(RSACommonConstants.EARLYWARN_SCHEDULE_ID, WarnScheduleOperationType.Manual);
        try {
            engineLog.logNow(ResManager.loadKDString("手工执行", "EarlyWarnHelper_2", "data-rsa-core"),
                    ResManager.loadKDString("风险预警监控方案手工执行开始", "EarlyWarnHelper_3", "data-rsa-core"));

            logger.info("[DATA-RSA] RiskEvent WarnSchedule invokeBOSService begin");

            // 调用远程服务执行服务
            EarlyWarnServiceResult result = (EarlyWarnServiceResult)DispatchServiceHelper.invokeBOSService(
                    RSACommonConstants.APP_NUMBER, RSACommonConstants.EARLYWARN_SERVICE_NAME, KEY_EXECUTE,
                    new Object[] {RSACommonConstants.EARLYWARN_SCHEDULE_ID,
                            WarnScheduleOperationType.Manual.toString(), engineLog.getEarlyWarnLogId()});

            engineLog.logNow(ResManager.loadKDString("手工执行", "EarlyWarnHelper_2", "data-rsa-core"),
                    ResManager.loadKDString("风险预警监控方案手工执行结束", "EarlyWarnHelper_4", "data-rsa-core"));

            logger.info("[DATA-RSA] RiskEvent WarnSchedule invokeBOSService end");

            // Any status other than SUCCESS ends the log as Failure, but the result is still
            // returned to the caller without throwing.
            EarlyWarnServiceResult.Status status = result.getStatus();
            if (EarlyWarnServiceResult.Status.SUCCESS == status) {
                engineLog.end(WarnScheduleStatus.Success);
            } else {
                engineLog.end(WarnScheduleStatus.Failure);
            }
            return result;
        } catch (Exception e) {
            engineLog.end(WarnScheduleStatus.Failure);
            logger.error("[DATA-RSA] RiskEvent WarnSchedule invokeBOSService EarlyWarnService error!", e);
            throw new KDBizException(e, BosErrorCode.systemError,
                    ResManager.loadKDString("调用预警远程服务接口异常", "EarlyWarnHelper_5", "data-rsa-core"));
        }
    }
}
