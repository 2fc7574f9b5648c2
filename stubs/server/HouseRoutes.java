// Stand-in for the app's backend: the house paths (rent search, detail, booking, records, houses for sale, branch offices) of the server stand-in.
package server;

final class HouseRoutes {

    private HouseRoutes() {
    }

    static void register() {
    }
}
