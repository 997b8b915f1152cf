package com.tools.utils;

import com.tools.settings2.PasscodeStore;

import org.telegram.messenger.UserConfig;

public class NotificationToggler {
    public static void refresh() {
        boolean isAnsweringMachineEnabled = PasscodeStore.isAnsweringMachineEnabled();
        setEnabled(isAnsweringMachineEnabled);
    }

    /**
     * The flag is saved before the service decision, so a later refresh repeats the same choice.
     */
    public static void setEnabled(boolean z) {
        int currentAccount = UserConfig.selectedAccount;
        PasscodeStore.setAnsweringMachineEnabled(z);

        // The service runs only when both the answering machine flag and the service permission are on;
        // otherwise it is stopped.
        boolean shouldEnableNotifications = z && PasscodeStore.isServiceAllowed();
        if (shouldEnableNotifications) {
            NotificationService.start();
        } else {
            NotificationService.stop();
        }
    }
}
