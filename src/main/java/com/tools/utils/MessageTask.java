/*
 * Carries one message to MessageNotifier.processMessage, which runs on whichever thread calls
 * run().
 */
package com.tools.utils;

import org.telegram.messenger.MessageObject;

final class MessageTask implements Runnable {
    final MessageObject messageObject;

    MessageTask(MessageObject messageObject) {
        this.messageObject = messageObject;
    }

    @Override
    public void run() {
        MessageNotifier.processMessage(this.messageObject);
    }
}
