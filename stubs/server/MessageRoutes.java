// Stand-in for the app's backend: the main screen's own paths (unread messages, message list) of the server stand-in.
package server;

final class MessageRoutes {

    private MessageRoutes() {
    }

    static void register() {
    }
}
