package kd.data.rsa.constant;

/**
 * 
 * @Description  RSA 权限特征标识常量
 *
 */
public class RSAPermItemConstants {

    /** 风险检查 */
    public static final String ITEM_RISK_CHECK = "2P7PKT+JSJPW";

    /** 进入-风险发现 */
    public static final String ITEM_RISK_CHECKIN = "3FZK4Q+0FX3P";

    /** 标记关注、关注列表、取消标记关注 */
    public static final String ITEM_RISK_MARKFOCUS = "3FZKGH5EL03V";

    /** 标记关注*/
    public static final String ITEM_RISK_CMARKFOCUS = "3FZKIRW06G3X";

    /** 生成事项、事项处理、标记处理 */
    public static final String ITEM_RISK_GENWORK = "3FZIGUK5QYKQ";

    /** 风险评估器 */
    public static final String ITEM_RISK_EVALUATER = "3FZL+/JU99BG";

    /** 更新计划 - 功能权限特征 */
    public static final String ITEM_RISK_UPDATEPLAN = "3FZKT9ZWVP/U";

    /** 风险评估服务 - 评估单 */
    public static final String ITEM_RISK_EVALWITH = "3JC20UU/KCRU";

    /** 风险评估服务 - 评估单 - 提交按钮 */
    public static final String ITEM_EVALWITH_SUBMIT = "3K91QVPAR3AZ";

    /** 风险评估服务 - 评估单 - 回访确认按钮 */
    public static final String ITEM_EVALWITH_CONFIRM = "3JXC7Q31QVOD";

    /** 风险评估服务 - 评估单 - 生成确认函按钮 */
    public static final String ITEM_EVALWITH_AQS = "3KHF/WBZO3MY";
}
