/*
 * Holds one default Currency and a list of other Currency values; there are no setters, so values
 * arrive only through reflection such as Gson's.
 */
package com.belviza.app.airpeace.model.response.general;

import java.util.List;

public class AvailableCurrency {

    private Currency defaultCurrency;
    private List<Currency> otherCurrencyList;

    public Currency getDefaultCurrency() {
        return defaultCurrency;
    }

    public List<Currency> getOtherCurrencyList() {
        return otherCurrencyList;
    }
}
