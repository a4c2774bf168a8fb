/*
 * Lets the user type an order note and returns it to the caller that started this screen for a
 * result. startSelfActivity launches it with request code 11. Tapping the header's "完成" text puts
 * the typed text in the "note" extra, sets RESULT_OK and finishes. The soft keyboard is hidden
 * whenever the screen pauses.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.widget.HeadView;
import com.meiyue.yuesa.R;

public class ConfirmOrderNoteActivity extends BaseActivity {


    /**
     * The caller compares this code in onActivityResult to recognise the returned note.
     */
    public static int noterequestcode = 11;
    private HeadView mHead_view;
    private EditText et_goods_name;

    public static void startSelfActivity(Activity self) {
        Intent mIntent = new Intent(self, ConfirmOrderNoteActivity.class);
        self.startActivityForResult(mIntent, noterequestcode);
    }

    @Override
    protected void init() {
        mHead_view = (HeadView) findViewById(R.id.head_view);
        mHead_view.RightText.setText("完成");
        mHead_view.RightText.setTextColor(getResources().getColor(com.example.meiyue.R.color.color_090909));
        et_goods_name = (EditText) findViewById(com.example.meiyue.R.id.et_goods_name);
        mHead_view.RightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent();
                // An empty field still returns RESULT_OK with an empty note; leaving by Back sets
                // no result, so the caller gets RESULT_CANCELED.
                mIntent.putExtra("note", et_goods_name.getText().toString());
                // 设置结果，并进行传送
                setResult(RESULT_OK, mIntent);
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the window token of the root layout so the keyboard does not stay open after this
        // screen loses focus.
        mInputMethodManager.hideSoftInputFromWindow(findViewById(com.example.meiyue.R.id.lin_all).getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return com.example.meiyue.R.layout.activity_confirmorder_note;
    }
}
