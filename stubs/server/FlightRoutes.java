// Stand-in for the app's backend: the flight paths (cities, search, detail, passengers, booking) of the server stand-in.
package server;

final class FlightRoutes {

    private FlightRoutes() {
    }

    static void register() {
    }
}
