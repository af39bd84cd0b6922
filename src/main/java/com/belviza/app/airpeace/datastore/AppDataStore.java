/*
 * Declares every backend operation the app can call. The operations cover reference data, flight
 * search, booking and payment, seats, check-in, device and user registration, complaints, SSR,
 * flight changes and frequent-flier accounts. Each method returns an RxJava Single, which yields
 * exactly one result or one error per subscription. AppRemoteDataStore implements it, so callers
 * depend only on this interface and not on the network layer.
 */
package com.belviza.app.airpeace.datastore;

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

/**
 * Callers must subscribe to the returned Single for anything to happen. In the remote
 * implementation, no request is built until subscription.
 */
public interface AppDataStore {

    /**
     * Takes no input. Like the two reads below, its result is not wrapped in the BaseResponse type
     * used from getAvailableFlights onward.
     */
    Single<ParametersResponse> getGeneralParameters();

    Single<CurrencyResponse> getDeviceCurrency();

    Single<List<Matrix>> getAirportMatrix();

    /**
     * The search criteria travel as a loose map with Object values rather than a typed body, so
     * key names and value types are not checked at compile time.
     */
    Single<AvailableFlight> searchFlight(Map<String, Object> map);

    Single<BookingResponse> createBooking(CreateBookingRequestBody request);

    Single<ReferenceResponse> initialisePayment(InitialisePaymentRequestBody request);

    /**
     * Takes the same body type as initialisePayment, so one body instance can serve both calls.
     */
    Single<CompleteBookingResponse> completeBooking(InitialisePaymentRequestBody request);

    /**
     * Identifies the booking by two plain strings rather than a request body, unlike most methods
     * here.
     */
    Single<BookingResponse> getBooking(String bookingReference, String lastName);

    Single<TickedBookingResponse> getTicketedBooking(BookingRequestBody request);

    Single<GetSeatMapResponse> getSeatMap(SeatMapRequestBody request);

    Single<AddSeatResponse> selectSeat(AddSeatRequestBody request);

    Single<CheckInAvailableResponse> isCheckInAvailable(CheckInAvailableBody request);

    Single<PassengerAvailableResponse> isPassengerCheckInAvailable(PassengerAvailableBody request);

    Single<CheckInSeatResponse> getCheckInSeat(CheckInSeatBody request);

    Single<CheckInResponse> checkInPassenger(CheckInRequestBody request);

    /**
     * Reuses CheckInSeatBody, the same body type that getCheckInSeat takes.
     */
    Single<BoardingPassResponse> getBoardingPass(CheckInSeatBody request);

    /**
     * This is the only method that takes a caller-built header map in addition to its body.
     */
    Single<RegisterDeviceResponse> registerUserDevice(Map<String, String> headerMap, DeviceRequestBody request);

    /**
     * Returns the same response type as registerUserDevice, although it takes a LoginRequestBody.
     */
    Single<RegisterDeviceResponse> loginUser(LoginRequestBody request);

    /**
     * sendComplaint, getAvailableSSR and addSSR all resolve to ComplaintResponse, so callers can
     * tell their results apart only by which call they made.
     */
    Single<ComplaintResponse> sendComplaint(ComplaintRequestBody request);

    Single<ComplaintResponse> getAvailableSSR(SSRRequestBody request);

    Single<ComplaintResponse> addSSR(AddSSRRequestBody request);

    /**
     * From here on, payloads arrive inside BaseResponse. This map is String-valued, unlike the
     * Object-valued map of searchFlight.
     */
    Single<BaseResponse<GetFlightResponse>> getAvailableFlights(Map<String, String> body);

    /**
     * changeFlight and changeFlightPrice both take an explicit token string together with the same
     * ChangeFlightRequestBody.
     */
    Single<BaseResponse<String>> changeFlight(String token, ChangeFlightRequestBody requestBody);

    Single<BaseResponse<FlightPriceResponse>> changeFlightPrice(String token, ChangeFlightRequestBody requestBody);

    Single<BaseResponse<RegisterFlierResponse>> frequentFlierRegistration(RegisterRequestBody requestBody);

    Single<BaseResponse<String>> frequentFlierUpdate(UpdateRequestBody requestBody);

    /**
     * getDetailsByUsername and resetPassword both reuse LoginRequestBody rather than having bodies
     * of their own.
     */
    Single<BaseResponse<FrequentFlierUser>> getDetailsByUsername(LoginRequestBody requestBody);

    Single<BaseResponse<String>> resetPassword(LoginRequestBody requestBody);

    /**
     * Keyed by a bare username string, with a list as the payload type.
     */
    Single<BaseResponse<List<FlightHistory>>> getFlightHistory(String username);

    Single<BaseResponse<String>> changeFlierPassword(PasswordRequestBody requestBody);

    Single<BaseResponse<AvailableMilesResponse>> getAvailableMiles(MilesRequestBody requestBody);
}
