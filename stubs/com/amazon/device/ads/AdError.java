// Stand-in for the Amazon Mobile Ads SDK, which no registry here serves.
package com.amazon.device.ads;

/** Why a load failed. */
public final class AdError {
    public enum ErrorCode {
        REQUEST_ERROR
    }

    private final ErrorCode code;
    private final String message;

    AdError(ErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public ErrorCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
