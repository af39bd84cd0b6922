package com.belviza.app.airpeace.model.app;

/**
 * The JSON the card payment screen returns under "response". Only the transaction's txRef is
 * read: it is the reference the payment was started with. Other keys are ignored by Gson.
 */
public class RaveTransaction {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String txRef;

        public String getTxRef() {
            return txRef;
        }
    }
}
