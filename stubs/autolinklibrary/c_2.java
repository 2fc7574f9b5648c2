// Stand-in for AutoLinkTextView's AutoLinkOnClickListener (com.github.armcha:AutoLinkTextView, not served), under the short name and package the code uses: a(mode, text) is told which link was tapped.
package autolinklibrary;

public interface c_2 {

    void a(b_2 mode, String matchedText);
}
