// Stand-in for the host platform's CodeRuleInfo: a code rule of host data ("bos_coderule").
package kd.bos.coderule.api;

public class CodeRuleInfo {

    private final Object id;

    private final String number;

    public CodeRuleInfo(Object id, String number) {
        this.id = id;
        this.number = number;
    }

    public Object getId() {
        return id;
    }

    /**
     * The rule's own number, not a number it gives out.
     */
    public String getNumber() {
        return number;
    }
}
