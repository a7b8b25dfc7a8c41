/*
 * Tests the notices sent for evaluation bills, acknowledgement bills and call-backs, reading each
 * sent message back from the message center by the id the helper returns. Content and links are
 * checked against host data: bill 501 of Org A with evaluator 3, and bill 502 of Org B with
 * evaluator 4. Without a template, the built-in title and text go out on the mcenter channel. A
 * msg_template record replaces the title, the content and the channel.
 */
package kd.data.rsa.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.host.HostData;
import kd.bos.servicehelper.workflow.MessageCenterServiceHelper;
import kd.bos.workflow.engine.msg.info.MessageInfo;

class MessageSendHelperTest {

    /**
     * This is the link prefix the tests expect before index.html in each notice URL.
     */
    private static final String CONTEXT = "http://localhost:8080/ierp";

    @BeforeEach
    void loadHostData() {
        HostData.load("src/test/resources/host.json");
    }

    private static MessageInfo sent(long id) {
        return MessageCenterServiceHelper.getSentMessage(id);
    }

    @Test
    void sendEvalWithMessageNotifiesTheEvaluatorOfEachBill() {
        // Bill 999 does not exist, so three ids in give two messages, in input order.
        List<Long> ids = MessageSendHelper.sendEvalWithMessage(List.of(501L, 502L, 999L));
        assertEquals(2, ids.size());
        MessageInfo first = sent(ids.get(0));
        assertEquals(List.of(3L), first.getUserIds());
        assertEquals("风险评估待办通知", first.getTitle());
        assertTrue(first.getMessageContent().toString().contains("一张 Org A 的风险评估单（单据编号： PG0001 ）"));
        assertEquals(CONTEXT + "/index.html?formId=rsa_riskeval_layout&pkId=501", first.getContentUrl());
        assertEquals("mcenter", first.getNotifyType());
        assertEquals(List.of(4L), sent(ids.get(1)).getUserIds());
    }

    @Test
    void aTemplateGivesTitleContentAndChannel() {
        DynamicObject template = new DynamicObject();
        template.set("number", "rsa_evalwith_notice");
        // Placeholders such as {model.dutyorg.name} are filled from the bill's fields along the
        // dotted path, giving "Org B: PG0002".
        template.set("msgtemplate", "{\"title\":\"Evaluate\",\"content\":\"{model.dutyorg.name}: {model.billno}\"}");
        template.set("msgchannel", "email");
        HostData.records("msg_template").add(template);
        MessageInfo message = sent(MessageSendHelper.sendEvalWithMessage(List.of(502L)).get(0));
        assertEquals("Evaluate", message.getTitle());
        assertEquals("Org B: PG0002", message.getMessageContent().toString());
        assertEquals("email", message.getNotifyType());
    }

    @Test
    void sendEvalAckMessageNotifiesTheAckUser() {
        DynamicObject ack = new DynamicObject();
        ack.set("id", 701L);
        ack.set("billno", "ACK001");
        // Here dutyorg is a bare org id rather than a record, yet the content names Org A, so the
        // helper resolves the org from its id.
        ack.set("dutyorg", 200L);
        DynamicObject ackUser = new DynamicObject();
        ackUser.set("id", 4L);
        ack.set("ackuser", ackUser);
        MessageInfo message = sent(MessageSendHelper.sendEvalAckMessage(ack));
        assertEquals(List.of(4L), message.getUserIds());
        assertEquals("风险评估结果确认待办通知", message.getTitle());
        assertTrue(message.getMessageContent().toString().contains("一张 Org A 的风险评估确认单（单据编号： ACK001 ）"));
        assertEquals(CONTEXT + "/index.html?formId=rsa_evalack_layout&pkId=701", message.getContentUrl());
    }

    @Test
    void sendCallBackEvalMessageAsksTheEvaluatorToReprocess() {
        // The call-back goes to the same evaluator, and links to the same evaluation form, as the
        // first notice for bill 501.
        List<Long> ids = MessageSendHelper.sendCallBackEvalMessage(List.of(501L));
        MessageInfo message = sent(ids.get(0));
        assertEquals(List.of(3L), message.getUserIds());
        assertTrue(message.getMessageContent().toString().contains("Org A 的风险评估单（单据编号： PG0001 ）需重新处理"));
        assertEquals(CONTEXT + "/index.html?formId=rsa_riskeval_layout&pkId=501", message.getContentUrl());
    }
}
