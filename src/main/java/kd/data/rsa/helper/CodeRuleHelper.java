/*
 * Wraps the platform code-rule service. generateNumber finds the code rule for an entity, record
 * and org, and builds a number from that rule. getAllCodeRuleByEntity lists every rule defined for
 * an entity.
 */
package kd.data.rsa.helper;

import java.util.List;

import kd.bos.coderule.api.CodeRuleInfo;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.coderule.CodeRuleServiceHelper;

/**
 * 
 * @Description  编码规则
 *
 */
public class CodeRuleHelper {

    private CodeRuleHelper() {

    }

    public static String generateNumber(String entityId, DynamicObject dataInfo, String orgID, String defaultVal){
        CodeRuleInfo codeRuleInfo = CodeRuleServiceHelper.getCodeRule(entityId, dataInfo, orgID);
        String number;
        // With no rule configured for this entity and org, defaultVal is returned unchanged, even
        // when it is null.
        if (codeRuleInfo != null) {
            number = CodeRuleServiceHelper.getNumber(codeRuleInfo, dataInfo);
        } else {
            number = defaultVal;
        }
        return number;
    }

    public static List<CodeRuleInfo> getAllCodeRuleByEntity(String entityID){
        return new CodeRuleServiceHelper().getAllCodeRuleByEntity(entityID);
    }
}
