/*
 * Shows one boarding pass that arrives as a string extra. onCreate sets the layout, then the extra
 * is converted into an AirBoardingCard; its fields fill the text views and its barcode string is
 * drawn as a QR image. If the conversion yields null, an error dialog appears and closing it ends
 * the screen. The share button renders the pass view to a bitmap, writes it as a PNG in the cache,
 * and offers it to other apps through a FileProvider URI and a chooser.
 */
package com.belviza.app.airpeace.features.boardingpass;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidmads.library.qrgenearator.QRGEncoder;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.model.response.boardingpass.AirBoardingCard;
import com.belviza.app.airpeace.shared.base.BaseActivity;
import com.belviza.app.airpeace.shared.dialogs.AppSuccessErrorDialog;
import com.belviza.app.airpeace.utils.app.DataUtils;
import com.belviza.app.airpeace.utils.app.FlightDetailsUtils;
import com.belviza.app.airpeace.utils.app.ImageUtils;
import com.google.zxing.WriterException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

public class BoardingPassActivity extends BaseActivity {

  @BindView(R.id.qrCodeView)
  AppCompatImageView qrCodeView;
  @BindView(R.id.referenceTextView)
  AppCompatTextView referenceTextView;
  @BindView(R.id.boardTimeTextView)
  AppCompatTextView boardTimeTextView;
  @BindView(R.id.departureTimeTextView)
  AppCompatTextView departureTimeTextView;
  @BindView(R.id.departureDateTextView)
  AppCompatTextView departureDateTextView;
  @BindView(R.id.gateTextView)
  AppCompatTextView gateTextView;
  @BindView(R.id.flightTextView)
  AppCompatTextView flightTextView;
  @BindView(R.id.classTextView)
  AppCompatTextView classTextView;
  @BindView(R.id.seatTextView)
  AppCompatTextView seatTextView;
  @BindView(R.id.passengerNameTextView)
  AppCompatTextView passengerNameTextView;
  @BindView(R.id.arrivalCityTextView)
  AppCompatTextView arrivalCityTextView;
  @BindView(R.id.arrivalTextView)
  AppCompatTextView arrivalTextView;
  @BindView(R.id.departureCityTextView)
  AppCompatTextView departureCityTextView;
  @BindView(R.id.departureTextView)
  AppCompatTextView departureTextView;
  @BindView(R.id.boardingPassView)
  View boardingPassView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before fetchDataFromBundle runs, because fillViews writes into views
    // that come from it.
    setContentView(R.layout.activity_boarding_pass);

    fetchDataFromBundle();
  }

  private void fetchDataFromBundle() {
    // The pass is read from the extra under the key BOARDING_PASS_OBJECT. When the conversion
    // returns null, no view is filled and only the error dialog shows.
    AirBoardingCard airBoardingCard = DataUtils.stringToPass(
        getIntent().getStringExtra("BOARDING_PASS_OBJECT"));

    if (airBoardingCard == null) {
      showErrorDialog(getString(R.string.major_error_msg));
      return;
    }

    fillViews(airBoardingCard);
  }

  private void fillViews(AirBoardingCard airBoardingCard) {

    departureTextView.setText(airBoardingCard.getDepPortCode());
    departureCityTextView.setText(airBoardingCard.getDepCityName());
    // Dates and times are reformatted from the card's raw strings through FlightDetailsUtils,
    // using the named input and output patterns. Boarding time further down uses the same time
    // patterns as departure time.
    departureDateTextView.setText(FlightDetailsUtils
        .parseDateTime(airBoardingCard.getDepDate(), FlightDetailsUtils.flightDateInputFormat2,
            FlightDetailsUtils.flightDateOutputFormat));
    departureTimeTextView.setText(FlightDetailsUtils
        .parseDateTime(airBoardingCard.getDepTime(), FlightDetailsUtils.flightTimeInputFormat2,
            FlightDetailsUtils.flightTimeOutputFormat2));
    arrivalTextView.setText(airBoardingCard.getArrPortCode());
    arrivalCityTextView.setText(airBoardingCard.getArrCityName());
    passengerNameTextView.setText(airBoardingCard.getPassengerName());
    seatTextView.setText(airBoardingCard.getSeatName());
    classTextView.setText(airBoardingCard.getCabinClass());
    // The flight is shown as airline code and number joined by a hyphen; for example, code XY and
    // number 123 become XY-123.
    flightTextView.setText(
        String.format("%s-%s", airBoardingCard.getAirlineCode(), airBoardingCard.getFlightNumber()
        ));
    boardTimeTextView.setText(FlightDetailsUtils
        .parseDateTime(airBoardingCard.getBoardingTime(), FlightDetailsUtils.flightTimeInputFormat2,
            FlightDetailsUtils.flightTimeOutputFormat2));
    referenceTextView.setText(airBoardingCard.getPnrNumber());

    processImageData(airBoardingCard.getBarcode());
  }

  private void processImageData(String barCodeString) {
    WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);

    Display display = manager.getDefaultDisplay();

    Point point = new Point();
    display.getSize(point);

    int width = point.x;
    int height = point.y;
    // The QR side is three quarters of the shorter screen edge. For a 1080 by 1920 display the
    // shorter edge is 1080, and 1080 * 3 / 4 = 810 pixels; integer math drops any fraction.
    int smallerDimension = width < height ? width : height;
    smallerDimension = smallerDimension * 3 / 4;

    //Encode with a QR Code image
    QRGEncoder qrgEncoder = new QRGEncoder(barCodeString, null, "TEXT_TYPE",
        smallerDimension);
    try {
      // Getting QR-Code as Bitmap
      Bitmap bitmap = qrgEncoder.encodeAsBitmap();

      //Setting Bitmap to ImageView
      qrCodeView.setImageBitmap(bitmap);
    } catch (WriterException e) {
      // If encoding fails, the error is only logged and the image view keeps whatever it showed
      // before.
      Timber.e(e);
    }
  }

  private void showErrorDialog(String message) {
    AppSuccessErrorDialog errorDialog = new AppSuccessErrorDialog(this, "error", message);
    // Closing the dialog finishes the activity, since there is no pass to show.
    errorDialog.setOnCallbackResult(this::finish);
    errorDialog.showDialog();
  }

  @OnClick(R.id.back_button)
  void onBackButtonClicked() {
    onBackPressed();
  }

  @OnClick(R.id.share_button)
  void onShareButtonClicked() {
    shareImage(ImageUtils.setViewToBitmapImage(boardingPassView));
  }


  /**
   * Writes the bitmap to images/image.png under the cache directory, overwriting the file from any
   * earlier share. On an IO error it returns before any URI is built.
   */
  private void shareImage(Bitmap bitmap) {
    try {
      File file = new File(this.getCacheDir(), "images");
      file.mkdirs();

      FileOutputStream stream = new FileOutputStream(file + "/image.png");
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
      stream.close();
    } catch (IOException e) {
      e.printStackTrace();
      return;
    }

    // The URI is built for the same path that was just written. The authority string has to match
    // a FileProvider declared for the app, or getUriForFile throws.
    File imagePath = new File(this.getCacheDir(), "images");
    File newFile = new File(imagePath, "image.png");
    Uri contentUri = FileProvider.getUriForFile(this, "com.belviza.app.airpeace.fileprovider", newFile);

    if (contentUri != null) {
      shareImageUri(contentUri);
    }
  }

  private void shareImageUri(Uri uri){
    Intent shareIntent = new Intent();
    shareIntent.setAction(Intent.ACTION_SEND);
    // The read grant lets the receiving app open the content URI without any file access of its
    // own.
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    shareIntent.setDataAndType(uri, getContentResolver().getType(uri));
    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
    // setType clears the data set two lines above, so the image reaches the receiver through
    // EXTRA_STREAM with type image/png.
    shareIntent.setType("image/png");
    startActivity(Intent.createChooser(shareIntent, "Choose an app"));
  }


}
