// Stand-in for the PickerView source drop (package com.pickerview, not published): up to three linked option columns on NumberPicker wheels; keeps the options and the current indices.
package com.pickerview;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelOptions {

    private final LinearLayout view;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private ArrayList<String> options1 = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2;
    private ArrayList<ArrayList<ArrayList<String>>> options3;
    private boolean linkage;
    private int visibleItems = 5;
    private float textSize;

    public WheelOptions(Context context) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            wheel.setVisibility(View.GONE);
            view.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            wheels[i] = wheel;
        }
        wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) {
                    fillLinked(newVal, 0, 0);
                }
            }
        });
        wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) {
                    fillLinked(wheels[0].getValue(), newVal, 0);
                }
            }
        });
    }

    public View getView() {
        return view;
    }

    public void setVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems;
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        if (Build.VERSION.SDK_INT >= 29) {
            for (NumberPicker wheel : wheels) {
                wheel.setTextSize(textSize);
            }
        }
    }

    public float getTextSize() {
        return textSize;
    }

    public void setPicker(ArrayList<String> options1, ArrayList<ArrayList<String>> options2,
                          ArrayList<ArrayList<ArrayList<String>>> options3, boolean linkage) {
        this.options1 = options1 == null ? new ArrayList<String>() : options1;
        this.options2 = options2;
        this.options3 = options3;
        this.linkage = linkage;
        fill(wheels[0], this.options1, 0);
        if (linkage) {
            fillLinked(0, 0, 0);
        } else {
            fill(wheels[1], options2 == null || options2.isEmpty() ? null : options2.get(0), 0);
            fill(wheels[2], options3 == null || options3.isEmpty() || options3.get(0).isEmpty() ? null : options3.get(0).get(0), 0);
        }
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        fill(wheels[0], options1, option1);
        if (linkage) {
            fillLinked(wheels[0].getValue(), option2, option3);
        } else {
            setValue(wheels[1], option2);
            setValue(wheels[2], option3);
        }
    }

    public int[] getCurrentItems() {
        int[] items = new int[3];
        for (int i = 0; i < wheels.length; i++) {
            items[i] = wheels[i].getVisibility() == View.VISIBLE ? wheels[i].getValue() : 0;
        }
        return items;
    }

    private void fillLinked(int option1, int option2, int option3) {
        List<String> second = options2 != null && option1 < options2.size() ? options2.get(option1) : null;
        fill(wheels[1], second, option2);
        List<String> third = null;
        if (options3 != null && option1 < options3.size()) {
            List<ArrayList<String>> thirdGroup = options3.get(option1);
            int index = wheels[1].getValue();
            third = index < thirdGroup.size() ? thirdGroup.get(index) : null;
        }
        fill(wheels[2], third, option3);
    }

    private static void fill(NumberPicker wheel, List<String> values, int selected) {
        if (values == null || values.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return;
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.size() - 1);
        wheel.setDisplayedValues(values.toArray(new String[0]));
        wheel.setVisibility(View.VISIBLE);
        setValue(wheel, selected);
    }

    private static void setValue(NumberPicker wheel, int value) {
        wheel.setValue(Math.max(wheel.getMinValue(), Math.min(wheel.getMaxValue(), value)));
    }
}
