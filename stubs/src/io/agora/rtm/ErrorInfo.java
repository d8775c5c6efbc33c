// Stand-in for Agora RTM 2's ErrorInfo (io.agora:agora-rtm, not served here): why an RTM call failed.
package io.agora.rtm;

public class ErrorInfo {
    private final RtmConstants.RtmErrorCode errorCode;
    private final String errorReason;
    private final String operation;

    public ErrorInfo(RtmConstants.RtmErrorCode errorCode, String errorReason, String operation) {
        this.errorCode = errorCode;
        this.errorReason = errorReason;
        this.operation = operation;
    }

    public ErrorInfo(int errorCode, String errorReason, String operation) {
        this(RtmConstants.RtmErrorCode.getEnum(errorCode), errorReason, operation);
    }

    public RtmConstants.RtmErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorReason() {
        return errorReason;
    }

    public String getOperation() {
        return operation;
    }

    @Override
    public String toString() {
        return "ErrorInfo {errorCode: " + errorCode + ", errorReason: " + errorReason + ", operation: " + operation + "}";
    }
}
