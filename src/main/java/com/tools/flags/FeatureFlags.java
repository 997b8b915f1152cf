/*
 * True only while SettingColors.enabled holds and killSwitch is false.
 */
package com.tools.flags;

public class FeatureFlags {

  public static boolean killSwitch = false;

  public static boolean isEnabled() {
    return SettingColors.enabled && !killSwitch;
  }
}
