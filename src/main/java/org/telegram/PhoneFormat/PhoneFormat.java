package org.telegram.PhoneFormat;

/**
 * Formats phone numbers for display: the country code, then the rest in groups of three digits.
 */
public class PhoneFormat {

    private static final PhoneFormat instance = new PhoneFormat();

    public static PhoneFormat getInstance() {
        return instance;
    }

    /**
     * "+12345678901" becomes "+1 234 567 890 1"; a number without "+" comes back unchanged.
     */
    public String format(String phone) {
        // Strings of under three characters come back as they are; "+12" becomes "+1 2".
        if (phone == null || !phone.startsWith("+") || phone.length() < 3) {
            return phone;
        }
        // Only the one character after "+" is kept as the country code.
        StringBuilder builder = new StringBuilder(phone.substring(0, 2));
        for (int i = 2; i < phone.length(); i += 3) {
            builder.append(' ').append(phone, i, Math.min(i + 3, phone.length()));
        }
        return builder.toString();
    }
}
