/*
 * Tests bill numbering against the code rules in the host data. The data is reloaded before each
 * test so that each test starts from the same records.
 */
package kd.data.rsa.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.coderule.api.CodeRuleInfo;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.host.HostData;

class CodeRuleHelperTest {

    @BeforeEach
    void loadHostData() {
        HostData.load("src/test/resources/host.json");
    }

    @Test
    void generateNumberGivesTheRuleNextNumberOnEachCall() {
        DynamicObject bill = HostData.records("rsa_evalwith").get(0);
        // Two calls on the same bill give PG0001 and then PG0002, so the rule's counter advances
        // across calls.
        assertEquals("PG0001", CodeRuleHelper.generateNumber("rsa_evalwith", bill, "200", "X"));
        assertEquals("PG0002", CodeRuleHelper.generateNumber("rsa_evalwith", bill, "200", "X"));
    }

    @Test
    void generateNumberFallsBackToTheDefaultWithoutARule() {
        // rsa_riskitem has no rule, so the fourth argument, X, comes back unchanged.
        assertEquals("X", CodeRuleHelper.generateNumber("rsa_riskitem", new DynamicObject(), "200", "X"));
    }

    @Test
    void getAllCodeRuleByEntityListsTheEntityRules() {
        List<String> numbers = CodeRuleHelper.getAllCodeRuleByEntity("rsa_evalwith").stream()
                .map(CodeRuleInfo::getNumber).collect(Collectors.toList());
        // Both rules of rsa_evalwith are listed in host-file order. These are the rules' own
        // numbers, not numbers the rules give out.
        assertEquals(List.of("CR-EVAL", "CR-EVAL-B"), numbers);
        assertTrue(CodeRuleHelper.getAllCodeRuleByEntity("rsa_riskitem").isEmpty());
    }
}
