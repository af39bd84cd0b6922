/*
 * Declares no methods, and the shown classes never reference it.
 */
package com.belviza.app.airpeace.features.main;

interface MainView {

}
