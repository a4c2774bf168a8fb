/*
 * A goods search entry screen. It reads an int "tag" extra from the launching intent and looks up
 * the filter box, the search text and the back image. Tapping search passes the trimmed text to
 * SearchGoodsActivity and closes this screen, and back simply closes it. No presenter backs the
 * screen, and its data-binding callbacks do nothing.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;

/*
 * 搜索goods
 * */

public class SearchMainActivity extends BaseFrameActivity {
    private EditText edit_filter;
    private TextView tv_search;
    private ImageView img_back;
    /**
     * The tag from the launching intent, or 0 when the caller passed none.
     */
    private int ENTER_TAG;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_agent;
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used for this screen.
        return null;
    }

    @Override
    public void bindDataToView(Object o) {

    }

    @Override
    public void bindMoreDataToView(Object o) {

    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        ENTER_TAG = getIntent().getIntExtra("tag", 0);
        edit_filter = (EditText) findViewById(R.id.edit_filter);
        tv_search = (TextView) findViewById(R.id.tv_search);
        img_back = (ImageView) findViewById(R.id.img_back);
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Even an empty keyword is forwarded. This screen then finishes, so it is no
                // longer on the back stack.
                String name = edit_filter.getText().toString().trim();
                SearchGoodsActivity.starActivity(SearchMainActivity.this, name);
                SearchMainActivity.this.finish();
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchMainActivity.this.finish();
            }
        });
    }

    /**
     * Starts the screen with the tag stored under the "tag" extra that initChildView reads.
     */
    public static void starActivity(Context context, int tag) {
        Intent intent = new Intent(context, SearchMainActivity.class);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }
}
