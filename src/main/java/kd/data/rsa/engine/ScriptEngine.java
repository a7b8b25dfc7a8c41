/*
 * Runs formula scripts through the platform FormulaEngine using one Interpreter per thread.
 * getEngine lazily creates and returns a single shared instance. runScript fetches the calling
 * thread's Interpreter, building and caching it on first use with only BaseFormulaFunctions and
 * bot mode, then evaluates the script against the given context map.
 */
package kd.data.rsa.engine;

import java.util.Map;

import kd.bos.exception.KDBizException;
import kd.bos.formula.platform.api.BaseFormulaFunctions;
import kd.bos.formula.platform.engine.FormulaEngine;
import kd.bos.formula.platform.engine.RunFormulaException;
import kd.bos.kscript.runtime.Interpreter;

public class ScriptEngine {

    private static ScriptEngine engine;

    /**
     * Interpreter存储到ThreadLocal中，每个线程复用
     */
    private static ThreadLocal<Interpreter> interpreterThreadLocal = new ThreadLocal<>();

    private ScriptEngine() {
    }

    public static ScriptEngine getEngine(){
        if (engine== null) {
            engine = new ScriptEngine();
        }
        return engine;
    }

    private Interpreter getInterpreter(){
        Interpreter interpreter = interpreterThreadLocal.get();
        if (interpreter == null) {
            interpreter = new Interpreter();
            // Clearing the provider list first leaves BaseFormulaFunctions as the only function
            // provider on this interpreter.
            interpreter.funcProviderList.clear();
            interpreter.addFunctionProvider(new BaseFormulaFunctions());
            //解释器设置
            interpreter.setForBot(true);

            interpreterThreadLocal.set(interpreter);
        }
        return interpreter;
    }

    public Object runScript(String script, Map ctx) {

        Interpreter interpreter = getInterpreter();
        try {
            return FormulaEngine.runFormula(interpreter, script, ctx);
        } catch (RunFormulaException e) {
            // Formula failures reach the caller as a business exception that carries the formula
            // error's message.
            throw new KDBizException(e.getMessage());
        }
    }
}
