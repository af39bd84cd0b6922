/*
 * Wraps one LoginRequestBody under the JSON key "fqtvMemberloginDetail"; the reference is final
 * and set only by the constructor.
 */
package com.belviza.app.airpeace.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MilesRequestBody {

    @Expose
    @SerializedName("fqtvMemberloginDetail")
    private final LoginRequestBody memberLoginDetail;

    public MilesRequestBody(LoginRequestBody memberLoginDetail) {
        this.memberLoginDetail = memberLoginDetail;
    }
}
