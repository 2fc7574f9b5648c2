// Stand-in for the app's backend: the answer of a handler of the server stand-in.
package server;

/** A successful answer: the message and the payload that go into the envelope, or a stored file. */
public final class Reply {
    final String message;
    final Object data;
    /** The envelope's code, or null for the service's success code. */
    final Integer code;
    /** A file answered as it is, outside the envelope (see file). */
    String contentType;
    byte[] bytes;

    private Reply(String message, Object data) {
        this(null, message, data);
    }

    private Reply(Integer code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /** The bytes of a stored file, answered as they are with their content type. */
    public static Reply file(String contentType, byte[] bytes) {
        Reply reply = new Reply(null, null);
        reply.contentType = contentType;
        reply.bytes = bytes;
        return reply;
    }

    public static Reply ok(Object data) {
        return new Reply("成功", data);
    }

    public static Reply ok(String message, Object data) {
        return new Reply(message, data);
    }

    /** A success answered with another code than the service's, for paths whose readers count that one. */
    public static Reply okWithCode(int code, Object data) {
        return new Reply(code, "成功", data);
    }
}
