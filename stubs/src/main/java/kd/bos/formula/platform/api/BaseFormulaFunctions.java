// Stand-in for the host platform's BaseFormulaFunctions: a function provider. No line of this
// project calls one of its functions, so the stand-in offers none.
package kd.bos.formula.platform.api;

public class BaseFormulaFunctions {
}
