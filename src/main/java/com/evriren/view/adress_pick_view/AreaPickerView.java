package com.evriren.view.adress_pick_view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/**
 * 地区选择: province, city and district wheels at the bottom of the screen, each following the
 * one before. "确定" returns the chosen indexes: three, or two when the city has no districts.
 */
public class AreaPickerView extends Dialog {

    private final List<AddressBean> addressBeans;
    private NumberPicker provincePicker;
    private NumberPicker cityPicker;
    private NumberPicker areaPicker;
    private AreaPickerViewCallback callback;

    public interface AreaPickerViewCallback {
        void callback(int... value);
    }

    public AreaPickerView(Context context, int themeResId, List<AddressBean> addressBeans) {
        super(context, themeResId);
        this.addressBeans = addressBeans;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildContent(context));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        fillProvinces();
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Turns the wheels to the given indexes (as a callback gave them); null or out of range
     * indexes are left at the first entry.
     */
    public void setSelect(int... indexes) {
        int province = indexes != null && indexes.length > 0 ? indexes[0] : 0;
        int city = indexes != null && indexes.length > 1 ? indexes[1] : 0;
        int area = indexes != null && indexes.length > 2 ? indexes[2] : 0;
        if (province >= provincePicker.getMinValue() && province <= provincePicker.getMaxValue()) {
            provincePicker.setValue(province);
        }
        fillCities();
        if (city >= cityPicker.getMinValue() && city <= cityPicker.getMaxValue()) {
            cityPicker.setValue(city);
        }
        fillAreas();
        if (area >= areaPicker.getMinValue() && area <= areaPicker.getMaxValue()) {
            areaPicker.setValue(area);
        }
    }

    private View buildContent(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barButton(context, "取消", "#999999", density);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = new TextView(context);
        title.setText("选择地区");
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView ok = barButton(context, "确定", "#1E82D2", density);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        provincePicker = wheel(context);
        cityPicker = wheel(context);
        areaPicker = wheel(context);
        wheels.addView(provincePicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(cityPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(areaPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities();
                fillAreas();
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillAreas();
            }
        });
        return root;
    }

    private static TextView barButton(Context context, String text, String color, float density) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.parseColor(color));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        button.setPadding(padding, 0, padding, 0);
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    private static NumberPicker wheel(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        return picker;
    }

    private void fillProvinces() {
        String[] names = new String[addressBeans == null ? 0 : addressBeans.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = addressBeans.get(i).getName();
        }
        setValues(provincePicker, names);
        fillCities();
        fillAreas();
    }

    private void fillCities() {
        List<AddressBean.CityBean> cities = currentCities();
        String[] names = new String[cities == null ? 0 : cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        setValues(cityPicker, names);
    }

    private void fillAreas() {
        List<AddressBean.AreaBean> areas = currentAreas();
        String[] names = new String[areas == null ? 0 : areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).getName();
        }
        setValues(areaPicker, names);
        areaPicker.setVisibility(names.length == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    private List<AddressBean.CityBean> currentCities() {
        if (addressBeans == null || addressBeans.isEmpty()) {
            return null;
        }
        return addressBeans.get(provincePicker.getValue()).getChild();
    }

    private List<AddressBean.AreaBean> currentAreas() {
        List<AddressBean.CityBean> cities = currentCities();
        if (cities == null || cities.isEmpty()) {
            return null;
        }
        return cities.get(cityPicker.getValue()).getChildren();
    }

    /**
     * Shows the names on the wheel, back at the first one; an empty wheel shows nothing.
     */
    private static void setValues(NumberPicker picker, String[] names) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setValue(0);
        if (names.length == 0) {
            picker.setMaxValue(0);
            picker.setDisplayedValues(new String[]{""});
            picker.setEnabled(false);
        } else {
            picker.setMaxValue(names.length - 1);
            picker.setDisplayedValues(names);
            picker.setEnabled(true);
        }
    }

    private void confirm() {
        List<AddressBean.CityBean> cities = currentCities();
        if (cities == null || cities.isEmpty()) {
            dismiss();
            return;
        }
        List<AddressBean.AreaBean> areas = currentAreas();
        dismiss();
        if (callback == null) {
            return;
        }
        if (areas == null || areas.isEmpty()) {
            callback.callback(provincePicker.getValue(), cityPicker.getValue());
        } else {
            callback.callback(provincePicker.getValue(), cityPicker.getValue(), areaPicker.getValue());
        }
    }
}
