// Stand-in for the app's backend: the airport transfer paths (airports, places, price, car orders) of the server stand-in.
package server;

final class TransferRoutes {

    private TransferRoutes() {
    }

    static void register() {
    }
}
