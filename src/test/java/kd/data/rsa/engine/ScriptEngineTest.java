/*
 * Checks that the shared script engine evaluates a formula over the variables of a context map,
 * and that a bad formula surfaces as KDBizException.
 */
package kd.data.rsa.engine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.exception.KDBizException;

class ScriptEngineTest {

    @Test
    void runScriptEvaluatesTheFormulaOnTheContext() {
        // An int times a double gives a Double, so the expected value is 10.0 rather than 10.
        assertEquals(10.0, ScriptEngine.getEngine().runScript("amount * rate", Map.of("amount", 200, "rate", 0.05)));
        assertEquals("high", ScriptEngine.getEngine().runScript("score >= 80 ? 'high' : 'low'", Map.of("score", 85)));
    }

    @Test
    void aBadFormulaFailsAsKDBizException() {
        // A syntax error and an unknown variable (rate is missing from the context) both fail, and
        // each message is checked to name its cause.
        KDBizException syntax = assertThrows(KDBizException.class,
                () -> ScriptEngine.getEngine().runScript("amount *", Map.of("amount", 200)));
        assertTrue(syntax.getMessage().contains("parsing error"), syntax.getMessage());
        KDBizException unknown = assertThrows(KDBizException.class,
                () -> ScriptEngine.getEngine().runScript("amount * rate", Map.of("amount", 200)));
        assertTrue(unknown.getMessage().contains("rate"), unknown.getMessage());
    }
}
