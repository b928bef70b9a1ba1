// Stand-in for the Rong IM SDK's typing-status types (the SDK is not served): only the nested
// TypingStatus is called.
package io.rong.imlib;

public class TypingMessage {

    /** That a peer is typing a message of one type (a MessageTag value). */
    public static class TypingStatus {

        private final String typingContentType;

        public TypingStatus(String typingContentType) {
            this.typingContentType = typingContentType;
        }

        public String getTypingContentType() {
            return typingContentType;
        }
    }
}
