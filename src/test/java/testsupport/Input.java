package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** Input as a user gives it. */
public final class Input {

    private Input() {
    }

    /** Drags a finger across the 3x3 points (numbered 1-9, row by row) of a gesture lock view. */
    public static void drawPattern(View lock, int... points) {
        int size = Math.min(lock.getWidth() - lock.getPaddingLeft() - lock.getPaddingRight(),
                lock.getHeight() - lock.getPaddingTop() - lock.getPaddingBottom());
        int cell = size / 3;
        int left = lock.getPaddingLeft() + (lock.getWidth() - lock.getPaddingLeft() - lock.getPaddingRight() - cell * 3) / 2;
        int top = lock.getPaddingTop() + (lock.getHeight() - lock.getPaddingTop() - lock.getPaddingBottom() - cell * 3) / 2;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int p = points[i] - 1;
            float x = left + (p % 3) * cell + cell / 2f;
            float y = top + (p / 3) * cell + cell / 2f;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            lock.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, action, x, y, 0));
            if (i == points.length - 1) {
                lock.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20 + 10, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger dragged from low on the list to high up. */
    public static void dragUp(View view) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float from = view.getHeight() * 0.8f;
        float to = view.getHeight() * 0.2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, x, (from + to) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, x, to, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x, to, 0));
    }
}
