/*
 * Turns RongIMClient typing-status callbacks into empty messages on the activity's handler, which
 * updates the typing indicator. Callbacks for other conversations are dropped.
 */
package com.fenrenix.golf.ui.activity;

import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.TypingMessage.TypingStatus;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.Collection;
import java.util.Iterator;

/**
 * Passes the peer's typing state to handler: 1003 means typing text, 1004 means speaking,
 * 1005 means stopped.
 */
class ConversationTypingStatusListener implements RongIMClient.TypingStatusListener {

	final ConversationActivity activity;

	ConversationTypingStatusListener(ConversationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTypingStatusChanged(Conversation.ConversationType type,
			String targetId, Collection<TypingStatus> status) {
		// 这里需要加上判断，是否是当前的会话，否则请求到了，但是当前页面不是需要请求的会话的时候，也会把不是当前会话的正在输入状态加进去。
		if (type.equals(activity.conversationType)
				&& activity.targetId.equals(targetId)) {
			// A non-empty collection means the peer is composing something. Only its first entry
			// is examined.
			int count = status.size();
			if (count > 0) {
				Iterator it = status.iterator();
				TypingStatus typingStatus = (TypingStatus) it.next();
				String objectName = typingStatus.getTypingContentType();
				// The content type is matched against the MessageTag value declared on the
				// library's TextMessage and VoiceMessage classes. A type matching neither sends
				// nothing, so the previous indicator stays.
				MessageTag textTag = TextMessage.class.getAnnotation(MessageTag.class);
				MessageTag voiceTag = VoiceMessage.class.getAnnotation(MessageTag.class);
				// 匹配对方正在输入的是文本消息还是语音消息
				if (objectName.equals(textTag.value())) {
					// 显示“对方正在输入”
					activity.handler.sendEmptyMessage(1003);
				} else if (objectName.equals(voiceTag.value())) {
					// 显示“对方正在讲话”
					activity.handler.sendEmptyMessage(1004);
				}
			} else {
				// 不显示正在输入
				activity.handler.sendEmptyMessage(1005);
			}
		}
	}
}
