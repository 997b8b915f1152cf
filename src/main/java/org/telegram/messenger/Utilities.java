package org.telegram.messenger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utilities {

    private static final Pattern NUMBER = Pattern.compile("-?\\d+");

    /**
     * The first whole number in the text, with its sign, held to the int range; 0 when there is
     * none.
     */
    public static int parseInt(String value) {
        // value must not be null. Example: "ab-12c34" gives -12, "99999999999" gives
        // Integer.MAX_VALUE, and "--5" gives -5.
        Matcher matcher = NUMBER.matcher(value);
        if (!matcher.find()) {
            return 0;
        }
        try {
            return Integer.parseInt(matcher.group());
        } catch (NumberFormatException e) {
            return matcher.group().startsWith("-") ? Integer.MIN_VALUE : Integer.MAX_VALUE;
        }
    }
}
