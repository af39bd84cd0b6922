package co.paystack.android.model;

import java.util.Calendar;

/**
 * Stand-in for the Paystack Android SDK (a payment service that can't be had here): card details
 * and their offline checks (number by the Luhn sum, expiry not past, 3 or 4 digit CVV).
 */
public class Card {
    private final String number;
    private final Integer expiryMonth;
    private final Integer expiryYear;
    private final String cvc;

    public Card(String number, Integer expiryMonth, Integer expiryYear, String cvc) {
        // Spaces and dashes from formatted input are not part of the number.
        this.number = number == null ? null : number.replaceAll("[\\s-]", "");
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvc = cvc == null ? null : cvc.trim();
    }

    public boolean isValid() {
        return validNumber() && validExpiry() && cvc != null && cvc.matches("\\d{3,4}");
    }

    private boolean validNumber() {
        if (number == null || !number.matches("\\d{12,19}")) return false;
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) digit -= 9;
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    private boolean validExpiry() {
        if (expiryMonth == null || expiryYear == null || expiryMonth < 1 || expiryMonth > 12) return false;
        // A two-digit year is taken as this century's.
        int year = expiryYear < 100 ? 2000 + expiryYear : expiryYear;
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        return year > thisYear || (year == thisYear && expiryMonth >= now.get(Calendar.MONTH) + 1);
    }
}
