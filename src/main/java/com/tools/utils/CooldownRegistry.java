/*
 * Keeps a process-wide map from dialog id to the time in epoch milliseconds when its cooldown
 * ends. A check unblocks an id once that time has passed and drops the expired entry.
 */
package com.tools.utils;

import java.util.Date;
import java.util.HashMap;

public class CooldownRegistry {
    private static HashMap<Long, Long> cooldowns;

    static {
        cooldowns = new HashMap<>();
    }

    // Blocks the id for 20 seconds
    public static void startCooldown(long dialogId) {
        cooldowns.remove(dialogId);
        cooldowns.put(dialogId, ((new Date()).getTime() + 20000));
    }

    public static boolean isCooldownOver(Long dialogId) {
        if (cooldowns.size() == 0) {
            return true;
        }

        if (cooldowns.containsKey(dialogId)) {
            Long unlockTime = cooldowns.get(dialogId);
            // The comparison is strict, so a check at the exact unlock millisecond still reports
            // the cooldown as running.
            if (unlockTime < (new Date()).getTime()) {
                cooldowns.remove(dialogId);
                return true;
            }

            return false;
        }

        return true;
    }
}
