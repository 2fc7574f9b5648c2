// Stand-in for the payment providers' own side (Alipay, WeChat Pay, UnionPay), which can't be had: whether a payment goes through (never, unless a test says so) and the provider's notice of a paid trade to the merchant's server.
package payprovider;

import com.welrofen.network.ApiEndpoints;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The payment SDK stand-ins ask here whether to answer "paid". They answer "not paid" unless a
 * test has called {@link #answerPaid(boolean)}; a paid answer first sends the provider's notice
 * of the trade to the merchant's notify address, as the real providers do, so the server records
 * the payment.
 */
public final class PayProvider {

    private static volatile boolean paid;

    private PayProvider() {
    }

    /** For tests only: makes the payment stand-ins answer "paid" (true) or "not paid" (false). */
    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    public static boolean answersPaid() {
        return paid;
    }

    /** The notify address the merchant registered with the providers. */
    public static String merchantNotifyUrl() {
        return ApiEndpoints.serverUrl() + "flight/AirTicket/pay/notify";
    }

    /** Tells the merchant's server that the trade is paid; true when it took the notice. */
    public static boolean notifyPaid(final String notifyUrl, final String tradeNo) {
        final boolean[] taken = new boolean[1];
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The notice goes out as a GET with two unsigned query parameters, while the
                    // real providers post signed notices.
                    URL url = new URL(notifyUrl + "?tradeNo=" + URLEncoder.encode(tradeNo, "UTF-8") + "&trade_status=SUCCESS");
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    try (InputStream in = connection.getInputStream()) {
                        StringBuilder body = new StringBuilder();
                        int c;
                        while ((c = in.read()) != -1) {
                            body.append((char) c);
                        }
                        taken[0] = connection.getResponseCode() == 200 && body.indexOf("\"code\":200") >= 0;
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    taken[0] = false;
                }
            }
        });
        thread.start();
        try {
            thread.join(15000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return taken[0];
    }
}
