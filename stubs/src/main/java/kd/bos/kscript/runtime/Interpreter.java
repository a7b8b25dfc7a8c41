// Stand-in for the host platform's script Interpreter: the function providers a formula may call.
package kd.bos.kscript.runtime;

import java.util.ArrayList;
import java.util.List;

public class Interpreter {

    public final List<Object> funcProviderList = new ArrayList<>();

    private boolean forBot;

    public void addFunctionProvider(Object provider) {
        funcProviderList.add(provider);
    }

    public void setForBot(boolean forBot) {
        this.forBot = forBot;
    }
}
