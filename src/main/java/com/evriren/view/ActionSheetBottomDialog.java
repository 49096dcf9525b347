package com.evriren.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部操作菜单: a sheet at the bottom of the screen with the added items and a cancel row.
 * Tapping an item closes the sheet and calls its listener with the item's number, from 1.
 */
public class ActionSheetBottomDialog {

    private final Context context;
    private final List<SheetItem> items = new ArrayList<>();
    private String cancelText = "取消";
    private Dialog dialog;

    public enum SheetItemColor {
        Blue("#037BFF");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }

        String getColor() {
            return color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public ActionSheetBottomDialog(Context context) {
        this.context = context;
    }

    /**
     * Creates the sheet's dialog; returns this sheet.
     */
    public ActionSheetBottomDialog builder() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return this;
    }

    /**
     * Adds an item; a null colour draws it in the default dark text.
     */
    public ActionSheetBottomDialog addSheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
        items.add(new SheetItem(text, color, listener));
        return this;
    }

    public ActionSheetBottomDialog setCancleContent(String text) {
        cancelText = text;
        return this;
    }

    public void show() {
        if (dialog == null) {
            builder();
        }
        dialog.setContentView(buildContent());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private View buildContent() {
        float density = context.getResources().getDisplayMetrics().density;
        int margin = (int) (10 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(margin, 0, margin, margin);

        LinearLayout itemList = new LinearLayout(context);
        itemList.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.size(); i++) {
            final SheetItem item = items.get(i);
            final int which = i + 1;
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#E5E5E5"));
                itemList.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        Math.max(1, (int) (0.5f * density))));
            }
            TextView row = createRow(item.text, item.color == null ? "#333333" : item.color.getColor(), density);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (item.listener != null) {
                        item.listener.onClick(which);
                    }
                }
            });
            itemList.addView(row);
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.setBackground(rounded(Color.WHITE, density));
        scrollView.addView(itemList);
        int maxHeight = context.getResources().getDisplayMetrics().heightPixels / 2;
        int itemsHeight = items.size() * (int) (50 * density);
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                itemsHeight > maxHeight ? maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = createRow(cancelText, "#037BFF", density);
        cancel.setBackground(rounded(Color.WHITE, density));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = margin;
        root.addView(cancel, cancelParams);
        return root;
    }

    private TextView createRow(String text, String color, float density) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        row.setTextColor(Color.parseColor(color));
        row.setMinHeight((int) (50 * density));
        StateListDrawable pressed = new StateListDrawable();
        pressed.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#F2F2F2")));
        row.setBackground(pressed);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private static GradientDrawable rounded(int color, float density) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(10 * density);
        return drawable;
    }

    private static class SheetItem {
        final String text;
        final SheetItemColor color;
        final OnSheetItemClickListener listener;

        SheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
            this.text = text;
            this.color = color;
            this.listener = listener;
        }
    }
}
