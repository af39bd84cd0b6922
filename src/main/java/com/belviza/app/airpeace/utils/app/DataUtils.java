package com.belviza.app.airpeace.utils.app;

import com.belviza.app.airpeace.model.request.create.CreateBookingRequestBody;
import com.belviza.app.airpeace.model.request.search.SearchRequestBody;
import com.belviza.app.airpeace.model.response.boardingpass.AirBoardingCard;
import com.belviza.app.airpeace.model.response.createbooking.AirBooking;
import com.belviza.app.airpeace.model.response.createbooking.BookOriginDestinationOptions;
import com.belviza.app.airpeace.model.response.createbooking.Ticket;
import com.belviza.app.airpeace.model.response.search.Route;
import com.belviza.app.airpeace.model.response.search.Segment;
import com.belviza.app.airpeace.model.response.seatmap.Seat;
import com.google.gson.Gson;

public class DataUtils {

    public static String routeToString(Route data) {
        return new Gson().toJson(data);
    }

    public static Route stringToRoute(String data) {
        return new Gson().fromJson(data, Route.class);
    }

    public static String searchRequestBodyToString(SearchRequestBody data) {
        return new Gson().toJson(data);
    }

    public static SearchRequestBody stringToSearchRequestBody(String data) {
        return new Gson().fromJson(data, SearchRequestBody.class);
    }

    public static String createBookingToString(CreateBookingRequestBody data) {
        return new Gson().toJson(data);
    }

    public static CreateBookingRequestBody stringToCreateBookingBody(String data) {
        return new Gson().fromJson(data, CreateBookingRequestBody.class);
    }

    public static String bookingResponseToString(AirBooking data) {
        return new Gson().toJson(data);
    }

    public static AirBooking stringToBookingResponse(String data) {
        return new Gson().fromJson(data, AirBooking.class);
    }

    public static String ticketToString(Ticket data) {
        return new Gson().toJson(data);
    }

    public static Ticket stringToTicket(String data) {
        return new Gson().fromJson(data, Ticket.class);
    }

    public static String optionsToString(BookOriginDestinationOptions data) {
        return new Gson().toJson(data);
    }

    public static BookOriginDestinationOptions stringToOptions(String data) {
        return new Gson().fromJson(data, BookOriginDestinationOptions.class);
    }

    public static String seatToString(Seat data) {
        return new Gson().toJson(data);
    }

    public static Seat stringToSeat(String data) {
        return new Gson().fromJson(data, Seat.class);
    }

    public static String passToString(AirBoardingCard data) {
        return new Gson().toJson(data);
    }

    public static AirBoardingCard stringToPass(String data) {
        return new Gson().fromJson(data, AirBoardingCard.class);
    }

    public static String segmentToString(Segment data) {
        return new Gson().toJson(data);
    }

    public static Segment stringToSegment(String data) {
        return new Gson().fromJson(data, Segment.class);
    }

}
