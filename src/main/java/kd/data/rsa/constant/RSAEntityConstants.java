package kd.data.rsa.constant;

/**
 * 
 * @Description  RSA 实体标识常量
 *
 */
public class RSAEntityConstants {

    /** 风险事项 */
    public static final String ENTITY_RSA_RISKITEM = "rsa_riskitem";

    /** 风险事件 */
    public static final String ENTITY_RSA_RISKEVENT = "rsa_riskevent";

    /** 风险层次 */
    public static final String ENTITY_RSA_RISKLEVEL = "rsa_risklevel";

    /** 风险分组 */
    public static final String ENTITY_RSA_RISKGROUP = "rsa_riskgroup";

    /** 扫描日志 */
    public static final String ENTITY_RSA_RISKEXELOG = "rsa_exelog";

    /** 步骤日志 */
    public static final String ENTITY_RSA_RISKCHECK = "rsa_riskcheck";

    /** 风险事件 */
    public static final String ENTITY_RSA_RISK = "rsa_risk";

    /** 风险热力图 */
    public static final String ENTITY_RSA_RISKHEATMAP = "rsa_riskheatmap";

    /** 风险地图 */
    public static final String ENTITY_PA_FASINDEX = "pa_fasindex";

    /** 风险评估-评估单 */
    public static final String ENTITY_RSA_EVALWITH = "rsa_evalwith";

    /** 风险评估-评估单(二开布局) */
    public static final String ENTITY_RSA_RISKEVAL_LAYOUT = "rsa_riskeval_layout";

    /** 风险评估-评估确认函(二开布局) */
    public static final String ENTITY_RSA_EVALACK_LAYOUT = "rsa_evalack_layout";

    /** 定时扫描参数配置 */
    public static final String ENTITY_RSA_SCANPARAM = "rsa_scanparam";
    
    /** 查询风险指标 */
    public static final String ENTITY_PA_FSAINDEX = "pa_fasindex";
    
    /** 查询维度 */
    public static final String ENTITY_PA_DIMENSION = "pa_dimension";
    
    /** 查询ROSS业务系统 */
    public static final String ENTITY_PA_ANASYSTEMSETTING = "pa_anasystemsetting";
    
    /** 风险事项处理 */
    public static final String ENTITY_RSA_RISKWORK = "rsa_riskwork";

}
