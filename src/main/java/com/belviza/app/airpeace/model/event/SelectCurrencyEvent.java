/*
 * Immutable message carrying one selected Currency, fixed at construction and read through a
 * public final field.
 */
package com.belviza.app.airpeace.model.event;

import com.belviza.app.airpeace.model.response.general.Currency;

public class SelectCurrencyEvent {

    public final Currency selectedCurrency;

    public SelectCurrencyEvent(Currency selectedCurrency) {
        this.selectedCurrency = selectedCurrency;
    }

}
