/*
 * Constants shared across the RSA module: the application number, the risk-manager role number,
 * cache key prefixes, the early-warning service name and schedule id, risk-map defaults, bill
 * types for the evaluation and confirmation executors, and the key prefix for new risk-item
 * statistics. EarlyWarnHelper reads the application number, service name and schedule id to
 * trigger the warning schedule.
 */
package kd.data.rsa.constant;

/**
 * 
 * @Description  RSA 公共常量
 *
 */
public class RSACommonConstants {

    /** appnumber */
    public static final String APP_NUMBER = "rsa";

    /** 风险管家角色 */
    public static final String PERMUSER_NUMBER = "Risk_Role_001";

    /**
     * The five prefix_rsa_* strings below are cache key prefixes; changing one changes every key
     * built from it.
     */
    public static final String KEY_PREFIX_RSA_CACHE = "prefix_rsa_cache";

    public static final String KEY_PREFIX_RSA_RISKITEM_COUNT = "prefix_rsa_riskitem_count";

    public static final String KEY_PREFIX_RSA_CACHE_FAIL = "prefix_rsa_cache_fail";

    public static final String KEY_PREFIX_RSA_CACHE_ERROR = "prefix_rsa_cache_error";

    public static final String KEY_PREFIX_RSA_STATISTICS_CACHE = "prefix_rsa_statistics_cache";

    /** 风险预警服务名 */
    public static final String EARLYWARN_SERVICE_NAME = "EarlyWarnService";

    /** 风险预警监控方案 */
    public static final String EARLYWARN_SCHEDULE_ID = "1484148923634296832";

    /** 风险地图默认颜色 */
    public static final String MAP_DEFAULT_COLOR = "#CCCCCC";

    /** 风险地图默认数量 */
    public static final int MAP_DEFAULT_VALUE = 0;

    /** 执行体的单据类型 - 风险评估服务中-评估单服务 */
    public static final String EVALWITH_EVAL_BILLTYPE = "rsa_riskeval_BT_S";

    /** 执行体的单据类型 - 风险评估服务中-确认函服务 */
    public static final String EVALWITH_ACK_BILLTYPE = "rsa_evalack_BT_S";

    // 风险评估服务 - 新风险项数量统计key前缀
    public static final String RSA_RISKSTATISTICSDTO = "rsa_riskStatisticsDto_";
}
