/*
 * Immutable message carrying one Currency, fixed at construction and read through a public final
 * field.
 */
package com.belviza.app.airpeace.model.event;

import com.belviza.app.airpeace.model.response.general.Currency;

public class UpdateCurrencyEvent {

    public final Currency currency;

    public UpdateCurrencyEvent(Currency currency) {
        this.currency = currency;
    }

}
