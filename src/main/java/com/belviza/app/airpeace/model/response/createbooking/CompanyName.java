/*
 * Names the company in a booking reference through six string fields, each read from the JSON key
 * of the same name. It has a getter for each field and no setters, so values stay as parsed.
 */
package com.belviza.app.airpeace.model.response.createbooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyName {
    /**
     * All six fields are plain strings with no checks, so any of them reads as null when the reply
     * leaves its key out.
     */
    @Expose
    @SerializedName("cityCode")
    private String cityCode;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("codeContext")
    private String codeContext;

    @Expose
    @SerializedName("companyFullName")
    private String companyFullName;

    @Expose
    @SerializedName("companyShortName")
    private String companyShortName;

    @Expose
    @SerializedName("countryCode")
    private String countryCode;

    public String getCityCode() {
        return cityCode;
    }

    public String getCode() {
        return code;
    }

    public String getCodeContext() {
        return codeContext;
    }

    public String getCompanyFullName() {
        return companyFullName;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
