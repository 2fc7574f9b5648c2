// Stand-in for AutoLinkTextView's AutoLinkMode (com.github.armcha:AutoLinkTextView, not served), in the package the code uses: the kinds of link the view can mark.
package autolinklibrary;

public enum AutoLinkMode {
    MODE_URL,
    MODE_CUSTOM,
    MODE_PHONE,
    MODE_EMAIL,
    MODE_MENTION
}
