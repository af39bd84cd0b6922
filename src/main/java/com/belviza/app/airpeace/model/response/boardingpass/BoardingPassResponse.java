/*
 * Root of a boarding-pass reply: the "AirBoardingCardResponse" key yields the wrapper whose list
 * holds each AirBoardingCard.
 */
package com.belviza.app.airpeace.model.response.boardingpass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BoardingPassResponse {


    @Expose
    @SerializedName("AirBoardingCardResponse")
    private AirBoardingCardResponse response;

    public AirBoardingCardResponse getResponse() {
        return response;
    }
}
