package com.caltelio.view.activity;

import static testsupport.Screens.withText;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

import testsupport.Backend;

/** Finds what the project-support screens show: a view by its text, a list row, the latest dialog. */
public final class Shown {

    private Shown() {
    }


    /** Clicks the view as a user would, one tap at a time (ButterKnife ignores a second tap in the same frame). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest dialog, once it shows; fails after ten seconds. */
    public static Dialog dialog() {
        Backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the view with that text in the latest dialog. */
    public static void tapInDialog(String text) {
        View view = withText(dialog().getWindow().getDecorView(), text);
        assertNotNull(text, view);
        tap(view);
    }

    /** The row at that position, once the list holds it, laid out. */
    public static View row(RecyclerView list, int position) {
        Backend.until(() -> {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Each range that the list's adapter announces as inserted from now on, as {start, count}. */
    public static List<int[]> insertions(RecyclerView list) {
        List<int[]> seen = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                seen.add(new int[] {start, count});
            }
        });
        return seen;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static JSONObject json(BackendServer.Received request) {
        try {
            return new JSONObject(request.body);
        } catch (JSONException e) {
            throw new AssertionError(request.body, e);
        }
    }

    /** The body of the latest request to path, once one came. */
    public static JSONObject last(BackendServer backend, String path) {
        Backend.until(() -> !backend.received(path).isEmpty());
        List<BackendServer.Received> all = backend.received(path);
        return json(all.get(all.size() - 1));
    }
}
