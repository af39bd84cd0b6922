/*
 * Callback the change-flight rows use to report a tap on a row's date area, by adapter position.
 */
package com.belviza.app.airpeace.features.changeflight.listener;

public interface ChangeFlightItemListener {
    void onDateSelectorClicked(int pos);
}
