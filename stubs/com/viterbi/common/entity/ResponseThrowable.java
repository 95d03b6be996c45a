// Stand-in for the viterbi framework's ResponseThrowable: the failure BaseObserver receives.
package com.viterbi.common.entity;

import com.viterbi.common.exception.ApiException;

public class ResponseThrowable extends ApiException {
    public ResponseThrowable(Throwable cause) {
        super(cause);
    }
}
