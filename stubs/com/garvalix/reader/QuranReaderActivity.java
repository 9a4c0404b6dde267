// Stand-in for the Quran reader (com.garvalix.reader.QuranReaderActivity and the reader library it
// belongs to: pages, translations, audio, bookmarks), which is not in the tree and can't be had.
// A plain screen that says so; it keeps the "ads" module it was started with.
package com.garvalix.reader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdModule;

public class QuranReaderActivity extends AppCompatActivity {

    public static void start(Context context, AdModule ads) {
        Intent intent = new Intent(context, QuranReaderActivity.class);
        intent.putExtra("ads", ads);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setText("Quran reader");
        title.setTextSize(24);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView text = new TextView(this);
        text.setText("Stand-in screen: the Quran reader (com.garvalix.reader) is not part of this build.");
        text.setTextSize(16);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, pad, 0, 0);
        root.addView(text);

        setContentView(root);
    }
}
