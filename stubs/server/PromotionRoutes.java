// Stand-in for the app's backend: the partner programme paths (apply, income, transactions, customers, withdrawals) of the server stand-in.
package server;

final class PromotionRoutes {

    private PromotionRoutes() {
    }

    static void register() {
    }
}
