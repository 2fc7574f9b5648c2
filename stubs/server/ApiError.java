// Stand-in for the app's backend: a refusal of the server stand-in, answered as a non-200 code and the server's message.
package server;

public class ApiError extends RuntimeException {
    public static final int BAD_REQUEST = 400;
    public static final int UNAUTHORIZED = 401;
    public static final int NOT_FOUND = 404;

    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    public static ApiError badRequest(String message) {
        return new ApiError(BAD_REQUEST, message);
    }

    public static ApiError unauthorized() {
        return new ApiError(UNAUTHORIZED, "登录已失效，请重新登录");
    }

    public static ApiError notFound(String message) {
        return new ApiError(NOT_FOUND, message);
    }
}
