package com.tordero.grj.sosoliuda.utils;

/**
 * description 手机号、密码、身份证号、银行卡号的格式检查，以及字符串里数字的位置
 */
public class CheckTextUtil {

    /** An 11-digit mainland mobile number starting with 1 and 3-9. */
    public static boolean CheckPhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** A password: 6 to 16 letters, digits or ASCII symbols, no spaces. */
    public static boolean isPwdRegular(String password) {
        return password != null && password.matches("[\\x21-\\x7e]{6,16}");
    }

    /**
     * A 15-digit (old) or 18-character resident id number; for 18, the last character is the
     * ISO 7064 check digit (0-9 or X).
     */
    public static boolean CheckIdCard(String id) {
        if (id == null) {
            return false;
        }
        if (id.matches("\\d{15}")) {
            return true;
        }
        if (!id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return checks.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** A 16 to 19 digit card number whose last digit is its Luhn check digit. */
    public static boolean CheckBankCard(String card) {
        if (card == null || !card.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        for (int i = card.length() - 1; i >= 0; i--) {
            int digit = card.charAt(i) - '0';
            if (twice) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    /** The index of the first digit in text, -1 when there is none. */
    public static int getStringFisrtNumPoint(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    /** The index of the last digit in text, -1 when there is none. */
    public static int getStringLastNumPoint(String text) {
        for (int i = text.length() - 1; i >= 0; i--) {
            if (Character.isDigit(text.charAt(i))) {
                return i;
            }
        }
        return -1;
    }
}
