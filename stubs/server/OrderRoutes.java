// Stand-in for the app's backend: the order and payment paths (lists, details, cancel, refund, delete, pay, coupons) of the server stand-in.
package server;

final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register() {
    }
}
