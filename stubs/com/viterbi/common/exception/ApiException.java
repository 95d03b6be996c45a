// Stand-in for the viterbi framework's ApiException: a failed request, as handed to the callbacks.
package com.viterbi.common.exception;

public class ApiException extends Exception {
    public ApiException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
