// Stand-in for the app's backend: one handler of the server stand-in, for one path.
package server;

/** Does the work of one path on the store; throws ApiError to refuse the call. */
public interface Route {
    Reply handle(Request request, Store store);
}
