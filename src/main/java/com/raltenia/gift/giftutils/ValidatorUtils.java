package com.raltenia.gift.giftutils;

import java.util.regex.Pattern;

/**
 * Input format checks.
 */
public class ValidatorUtils {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * Whether the text is an e-mail address: name@domain with a dotted domain, no spaces.
     */
    public static boolean isHUAEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
