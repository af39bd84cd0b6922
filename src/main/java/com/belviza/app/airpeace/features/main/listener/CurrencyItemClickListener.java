/*
 * A callback for a tap on a currency row, receiving the Currency that was picked.
 */
package com.belviza.app.airpeace.features.main.listener;

import com.belviza.app.airpeace.model.response.general.Currency;

public interface CurrencyItemClickListener {
  void onCurrencyItemClicked(Currency currency);
}
