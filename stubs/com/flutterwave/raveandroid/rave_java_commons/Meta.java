package com.flutterwave.raveandroid.rave_java_commons;

/**
 * Stand-in for the Flutterwave Rave Android SDK (a payment service that can't be had here): one
 * name/value entry sent along with a payment.
 */
public class Meta {
    private final String metaname;
    private final String metavalue;

    public Meta(String metaname, String metavalue) {
        this.metaname = metaname;
        this.metavalue = metavalue;
    }

    @Override
    public String toString() {
        return metaname + "=" + metavalue;
    }
}
