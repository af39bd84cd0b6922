/*
 * Implements AppDataStore by forwarding each call to a ServiceGenerator obtained from Injector
 * when the store is constructed. Every method wraps its generator call in Single.defer. The
 * generator method therefore runs only when a subscriber arrives, and it runs again for each new
 * subscription, so retry or repeat operators re-issue the call. Arguments pass through untouched,
 * and no caching, mapping, threading or error handling is added here. Whatever the generator's
 * Single emits reaches subscribers unchanged.
 */
package com.belviza.app.airpeace.datastore;

import com.belviza.app.airpeace.injector.Injector;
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
import com.belviza.app.airpeace.network.ServiceGenerator;
import com.belviza.app.airpeace.shared.base.BaseResponse;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public class AppRemoteDataStore implements AppDataStore {

    /**
     * Resolved once in the constructor and final, so every call from this store goes through the
     * same generator instance for the store's whole lifetime.
     */
    private final ServiceGenerator mServiceGenerator;

    /**
     * Injector must be able to supply the generator when this constructor runs. The generator is
     * fetched immediately, not on the first request.
     */
    public AppRemoteDataStore() {
        mServiceGenerator = Injector.getServiceGenerator();
    }

    @Override
    public Single<ParametersResponse> getGeneralParameters() {
        // The method reference binds mServiceGenerator now, but getGeneralParameters itself runs
        // only when the returned Single is subscribed.
        return Single.defer(mServiceGenerator::getGeneralParameters);
    }

    @Override
    public Single<CurrencyResponse> getDeviceCurrency() {
        return Single.defer(mServiceGenerator::getDeviceCurrency);
    }

    @Override
    public Single<List<Matrix>> getAirportMatrix() {
        return Single.defer(mServiceGenerator::getAirportMatrix);
    }

    @Override
    public Single<AvailableFlight> searchFlight(Map<String, Object> map) {
        // The map is captured by reference and read at subscription time. Entries the caller
        // changes after this call but before subscribing are therefore seen by the generator.
        return Single.defer(() -> mServiceGenerator.searchFlight(map));
    }

    @Override
    public Single<BookingResponse> createBooking(CreateBookingRequestBody request) {
        // If building the request throws inside the supplier, defer delivers the exception to the
        // subscriber as an error instead of throwing it to the caller of createBooking.
        return Single.defer(() -> mServiceGenerator.createBooking(request));
    }

    @Override
    public Single<ReferenceResponse> initialisePayment(InitialisePaymentRequestBody request) {
        // Subscribing twice invokes the generator's initialisePayment twice, so callers that cache
        // or share the Single must subscribe only once if a single call is wanted.
        return Single.defer(() -> mServiceGenerator.initialisePayment(request));
    }

    @Override
    public Single<CompleteBookingResponse> completeBooking(InitialisePaymentRequestBody request) {
        // This store does not link this call to initialisePayment in any way. Any ordering between
        // the two is left to the caller.
        return Single.defer(() -> mServiceGenerator.completeBooking(request));
    }

    @Override
    public Single<BookingResponse> getBooking(String bookingReference, String lastName) {
        // Both strings are forwarded exactly as given; no trimming, case change or null check
        // happens here.
        return Single.defer(() -> mServiceGenerator.getBooking(bookingReference, lastName));
    }

    @Override
    public Single<TickedBookingResponse> getTicketedBooking(BookingRequestBody request) {
        return Single.defer(() -> mServiceGenerator.getTicketedBooking(request));
    }

    @Override
    public Single<GetSeatMapResponse> getSeatMap(SeatMapRequestBody request) {
        return Single.defer(() -> mServiceGenerator.getSeatMap(request));
    }

    @Override
    public Single<AddSeatResponse> selectSeat(AddSeatRequestBody request) {
        // Nothing is stored after the call. Each subscription sends the request to the generator
        // again.
        return Single.defer(() -> mServiceGenerator.selectSeat(request));
    }

    @Override
    public Single<CheckInAvailableResponse> isCheckInAvailable(CheckInAvailableBody request) {
        return Single.defer(() -> mServiceGenerator.isCheckInAvailable(request));
    }

    @Override
    public Single<PassengerAvailableResponse> isPassengerCheckInAvailable(PassengerAvailableBody request) {
        return Single.defer(() -> mServiceGenerator.isPassengerCheckInAvailable(request));
    }

    @Override
    public Single<CheckInSeatResponse> getCheckInSeat(CheckInSeatBody request) {
        return Single.defer(() -> mServiceGenerator.getCheckInSeat(request));
    }

    @Override
    public Single<CheckInResponse> checkInPassenger(CheckInRequestBody request) {
        // No scheduler is chosen in this store, so the thread the work starts on is decided by the
        // generator or by whoever subscribes.
        return Single.defer(() -> mServiceGenerator.checkInPassenger(request));
    }

    @Override
    public Single<BoardingPassResponse> getBoardingPass(CheckInSeatBody request) {
        return Single.defer(() -> mServiceGenerator.getBoardingPass(request));
    }

    @Override
    public Single<RegisterDeviceResponse> registerUserDevice(Map<String, String> headerMap, DeviceRequestBody request) {
        // The header map and the body are both forwarded in the same call. Neither is copied, so
        // later changes to the map before subscription take effect.
        return Single.defer(() -> mServiceGenerator.registerUserDevice(headerMap, request));
    }

    @Override
    public Single<RegisterDeviceResponse> loginUser(LoginRequestBody request) {
        return Single.defer(() -> mServiceGenerator.loginUser(request));
    }

    @Override
    public Single<ComplaintResponse> sendComplaint(ComplaintRequestBody request) {
        return Single.defer(() -> mServiceGenerator.sendComplaint(request));
    }

    @Override
    public Single<ComplaintResponse> getAvailableSSR(SSRRequestBody request) {
        return Single.defer(() -> mServiceGenerator.getAvailableSSR(request));
    }

    @Override
    public Single<ComplaintResponse> addSSR(AddSSRRequestBody request) {
        return Single.defer(() -> mServiceGenerator.addSSR(request));
    }

    @Override
    public Single<BaseResponse<GetFlightResponse>> getAvailableFlights(Map<String, String> body) {
        return Single.defer(() -> mServiceGenerator.getAvailableFlights(body));
    }

    @Override
    public Single<BaseResponse<String>> changeFlight(String token, ChangeFlightRequestBody requestBody) {
        // The token is passed straight through. This store does not read it from TokenManager or
        // any other holder, so callers must supply a current value.
        return Single.defer(() -> mServiceGenerator.changeFlight(token, requestBody));
    }

    @Override
    public Single<BaseResponse<FlightPriceResponse>> changeFlightPrice(String token, ChangeFlightRequestBody requestBody) {
        return Single.defer(() -> mServiceGenerator.changeFlightPrice(token, requestBody));
    }

    @Override
    public Single<BaseResponse<RegisterFlierResponse>> frequentFlierRegistration(RegisterRequestBody requestBody) {
        // Like the other BaseResponse methods, the wrapper is returned as is, and callers inspect
        // its contents themselves.
        return Single.defer(() -> mServiceGenerator.frequentFlierRegistration(requestBody));
    }

    @Override
    public Single<BaseResponse<String>> frequentFlierUpdate(UpdateRequestBody requestBody) {
        return Single.defer(() -> mServiceGenerator.frequentFlierUpdate(requestBody));
    }

    @Override
    public Single<BaseResponse<FrequentFlierUser>> getDetailsByUsername(LoginRequestBody requestBody) {
        return Single.defer(() -> mServiceGenerator.getDetailsByUsername(requestBody));
    }

    @Override
    public Single<BaseResponse<String>> resetPassword(LoginRequestBody requestBody) {
        return Single.defer(() -> mServiceGenerator.resetPassword(requestBody));
    }

    @Override
    public Single<BaseResponse<List<FlightHistory>>> getFlightHistory(String username) {
        // The username goes to the generator unchanged; an empty or null string is not rejected at
        // this layer.
        return Single.defer(() -> mServiceGenerator.getFlightHistory(username));
    }

    @Override
    public Single<BaseResponse<String>> changeFlierPassword(PasswordRequestBody requestBody) {
        return Single.defer(() -> mServiceGenerator.changeFlierPassword(requestBody));
    }

    @Override
    public Single<BaseResponse<AvailableMilesResponse>> getAvailableMiles(MilesRequestBody requestBody) {
        // This method follows the same deferred pass-through as the others: a fresh generator call
        // for each subscription, with its result returned unwrapped by nothing here.
        return Single.defer(() -> mServiceGenerator.getAvailableMiles(requestBody));
    }
}
