// Stand-in for the app's backend: the answer of a handler of the server stand-in.
package server;

/** A successful answer: the message and the payload that go into the envelope. */
public final class Reply {
    final String message;
    final Object data;

    private Reply(String message, Object data) {
        this.message = message;
        this.data = data;
    }

    public static Reply ok(Object data) {
        return new Reply("成功", data);
    }

    public static Reply ok(String message, Object data) {
        return new Reply(message, data);
    }
}
