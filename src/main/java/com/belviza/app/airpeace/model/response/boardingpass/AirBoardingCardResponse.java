/*
 * Wraps the list of boarding cards, keyed by field name; it is null, not empty, when absent.
 */
package com.belviza.app.airpeace.model.response.boardingpass;

import java.util.List;

public class AirBoardingCardResponse {

    private List<AirBoardingCard> airBoardingCardList;

    public List<AirBoardingCard> getAirBoardingCardList() {
        return airBoardingCardList;
    }
}
