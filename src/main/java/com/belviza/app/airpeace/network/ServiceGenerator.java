/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, and Retrofit builds the
 * implementation, with each path resolved against the base URL given when it is built. Each method
 * returns an RxJava Single that emits one parsed reply or an error, and with Retrofit's RxJava
 * adapter the request is sent when the Single is subscribed, not when the method is called.
 * Replies come in two shapes: some are wrapped in BaseResponse<T> with the payload as T, others
 * parse straight into their own type. Several calls share a request body type, so a change to one
 * of those classes affects every endpoint that sends it.
 */
package com.belviza.app.airpeace.network;

import com.belviza.app.airpeace.model.app.FrequentFlierUser;
import com.belviza.app.airpeace.model.request.BookingRequestBody;
import com.belviza.app.airpeace.model.request.ChangeFlightRequestBody;
import com.belviza.app.airpeace.model.request.CheckInAvailableBody;
import com.belviza.app.airpeace.model.request.CheckInSeatBody;
import com.belviza.app.airpeace.model.request.ComplaintRequestBody;
import com.belviza.app.airpeace.model.request.DeviceRequestBody;
import com.belviza.app.airpeace.model.request.InitialisePaymentRequestBody;
import com.belviza.app.airpeace.model.request.LoginRequestBody;
import com.belviza.app.airpeace.model.request.MilesRequestBody;
import com.belviza.app.airpeace.model.request.PassengerAvailableBody;
import com.belviza.app.airpeace.model.request.PasswordRequestBody;
import com.belviza.app.airpeace.model.request.SeatMapRequestBody;
import com.belviza.app.airpeace.model.request.UpdateRequestBody;
import com.belviza.app.airpeace.model.request.addseat.AddSeatRequestBody;
import com.belviza.app.airpeace.model.request.checkin.CheckInRequestBody;
import com.belviza.app.airpeace.model.request.create.CreateBookingRequestBody;
import com.belviza.app.airpeace.model.request.register.RegisterRequestBody;
import com.belviza.app.airpeace.model.request.ssr.AddSSRRequestBody;
import com.belviza.app.airpeace.model.request.ssr.SSRRequestBody;
import com.belviza.app.airpeace.model.response.AddSeatResponse;
import com.belviza.app.airpeace.model.response.AvailableMilesResponse;
import com.belviza.app.airpeace.model.response.ComplaintResponse;
import com.belviza.app.airpeace.model.response.CurrencyResponse;
import com.belviza.app.airpeace.model.response.FlightHistory;
import com.belviza.app.airpeace.model.response.FlightPriceResponse;
import com.belviza.app.airpeace.model.response.RegisterDeviceResponse;
import com.belviza.app.airpeace.model.response.RegisterFlierResponse;
import com.belviza.app.airpeace.model.response.TickedBookingResponse;
import com.belviza.app.airpeace.model.response.boardingpass.BoardingPassResponse;
import com.belviza.app.airpeace.model.response.checinseat.CheckInSeatResponse;
import com.belviza.app.airpeace.model.response.checkin.CheckInResponse;
import com.belviza.app.airpeace.model.response.checkinavailable.CheckInAvailableResponse;
import com.belviza.app.airpeace.model.response.completebooking.CompleteBookingResponse;
import com.belviza.app.airpeace.model.response.createbooking.BookingResponse;
import com.belviza.app.airpeace.model.response.general.ParametersResponse;
import com.belviza.app.airpeace.model.response.getflight.GetFlightResponse;
import com.belviza.app.airpeace.model.response.matrix.Matrix;
import com.belviza.app.airpeace.model.response.passengeravailable.PassengerAvailableResponse;
import com.belviza.app.airpeace.model.response.search.AvailableFlight;
import com.belviza.app.airpeace.model.response.seatmap.GetSeatMapResponse;
import com.belviza.app.airpeace.model.response.transaction.ReferenceResponse;
import com.belviza.app.airpeace.shared.base.BaseResponse;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ServiceGenerator {

    /**
     * Login parses its reply as RegisterDeviceResponse, the same type the device registration call
     * returns.
     */
    @POST("loyalty/login")
    Single<RegisterDeviceResponse> loginUser(@Body LoginRequestBody credentials);

    /**
     * This is the only call taking a header map: each entry is sent as a header on this request
     * alone, and Retrofit rejects a null map or a null key.
     */
    @POST("auth/devices")
    Single<RegisterDeviceResponse> registerUserDevice(@HeaderMap Map<String, String> headers, @Body DeviceRequestBody device);

    /**
     * The FrequentFlier calls all use the BaseResponse wrapper, and for update, password change
     * and reset the payload is just a String.
     */
    @POST("FrequentFlier/Register")
    Single<BaseResponse<RegisterFlierResponse>> frequentFlierRegistration(@Body RegisterRequestBody body);

    @POST("FrequentFlier/Update")
    Single<BaseResponse<String>> frequentFlierUpdate(@Body UpdateRequestBody body);

    @POST("FrequentFlier/ChangePassword")
    Single<BaseResponse<String>> changeFlierPassword(@Body PasswordRequestBody body);

    @POST("message/complaint")
    Single<ComplaintResponse> sendComplaint(@Body ComplaintRequestBody complaintBody);

    /**
     * Sends the same LoginRequestBody type that login and getDetailsByUsername send.
     */
    @POST("FrequentFlier/ResetPassword")
    Single<BaseResponse<String>> resetPassword(@Body LoginRequestBody credentials);

    /**
     * Both SSR calls parse their replies as ComplaintResponse, the same type the complaint
     * endpoint returns.
     */
    @POST("ssr/add-ssr")
    Single<ComplaintResponse> addSSR(@Body AddSSRRequestBody addSSRBody);

    @POST("FrequentFlier/GetDetailsByUsername")
    Single<BaseResponse<FrequentFlierUser>> getDetailsByUsername(@Body LoginRequestBody credentials);

    @POST("FrequentFlier/GetAirMilesBalance")
    Single<BaseResponse<AvailableMilesResponse>> getAvailableMiles(@Body MilesRequestBody milesBody);

    @POST("ssr/available-ssr")
    Single<ComplaintResponse> getAvailableSSR(@Body SSRRequestBody ssrBody);

    /**
     * The reply nests as GetSeatMapResponse, AirSeatMapResponse, SeatMapResponse, then Airplane
     * and FlightSegment, and each level can be null.
     */
    @POST("seatmap")
    Single<GetSeatMapResponse> getSeatMap(@Body SeatMapRequestBody seatMapBody);

    @POST("add-seat")
    Single<AddSeatResponse> selectSeat(@Body AddSeatRequestBody ssrBody);

    /**
     * The price check and the change itself share ChangeFlightRequestBody and a currency query
     * parameter, so with "USD" the URL ends in PriceChangeFlight2?currency=USD, and Retrofit
     * leaves the parameter out when currency is null.
     */
    @POST("PriceChangeFlight2")
    Single<BaseResponse<FlightPriceResponse>> changeFlightPrice(@Query("currency") String currency, @Body ChangeFlightRequestBody body);

    @POST("ChangeFlight2")
    Single<BaseResponse<String>> changeFlight(@Query("currency") String currency, @Body ChangeFlightRequestBody body);

    /**
     * Takes no input and parses the whole body as ParametersResponse.
     */
    @GET("general-parameters")
    Single<ParametersResponse> getGeneralParameters();

    /**
     * The reply is a bare JSON array, parsed directly as List<Matrix> with no wrapper object.
     */
    @GET("airport-matrix")
    Single<List<Matrix>> getAirportMatrix();

    /**
     * Each map entry becomes one query parameter, with Object values sent as their toString text,
     * so an entry key=value adds ?key=value, and Retrofit throws on a null map, key or value.
     */
    @GET("availability")
    Single<AvailableFlight> searchFlight(@QueryMap Map<String, Object> searchParams);

    /**
     * Follows the same query map rules as searchFlight, but takes String values and wraps the
     * reply in BaseResponse.
     */
    @GET("GetAvailableFlight2")
    Single<BaseResponse<GetFlightResponse>> getAvailableFlights(@QueryMap Map<String, String> searchFlightBody);

    /**
     * The email goes in the query string, URL-encoded by Retrofit, and the payload is a list that
     * may be empty.
     */
    @GET("FrequentFlier/FlightHistory")
    Single<BaseResponse<List<FlightHistory>>> getFlightHistory(@Query("email") String email);

    /**
     * Creating a booking and fetching one by reference both parse their replies as
     * BookingResponse.
     */
    @POST("create-booking")
    Single<BookingResponse> createBooking(@Body CreateBookingRequestBody requestBody);

    @POST("get-ticketed-booking")
    Single<TickedBookingResponse> getTicketedBooking(@Body BookingRequestBody requestBody);

    /**
     * Both lookup values go in the query string, and Retrofit drops either one that is null
     * instead of sending it empty.
     */
    @GET("get-booking")
    Single<BookingResponse> getBooking(@Query("bookingId") String bookingId, @Query("surname") String surname);

    @POST("checkin")
    Single<CheckInResponse> checkInPassenger(@Body CheckInRequestBody requestBody);

    /**
     * The expected seats call and the boarding pass call send the same CheckInSeatBody type but
     * parse different response types.
     */
    @POST("expected-checkin-seats")
    Single<CheckInSeatResponse> getCheckInSeat(@Body CheckInSeatBody bookingRef);

    /**
     * The booking-level and passenger-level availability checks each use their own body and
     * response types.
     */
    @POST("checkin-available")
    Single<CheckInAvailableResponse> isCheckInAvailable(@Body CheckInAvailableBody availableBody);

    @POST("passenger-checkin-available")
    Single<PassengerAvailableResponse> isPassengerCheckInAvailable(@Body PassengerAvailableBody availableBody);

    @POST("boarding-pass")
    Single<BoardingPassResponse> getBoardingPass(@Body CheckInSeatBody bookingRef);

    /**
     * Payment initialisation and booking completion send the same InitialisePaymentRequestBody
     * type, and the first returns a ReferenceResponse.
     */
    @POST("initialize-payment")
    Single<ReferenceResponse> initialisePayment(@Body InitialisePaymentRequestBody paymentBody);

    @POST("complete-booking")
    Single<CompleteBookingResponse> completeBooking(@Body InitialisePaymentRequestBody paymentBody);

    /**
     * Takes no parameters, so the reply depends only on the request itself and on what the server
     * derives from it.
     */
    @GET("currency")
    Single<CurrencyResponse> getDeviceCurrency();
}
