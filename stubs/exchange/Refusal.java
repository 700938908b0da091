package exchange;

/**
 * Part of the exchange stand-in (see Exchange): a request the exchange refuses. It answers with the
 * envelope {code, msg, data} and the HTTP status given (200 unless the session is missing).
 */
public class Refusal extends RuntimeException {

    public final int code;
    public final int status;
    public final Object data;

    public Refusal(int code, String msg) {
        this(code, msg, 200, null);
    }

    public Refusal(int code, String msg, int status, Object data) {
        super(msg);
        this.code = code;
        this.status = status;
        this.data = data;
    }

    /** No session token at all: refused in the envelope, the request goes no further. */
    public static Refusal notLoggedIn() {
        return new Refusal(401, "Please log in");
    }

    /** A session that ended (logged out, kicked out): HTTP 401, which sends the app to login. */
    public static Refusal sessionEnded() {
        return new Refusal(401, "Your session has ended, please log in again", 401, null);
    }
}
