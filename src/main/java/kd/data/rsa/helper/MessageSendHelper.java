package kd.data.rsa.helper;

import static kd.data.rsa.constant.RSAEntityConstants.ENTITY_RSA_EVALWITH;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.workflow.MessageCenterServiceHelper;
import kd.bos.url.UrlService;
import kd.bos.workflow.engine.msg.info.MessageInfo;

/**
 * Builds and sends message-center notifications for risk-evaluation bills: pending evaluation and
 * returned-for-rework notices go to each bill's evaluator, and confirmation notices go to the
 * confirming user. Each method loads a msg_template by number. If the template exists, its JSON
 * supplies the title and content, and placeholders are filled from the bill. Otherwise localized
 * fallback text is formatted. The method then sends the messages and returns the ids from
 * MessageCenterServiceHelper.
 */
public class MessageSendHelper {

    private static final Log logger = LogFactory.getLog(MessageSendHelper.class);

    private MessageSendHelper() {

    }

    /**
     * 发送协同评估待办通知
     */
    public static List<Long> sendEvalWithMessage(List<Object> evalWithIds) {
        // The bills are loaded into a map keyed by id. Duplicate ids therefore collapse, and ids
        // that do not load produce no message. The returned list can be shorter than the input.
        List<Long> resultIds = new ArrayList<>(evalWithIds.size());
        Map<Object, DynamicObject> evalWithDynMap =
            BusinessDataServiceHelper.loadFromCache(evalWithIds.toArray(), ENTITY_RSA_EVALWITH);
        List<MessageInfo> messageInfoList = new ArrayList<>(evalWithDynMap.size());
        // The template is loaded once and shared by every bill in this batch.
        DynamicObject messageTemplate = BusinessDataServiceHelper.loadSingle("msg_template",
                new QFilter[] {new QFilter("number", "=", "rsa_evalwith_notice")});
        for (DynamicObject evalWith : evalWithDynMap.values()) {
            MessageInfo messageInfo = new MessageInfo();
            String content = null;
            // The template path sets the localized messageTitle, while the fallback path sets the
            // plain title.
            if (messageTemplate != null) { // 调用系统消息
                Map msgtemplateMap = SerializationUtils.fromJsonString(messageTemplate.getString("msgtemplate"),
                        Map.class);
                messageInfo.setMessageTitle(new LocaleString((String)msgtemplateMap.get("title")));
                // Only these two literal placeholders are substituted, and any other text stays as
                // written. For example, "{model.billno} pending" with billno PG01 becomes "PG01
                // pending".
                content = ((String)msgtemplateMap.get("content"))
                    .replace("{model.dutyorg.name}", evalWith.getString("dutyorg.name"))
                    .replace("{model.billno}", evalWith.getString("billno"));
            } else {
                messageInfo.setTitle(
                        ResManager.loadKDString("风险评估待办通知", "MessageSendHelper_0", "data-rsa-core"));
                // %1$s receives the duty org name and %2$s receives the bill number.
                content = String.format(ResManager.loadKDString(
                        "您好，一张 %1$s 的风险评估单（单据编号： %2$s ）待您处理，请您点击该通知链接跳转处理，或根据路径：财务风险管理-风险评估-协同评估处理，前往列表处理。",
                        "MessageSendHelper_1", "data-rsa-core"), evalWith.getString("dutyorg.name"),
                        evalWith.getString("billno"));
            }
            // The link opens the bill's pk in the rsa_riskeval_layout form, under the domain
            // context URL.
            messageInfo.setContentUrl(
                    UrlService.getDomainContextUrl() + "/index.html?formId=rsa_riskeval_layout&pkId=" + evalWith.getLong("id"));
            messageInfo.setMessageContent(new LocaleString(content));
            // Each message has one recipient: the bill's evaluator.
            messageInfo.setUserIds(Collections.singletonList(evalWith.getLong("evaluser.id")));
            messageInfo.setType("message");// 设置消息类型
            messageInfo.setEntityNumber(ENTITY_RSA_EVALWITH);
            // 通知方式
            messageInfo.setNotifyType((messageTemplate != null && StringUtils.isNotEmpty(messageTemplate.getString("msgchannel")))
                    ? messageTemplate.getString("msgchannel") : "mcenter");
            messageInfo.setPubaccNumber("systempubacc");
            messageInfoList.add(messageInfo);
        }
        // All messages are built before any is sent, so an exception while building one means none
        // of the batch has been sent yet.
        for (MessageInfo messageInfo : messageInfoList) {
            resultIds.add(MessageCenterServiceHelper.sendMessage(messageInfo));
        }
        return resultIds;
    }

    /**
     * 发送评估单确认函待确认通知
     */
    public static long sendEvalAckMessage(DynamicObject evalAck) {
        // The org name is read from bos_org using the confirmation's dutyorg id, not through a
        // dotted field path as the other two methods do.
        DynamicObject org =
            BusinessDataServiceHelper.loadSingleFromCache(evalAck.getLong("dutyorg"), "bos_org");
        String orgName = org.getString("name");
        String billNo = evalAck.getString("billno");
        MessageInfo messageInfo = new MessageInfo();
        DynamicObject messageTemplate = BusinessDataServiceHelper.loadSingle("msg_template",
                new QFilter[] {new QFilter("number", "=", "rsa_evalack_notice")});
        String content = null;
        if (messageTemplate != null) { // 调用系统消息
            Map msgtemplateMap = SerializationUtils.fromJsonString(messageTemplate.getString("msgtemplate"),
                    Map.class);
            messageInfo.setMessageTitle(new LocaleString((String)msgtemplateMap.get("title")));
            content = ((String)msgtemplateMap.get("content"))
                .replace("{model.dutyorg.name}", orgName)
                .replace("{model.billno}", billNo);
        } else {
            messageInfo.setTitle(ResManager.loadKDString("风险评估结果确认待办通知", "MessageSendHelper_2", "data-rsa-core"));
            content = String.format(ResManager.loadKDString(
                    "您好，一张 %1$s 的风险评估确认单（单据编号： %2$s ）待您处理，请您点击该通知链接跳转处理，或根据路径：财务风险管理-风险评估-协同评估处理，前往列表处理。",
                    "MessageSendHelper_3", "data-rsa-core"), orgName, billNo);
        }
        // The link opens the confirmation's pk in rsa_evalack_layout.
        messageInfo.setContentUrl(UrlService.getDomainContextUrl() + "/index.html?formId=rsa_evalack_layout&pkId=" + evalAck.getLong("id"));
        messageInfo.setMessageContent(new LocaleString(content));
        // The single recipient is the confirmation's ackuser, and only one message id is returned.
        messageInfo.setUserIds(Collections.singletonList(evalAck.getLong("ackuser.id")));
        messageInfo.setType("message");// 设置消息类型
        // Tagged with the evaluation bill entity number, the same as the other two methods.
        messageInfo.setEntityNumber(ENTITY_RSA_EVALWITH);
        // 通知方式
        messageInfo.setNotifyType((messageTemplate != null && StringUtils.isNotEmpty(messageTemplate.getString("msgchannel")))
                ? messageTemplate.getString("msgchannel") : "mcenter");
        messageInfo.setPubaccNumber("systempubacc");
        return MessageCenterServiceHelper.sendMessage(messageInfo);
    }

    /**
     * 退回评估重新处理通知
     */
    public static List<Long> sendCallBackEvalMessage(List<Object> evalWithIds) {
        // Same flow as sendEvalWithMessage, but it uses the rsa_evalcallback_notice template and
        // fallback text asking the evaluator to reprocess the bill.
        List<Long> resultIds = new ArrayList<>(evalWithIds.size());
        Map<Object, DynamicObject> evalWithDynMap =
            BusinessDataServiceHelper.loadFromCache(evalWithIds.toArray(), ENTITY_RSA_EVALWITH);
        List<MessageInfo> messageInfoList = new ArrayList<>(evalWithDynMap.size());
        DynamicObject messageTemplate = BusinessDataServiceHelper.loadSingle("msg_template",
                new QFilter[] {new QFilter("number", "=", "rsa_evalcallback_notice")});
        for (DynamicObject evalWith : evalWithDynMap.values()) {
            MessageInfo messageInfo = new MessageInfo();
            String content = null;
            if (messageTemplate != null) { // 调用系统消息
                Map msgtemplateMap = SerializationUtils.fromJsonString(messageTemplate.getString("msgtemplate"),
                        Map.class);
                messageInfo.setMessageTitle(new LocaleString((String)msgtemplateMap.get("title")));
                content = ((String)msgtemplateMap.get("content"))
                    .replace("{model.dutyorg.name}", evalWith.getString("dutyorg.name"))
                    .replace("{model.billno}", evalWith.getString("billno"));
            } else {
                // Reuses the same title resource key as the pending-evaluation notice.
                messageInfo.setTitle(
                        ResManager.loadKDString("风险评估待办通知", "MessageSendHelper_0", "data-rsa-core"));
                content = String.format(ResManager.loadKDString(
                        "您好，您有一张 %1$s 的风险评估单（单据编号： %2$s ）需重新处理，请您点击该通知链接跳转处理，或根据路径：财务风险管理-风险评估-协同评估处理，前往列表处理。",
                        "MessageSendHelper_4", "data-rsa-core"), evalWith.getString("dutyorg.name"),
                        evalWith.getString("billno"));
            }
            messageInfo.setContentUrl(
                    UrlService.getDomainContextUrl() + "/index.html?formId=rsa_riskeval_layout&pkId=" + evalWith.getLong("id"));
            messageInfo.setMessageContent(new LocaleString(content));
            messageInfo.setUserIds(Collections.singletonList(evalWith.getLong("evaluser.id")));
            messageInfo.setType("message");// 设置消息类型
            messageInfo.setEntityNumber(ENTITY_RSA_EVALWITH);
            // 通知方式
            messageInfo.setNotifyType((messageTemplate != null && StringUtils.isNotEmpty(messageTemplate.getString("msgchannel")))
                    ? messageTemplate.getString("msgchannel") : "mcenter");
            messageInfo.setPubaccNumber("systempubacc");
            messageInfoList.add(messageInfo);
        }
        for (MessageInfo messageInfo : messageInfoList) {
            resultIds.add(MessageCenterServiceHelper.sendMessage(messageInfo));
        }
        return resultIds;
    }
}
