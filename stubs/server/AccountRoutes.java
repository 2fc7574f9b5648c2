// Stand-in for the app's backend: the my tab's paths (settings, feedback, profile picture, wallet) of the server stand-in.
package server;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register() {
    }
}
