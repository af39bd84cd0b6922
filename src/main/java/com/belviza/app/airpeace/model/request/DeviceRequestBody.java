/*
 * Device registration payload. Its type starts as "android", and its os starts as the platform
 * release string read from Build.VERSION.RELEASE when the object is created. mdi and deviceToken
 * stay null until set, and every field has a getter and setter, so the defaults can be replaced.
 */
package com.belviza.app.airpeace.model.request;

import android.os.Build;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceRequestBody {

    @Expose
    @SerializedName("type")
    private String type = "android";
    @Expose
    @SerializedName("mdi")
    private String mdi;
    @Expose
    @SerializedName("deviceToken")
    private String deviceToken;
    @Expose
    @SerializedName("os")
    private String os = Build.VERSION.RELEASE;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMdi() {
        return mdi;
    }

    public void setMdi(String mdi) {
        this.mdi = mdi;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }
}
