/*
 * Lets a custom panel and the soft keyboard take turns in the same space below a RecyclerView
 * list. The Builder gathers the views, sets the window to resize for the keyboard and start with
 * it hidden, then the constructor attaches the listeners. A debounced toggle tap picks one of
 * three fade transitions, and a press on the list closes whichever of panel or keyboard is up.
 * While panel and keyboard swap, the list's height is pinned, and its weight is restored when the
 * fade ends.
 */
package org.dorvotra.panel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import org.dorvotra.panel.keyboard.KeyboardUtils;

/**
 * Manages an input bar: an EditText, a toggle button and a panel that takes the place of the soft keyboard.
 */
public class InputPanelController {

    private static final String TAG = InputPanelController.class.getSimpleName();
    private RecyclerView recyclerView;
    private View panel;
    private InputMethodManager inputMethodManager;
    private Activity activity;
    private EditText editText;
    private View toggleButton;

    /**
     * build() has already fetched the InputMethodManager. Every view must be set, since
     * setupListeners calls methods on editText, recyclerView and toggleButton right away.
     */
    public InputPanelController(Builder builder) {
        activity = builder.activity;
        recyclerView = builder.recyclerView;
        panel = builder.panel;
        editText = builder.editText;
        toggleButton = builder.toggleButton;
        inputMethodManager = builder.inputMethodManager;
        setupListeners();
    }

    private void setupListeners() {
        editText.requestFocus();

        editText.setOnTouchListener(new DebouncedTouchListener() {
            @Override
            public void onDebouncedClick() {
                // A tap on the field while the panel is up swaps it back for the keyboard; the
                // listener returns false, so the field still gets the touch.
                if (panel.isShown()) {
                    hidePanelAndShowKeyboard();
                }
            }
        });

        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Keep recyclerView scrolled to the last item when it gets shorter
                if (bottom < oldBottom) {
                    // Posting defers the scroll until the current layout pass is over, so it works
                    // with the list's new, shorter size.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollToBottom();
                        }
                    });
                }
            }
        });

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Only the press is handled. Returning true consumes it, so that tap only closes
                // the panel; closing the keyboard returns false, so the same touch can still
                // scroll the list.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (panel.isShown()) {
                        hidePanel();
                        return true;
                    }
                    if (KeyboardUtils.isKeyboardShown(activity)) {
                        hideKeyboard();
                    }
                }
                return false;
            }
        });

        DebouncedTouchListener touchListener = new DebouncedTouchListener() {
            @Override
            public void onDebouncedClick() {
                if (panel.isShown()) {
                    hidePanelAndShowKeyboard();
                    return;
                }

                // With the keyboard up, the panel takes its exact place while the list is frozen;
                // without it, the panel simply appears and the list shrinks.
                if (KeyboardUtils.isKeyboardShown(activity)) {
                    showPanelAndResizeList();
                } else {
                    showPanel();
                }
            }
        };
        toggleButton.setTag(touchListener);
        toggleButton.setOnTouchListener(touchListener);
    }

    private void showPanelAndResizeList() {
        panel.setVisibility(View.VISIBLE);
        // Sizing the panel to the keyboard height lets the two swap without changing the list's
        // space.
        panel.getLayoutParams().height = KeyboardUtils.getKeyboardHeight(activity);

        // Show panel, hide keyboard, restore recyclerView weight after animation finishes
        ObjectAnimator showAnimator = ObjectAnimator.ofFloat(panel, "alpha", 0, 1);
        showAnimator.setDuration(150);
        showAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Freezing must come before the keyboard goes: under adjust-resize the window
                // grows as it closes, and the list would jump while the panel fades in.
                freezeListHeight();
                hideKeyboard();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                restoreListWeight();
            }
        });
        showAnimator.start();
    }

    private void hidePanelAndShowKeyboard() {
        // Hide panel, show keyboard, restore recyclerView weight after animation finishes
        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(panel, "alpha", 1, 0);
        hideAnimator.setDuration(150);
        hideAnimator.setInterpolator(new AccelerateInterpolator());
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Same pinning in reverse: the opening keyboard shrinks the window while the panel
                // is still fading out, and the list keeps its height until the panel is gone.
                freezeListHeight();
                showKeyboard();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                panel.setVisibility(View.GONE);
                restoreListWeight();
            }
        });
        hideAnimator.start();
    }

    private void showPanel() {
        panel.setVisibility(View.VISIBLE);
        panel.getLayoutParams().height = KeyboardUtils.getKeyboardHeight(activity);

        // No freezing here: the keyboard is not up, so the list may shrink for the panel, and the
        // layout listener then scrolls it to the last item.
        ObjectAnimator showAnimator = ObjectAnimator.ofFloat(panel, "alpha", 0, 1);
        showAnimator.setDuration(150);
        showAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                hideKeyboard();
            }
        });
        showAnimator.start();
    }

    private void hidePanel() {
        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(panel, "alpha", 1, 0);
        hideAnimator.setDuration(150);
        hideAnimator.setInterpolator(new AccelerateInterpolator());
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The panel stays in the layout until this point, so isShown is still true during
                // the fade.
                panel.setVisibility(View.GONE);
            }
        });
        hideAnimator.start();
    }

    private void hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private void scrollToBottom() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The layout manager must be a LinearLayoutManager or the cast throws. The target is the
        // last adapter position, e.g. 20 items gives position 19.
        linearLayoutManager.scrollToPositionWithOffset(recyclerView.getAdapter().getItemCount() - 1, 0);
    }

    private void showKeyboard() {
        // Focus comes first because showSoftInput acts on the view that has input focus.
        editText.requestFocus();
        inputMethodManager.showSoftInput(editText, 0);
    }

    private void freezeListHeight() {
        // Pins the list at its current pixel height with weight 0, so window resizes stop changing
        // it; the parent must be a LinearLayout. The change applies on the next layout pass.
        LinearLayout.LayoutParams recycleViewLayoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        recycleViewLayoutParams.height = recyclerView.getHeight();
        recycleViewLayoutParams.weight = 0;
    }

    private void restoreListWeight() {
        LinearLayout.LayoutParams recycleViewLayoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // Only the weight is reset; the pixel height set by freezeListHeight stays in the params.
        recycleViewLayoutParams.weight = 1;
    }

    /**
     * Returns true when a hide was started. isShown is false if the panel or any ancestor is not
     * visible.
     */
    public boolean hidePanelIfShown() {
        if (panel.isShown()) {
            hidePanel();
            return true;
        }
        return false;
    }

    public static class Builder {
        private Activity activity;
        private RecyclerView recyclerView;
        private View panel;
        private EditText editText;
        private View toggleButton;
        private InputMethodManager inputMethodManager;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Adjust-resize makes the window shrink when the keyboard opens, which the list's resizing
         * and freezing rely on; always-hidden keeps the keyboard down when the window gains focus.
         */
        private void configureWindow() {
            inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            Window window = activity.getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        public Builder setToggleButton(View toggleButton) {
            this.toggleButton = toggleButton;
            return this;
        }

        public Builder setEditText(EditText editText) {
            this.editText = editText;
            return this;
        }

        public Builder setPanel(View panel) {
            this.panel = panel;
            return this;
        }

        public Builder setRecyclerView(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            return this;
        }

        public InputPanelController build() {
            // Runs first so the InputMethodManager exists before the constructor copies it.
            configureWindow();
            return new InputPanelController(this);
        }
    }
}
