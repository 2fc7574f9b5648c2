// Stand-in for AutoLinkTextView's AutoLinkOnClickListener (com.github.armcha:AutoLinkTextView, not served), in the package the code uses: onAutoLinkTextClick(mode, text) is told which link was tapped.
package autolinklibrary;

public interface AutoLinkOnClickListener {

    void onAutoLinkTextClick(AutoLinkMode mode, String matchedText);
}
