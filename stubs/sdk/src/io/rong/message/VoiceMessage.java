// Stand-in for the Rong IM SDK's VoiceMessage (the SDK is not served): only its MessageTag is read;
// the stand-in sends no voice.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag("RC:VcMsg")
public class VoiceMessage {
}
