/*
 * Fills a LoopView wheel with fifty labels numbered 0 to 49 and logs the index each time the wheel
 * selects an item. The list is complete before setItems is called, so the wheel starts with every
 * entry.
 */
package com.ralrivel.view.fragment.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrivel.R;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class DemoActivity extends AppCompatActivity {
    private LoopView loopView;
    private List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        loopView = findViewById(R.id.loopView);
        for (int i = 0; i < 50; i++) {
            list.add("数据: " + i);
        }
        loopView.setItems(list);

        // 滚动监听
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Only the selected index is logged; the label itself is not read.
                Log.i("数据:", "" + index);
            }
        });
    }
}
