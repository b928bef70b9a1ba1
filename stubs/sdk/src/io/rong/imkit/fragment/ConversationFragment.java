// Stand-in for the Rong IM kit's ConversationFragment (the SDK is not served): the chat view of the
// conversation in its uri (rong://<package>/conversation/<type>?targetId=..). As nothing is
// connected, it shows and keeps in memory only the text messages sent from it: a list of them, an
// input field and a send button.
package io.rong.imkit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationFragment extends UriFragment {

    /**
     * Messages are kept in a static map for this process only, keyed by the uri path plus the
     * target id, so they are lost when the process ends; the kit's fragment loads a conversation's
     * history through the SDK instead.
     */
    private static final Map<String, List<TextMessage>> messages = new HashMap<String, List<TextMessage>>();

    private LinearLayout messageList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        messageList = new LinearLayout(inflater.getContext());
        messageList.setOrientation(LinearLayout.VERTICAL);
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        final EditText input = new EditText(inflater.getContext());
        root.addView(input);
        Button send = new Button(inflater.getContext());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (getUri() != null && text.length() > 0) {
                    conversationMessages().add(TextMessage.obtain(text));
                    input.setText("");
                    showMessages();
                }
            }
        });
        root.addView(send);
        showMessages();
        return root;
    }

    @Override
    protected void onUriChanged() {
        showMessages();
    }

    private List<TextMessage> conversationMessages() {
        String key = getUri().getPath() + "?" + getUri().getQueryParameter("targetId");
        List<TextMessage> list = messages.get(key);
        if (list == null) {
            list = new ArrayList<TextMessage>();
            messages.put(key, list);
        }
        return list;
    }

    private void showMessages() {
        if (messageList == null) {
            return;
        }
        messageList.removeAllViews();
        if (getUri() == null) {
            return;
        }
        for (TextMessage message : conversationMessages()) {
            TextView view = new TextView(messageList.getContext());
            view.setText(message.getContent());
            messageList.addView(view);
        }
    }
}
