// RxHttp stand-in (the library is not served): a failure read as a code and a message.
package rxhttp.wrapper.entity;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

/**
 * The envelope's code and msg for a ParseException, the status for an HTTP error, else -1 and the
 * throwable's own message (its class name when it has none).
 */
public class ErrorInfo {
    private int errorCode = -1;
    private String errorMsg;
    private final Throwable throwable;

    public ErrorInfo(Throwable throwable) {
        this.throwable = throwable;
        if (throwable instanceof ParseException) {
            try {
                errorCode = Integer.parseInt(((ParseException) throwable).getErrorCode());
            } catch (NumberFormatException e) {
                errorCode = -1;
            }
        } else if (throwable instanceof HttpStatusCodeException) {
            errorCode = ((HttpStatusCodeException) throwable).getStatusCode();
        }
        errorMsg = throwable == null ? null : throwable.getMessage();
        if (errorMsg == null && throwable != null && !(throwable instanceof ParseException)) {
            errorMsg = throwable.getClass().getSimpleName();
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
