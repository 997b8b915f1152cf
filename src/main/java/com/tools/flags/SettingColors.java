package com.tools.flags;

/**
 * The contacts screen's subtitle colour, used while enabled (FeatureFlags.isEnabled).
 */
public class SettingColors {

    public static boolean enabled = true;
    /**
     * Opaque ARGB colour: alpha 0xff, then red, green and blue.
     */
    public static int subtitleColor = 0xffffd54f;
}
