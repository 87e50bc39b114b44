/*
 * Starts DemoActivity and reads the wheel's rows by drawing it onto a canvas that records each
 * drawText call. It then drags the wheel up by three rows and checks the last log entry under the
 * wheel's tag.
 */
package com.ralrivel;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ralrivel.view.fragment.activity.DemoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** DemoActivity: the wheel shows "数据: 0" … and a drag to another row logs that row's index. */
public class DemoActivityTest extends AppTestCase {

    @Test
    public void wheelShowsItemsAndLogsSelection() {
        DemoActivity demo = start(DemoActivity.class);
        View wheel = demo.findViewById(R.id.loopView);
        assertEquals(List.of("数据: 0", "数据: 1", "数据: 2", "数据: 3", "数据: 4"), drawnTexts(wheel));

        // Three rows of 40 dp each, scaled to pixels; at density 1.0 that is 120 px, at 2.0 it is
        // 240 px. Moving the finger up by this distance should turn the wheel from index 0 to
        // index 3.
        float rows = 3 * 40 * demo.getResources().getDisplayMetrics().density;
        float y = wheel.getHeight() / 2f;
        touch(wheel, MotionEvent.ACTION_DOWN, y);
        touch(wheel, MotionEvent.ACTION_MOVE, y - rows);
        touch(wheel, MotionEvent.ACTION_UP, y - rows);
        // Only the newest entry is checked, so earlier entries under the same tag don't matter.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("数据:");
        assertEquals("3", logs.get(logs.size() - 1).msg);
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Every event has the same down and event time and the view's horizontal centre; only y
        // changes between them.
        MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The texts the view draws, in drawing order. */
    private static List<String> drawnTexts(View view) {
        List<String> texts = new ArrayList<>();
        // The bitmap takes the laid-out size of the view, so the view must already have a nonzero
        // width and height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Only this four-argument drawText overload is recorded; text drawn through any other
        // overload would not show up in the list.
        view.draw(new Canvas(bitmap) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }
}
