package com.tools.utils;

import com.tools.settings2.PasscodeStore;

import org.telegram.messenger.MessageObject;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.messenger.UserConfig;

/**
 * Answers a private message from another user with the answering machine's text, at most once
 * in each chat's cooldown.
 */
public class MessageNotifier {

    public static void processMessage(MessageObject message) {
        long dialogId = message.getDialogId();
        // Only positive dialog ids pass, and never a message of the account itself or one sent by
        // it.
        if (message.isOut() || dialogId <= 0 || message.getFromId() == UserConfig.getInstance(message.currentAccount).getClientUserId()
                || !CooldownRegistry.isCooldownOver(dialogId)) {
            return;
        }
        // The cooldown starts before sending, so a failed send still counts as an answer.
        CooldownRegistry.startCooldown(dialogId);
        SendMessagesHelper.getInstance(message.currentAccount).sendMessage(PasscodeStore.getAnsweringMachineAnswer(), dialogId);
    }
}
