/*
 * Runs the helpers once against host data loaded from a JSON file and prints each result. The file
 * is the first argument, or example/sample.json when none is given. The load comes first so that
 * the helpers have host records to read. The final loop sends the evaluation notices for bill 11,
 * then reads each sent message back by the id the sender returned.
 */
package kd.data.rsa.example;

import java.util.List;
import java.util.Map;

import kd.bos.host.HostData;
import kd.bos.servicehelper.workflow.MessageCenterServiceHelper;
import kd.bos.workflow.engine.msg.info.MessageInfo;
import kd.data.rsa.engine.ScriptEngine;
import kd.data.rsa.helper.CodeRuleHelper;
import kd.data.rsa.helper.MessageSendHelper;
import kd.data.rsa.helper.OrgHelper;
import kd.data.rsa.helper.SystemParamHelper;
import kd.data.rsa.helper.UserHelper;

/**
 * Loads the sample host data of example/sample.json into the host platform's stand-in and calls a
 * few helpers on it.
 */
public class Example {

    public static void main(String[] args) {
        HostData.load(args.length > 0 ? args[0] : "example/sample.json");
        System.out.println("all orgs: " + OrgHelper.getAllOrgList());
        System.out.println("org 2 with its subordinates: " + OrgHelper.getSubOrgList(List.of(2L)));
        System.out.println("main org of user 7: " + UserHelper.getUserMainOrg(7L));
        System.out.println("realtimetrans: " + SystemParamHelper.getRealtimeTrans());
        // The bill is null, and "none" is the number returned when no code rule applies to the
        // entity.
        System.out.println("bill number: " + CodeRuleHelper.generateNumber("rsa_evalwith", null, "3", "none"));
        // 200 * 0.05, so this prints 10.0.
        System.out.println("amount * rate = " + ScriptEngine.getEngine().runScript("amount * rate",
                Map.of("amount", 200, "rate", 0.05)));
        for (Long id : MessageSendHelper.sendEvalWithMessage(List.of(11L))) {
            MessageInfo message = MessageCenterServiceHelper.getSentMessage(id);
            System.out.println("notice " + id + " to " + message.getUserIds() + ": " + message.getMessageContent());
        }
    }
}
