// Stand-in for the host platform's FormulaEngine: evaluates a formula with Apache Commons JEXL.
package kd.bos.formula.platform.engine;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.jexl3.JexlBuilder;
import org.apache.commons.jexl3.JexlException;
import org.apache.commons.jexl3.MapContext;

import kd.bos.kscript.runtime.Interpreter;

public class FormulaEngine {

    private FormulaEngine() {
    }

    /**
     * The ctx entries are the formula's variables, and the functions of the interpreter's provider
     * (JEXL takes one without a prefix: the last one added) are called by name. An unknown variable,
     * a syntax error or a failing evaluation throws RunFormulaException.
     */
    @SuppressWarnings("unchecked")
    public static Object runFormula(Interpreter interpreter, String script, Map ctx) {
        Map<String, Object> functions = new HashMap<>();
        interpreter.funcProviderList.forEach(provider -> functions.put(null, provider));
        try {
            return new JexlBuilder().strict(true).silent(false).debug(false).namespaces(functions).create()
                    .createScript(script).execute(new MapContext(ctx));
        } catch (JexlException e) {
            throw new RunFormulaException(e.getMessage(), e);
        }
    }
}
