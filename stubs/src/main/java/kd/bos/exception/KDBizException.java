// Stand-in for the host platform's KDBizException: a business error shown to the user.
package kd.bos.exception;

public class KDBizException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public KDBizException(String message) {
        super(message);
    }

    /**
     * The message is the error code's pattern filled with the args.
     */
    public KDBizException(Throwable cause, ErrorCode errorCode, String... args) {
        super(String.format(errorCode.getMessage(), (Object[])args), cause);
    }
}
