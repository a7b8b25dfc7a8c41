// Stand-in for the host platform's MessageCenterServiceHelper: keeps each message it is sent, so
// the host's part can read it back.
package kd.bos.servicehelper.workflow;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import kd.bos.workflow.engine.msg.info.MessageInfo;

public class MessageCenterServiceHelper {

    private static final AtomicLong LAST_ID = new AtomicLong();

    private static final Map<Long, MessageInfo> SENT = new ConcurrentHashMap<>();

    private MessageCenterServiceHelper() {
    }

    /**
     * Keeps the message and returns its new id.
     */
    public static Long sendMessage(MessageInfo messageInfo) {
        long id = LAST_ID.incrementAndGet();
        SENT.put(id, messageInfo);
        return id;
    }

    public static MessageInfo getSentMessage(long id) {
        return SENT.get(id);
    }
}
