// Stand-in for the host platform's RunFormulaException: a formula that could not be evaluated.
package kd.bos.formula.platform.engine;

public class RunFormulaException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public RunFormulaException(String message, Throwable cause) {
        super(message, cause);
    }
}
