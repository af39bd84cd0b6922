/*
 * Read-only model of one hotel property as Gson fills it from JSON. Each field is bound by
 * @SerializedName to a snake_case key, and the class has only getters, so values come from Gson's
 * reflection rather than from code here. Rates, location, address, review figures, flags and ids
 * sit side by side. Nested lists of HotelImage and HotelAvailableRate carry images and per-room
 * availability. Keys missing from the JSON leave fields at Java defaults: 0 for numbers and null
 * for strings and lists.
 */
package com.belviza.app.airpeace.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Hotel {

    /**
     * Count fields such as this one are plain ints, so an absent key reads as 0 and cannot be told
     * apart from a real zero.
     */
    @Expose
    @SerializedName("bookings_count")
    private int bookingsCount;
    @Expose
    @SerializedName("last_review")
    private String lastReview;
    /**
     * Returns the value bound to the "id" key, or 0 when that key was absent.
     */
    public int getId() {
        return id;
    }

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("property_ref_code")
    private String propertyRefCode;
    /**
     * The four rate fields are ints, so Gson accepts only whole-number JSON values here; a
     * fractional rate such as 1500.5 makes deserialization fail rather than round.
     */
    @Expose
    @SerializedName("min_rate_ngn")
    private int minRateNaira;
    @Expose
    @SerializedName("max_rate_ngn")
    private int maxRateNaira;
    @Expose
    @SerializedName("min_rate")
    private int minRate;
    @Expose
    @SerializedName("max_rate")
    private int maxRate;
    @Expose
    @SerializedName("rating")
    private int rating;
    @Expose
    @SerializedName("likes")
    private int likes;
    @Expose
    @SerializedName("property_type")
    private String propertyType;
    @Expose
    @SerializedName("property_url")
    private String propertyUrl;
    @Expose
    @SerializedName("deal_started")
    private String dealStarted;
    /**
     * Coordinates are doubles, so fractional degrees survive deserialization; a missing key yields
     * 0.0 for each.
     */
    @Expose
    @SerializedName("longitude")
    private double longitude;
    @Expose
    @SerializedName("latitude")
    private double latitude;
    @Expose
    @SerializedName("currency_code")
    private String currencyCode;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("country")
    private String country;
    /**
     * The three facility_type_* values arrive as single strings, not lists, and their getters hand
     * them back unparsed, so any splitting is left to callers.
     */
    @Expose
    @SerializedName("facility_type_icons")
    private String facilityTypeIcons;
    @Expose
    @SerializedName("country_id")
    private int countryId;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("property_name")
    private String propertyName;
    @Expose
    @SerializedName("continent")
    private String continent;
    /**
     * is_active and is_bookable are kept as ints rather than booleans, so getIsActive and
     * getIsBookable return the raw number and callers must compare it themselves.
     */
    @Expose
    @SerializedName("is_active")
    private int isActive;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("state_id")
    private int stateId;
    @Expose
    @SerializedName("country_code")
    private String countryCode;
    @Expose
    @SerializedName("reviewers_name")
    private String reviewersName;
    @Expose
    @SerializedName("is_bookable")
    private int isBookable;
    @Expose
    @SerializedName("continent_id")
    private int continentId;
    @Expose
    @SerializedName("review_count")
    private int reviewCount;
    @Expose
    @SerializedName("star_rating")
    private int starRating;
    @Expose
    @SerializedName("facility_type_names")
    private String facilityTypeNames;
    @Expose
    @SerializedName("facility_type_ids")
    private String facilityTypeIds;
    /**
     * Both nested lists are deserialized into HotelImage and HotelAvailableRate objects; a missing
     * key leaves the list null rather than empty.
     */
    @Expose
    @SerializedName("images")
    private List<HotelImage> images;
    @Expose
    @SerializedName("available_rates")
    private List<HotelAvailableRate> availableRates;
    @Expose
    @SerializedName("city_code")
    private String cityCode;

    public int getRating() {
        return rating;
    }

    public int getPropertyTypeId() {
        return propertyTypeId;
    }

    @Expose
    @SerializedName("property_type_id")
    private int propertyTypeId;

    /**
     * Returns min_rate_ngn exactly as stored; nothing here converts from min_rate, because the two
     * rate pairs are separate fields filled from separate keys.
     */
    public int getMinRateNaira() {
        return minRateNaira;
    }

    public int getMaxRateNaira() {
        return maxRateNaira;
    }

    public int getMinRate() {
        return minRate;
    }

    public int getMaxRate() {
        return maxRate;
    }

    public String getPropertyRefCode() {
        return propertyRefCode;
    }

    public int getLikes() {
        return likes;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public String getDealStarted() {
        return dealStarted;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getCity() {
        return city;
    }

    public String getFacilityTypeIcons() {
        return facilityTypeIcons;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getContinent() {
        return continent;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getPropertyUrl() {
        return propertyUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getFacilityTypeIds() {
        return facilityTypeIds;
    }

    public String getDescription() {
        return description;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getFacilityTypeNames() {
        return facilityTypeNames;
    }

    public String getAddress() {
        return address;
    }

    public String getLastReview() {
        return lastReview;
    }

    public String getReviewersName() {
        return reviewersName;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public int getBookingsCount() {
        return bookingsCount;
    }

    public int getStarRating() {
        return starRating;
    }

    public int getContinentId() {
        return continentId;
    }

    public int getStateId() {
        return stateId;
    }

    public int getIsBookable() {
        return isBookable;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made by a caller alter this
     * Hotel's images.
     */
    public List<HotelImage> getImages() {
        return images;
    }

    /**
     * Like getImages, hands out the stored list directly and returns null when available_rates was
     * missing.
     */
    public List<HotelAvailableRate> getAvailableRates() {
        return availableRates;
    }

}
