// Stand-in for the host platform's CodeRuleServiceHelper: code rules are "bos_coderule" records
// {id, number, entity, org {id} (none: every org), prefix, seriallength}; the last serial given out
// is kept in the record as "serial".
package kd.bos.servicehelper.coderule;

import java.util.List;
import java.util.stream.Collectors;

import kd.bos.coderule.api.CodeRuleInfo;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.host.HostData;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class CodeRuleServiceHelper {

    private static final String ENTITY = "bos_coderule";

    public static CodeRuleInfo getCodeRule(String entityId, DynamicObject data, String orgId) {
        return HostData.query(ENTITY, new QFilter("entity", "=", entityId)).stream()
                .filter(r -> r.get("org") == null || r.getString("org.id").equals(orgId))
                .findFirst().map(CodeRuleServiceHelper::toInfo).orElse(null);
    }

    /**
     * The rule's next number: its prefix and the serial, counting up on each call, padded with zeros
     * to the serial length.
     */
    public static String getNumber(CodeRuleInfo codeRule, DynamicObject data) {
        DynamicObject rule = BusinessDataServiceHelper.loadSingleFromCache(codeRule.getId(), ENTITY);
        long serial = rule.getLong("serial") + 1;
        rule.set("serial", serial);
        String digits = String.valueOf(serial);
        String padding = "0".repeat(Math.max(0, (int)rule.getLong("seriallength") - digits.length()));
        return rule.getString("prefix") + padding + digits;
    }

    public List<CodeRuleInfo> getAllCodeRuleByEntity(String entityId) {
        return HostData.query(ENTITY, new QFilter("entity", "=", entityId)).stream()
                .map(CodeRuleServiceHelper::toInfo).collect(Collectors.toList());
    }

    private static CodeRuleInfo toInfo(DynamicObject rule) {
        return new CodeRuleInfo(rule.get("id"), rule.getString("number"));
    }
}
