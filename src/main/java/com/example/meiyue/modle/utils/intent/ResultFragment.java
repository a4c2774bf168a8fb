/*
 * Holds the callback and request code that IntentUtil sets before launching an activity from it.
 * When a result arrives, it forwards the PARAM extra to that callback.
 */
package com.example.meiyue.modle.utils.intent;

import android.content.Intent;
import android.support.v4.app.Fragment;

public class ResultFragment <T> extends Fragment{


    private ResultCallBack callBack;

    private int requestCode;

    public void setCallBack(ResultCallBack callBack) {
        this.callBack = callBack;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Delivers only when a callback is set, the request code equals the stored one (4001 from
        // IntentUtil) and the result carries an intent.
        if (callBack !=null && this.requestCode == requestCode && data !=null){
            T result = null;
            if (result instanceof String){
                callBack.onResult(data.getStringExtra(IntentUtil.PARAM));
            }else if (result instanceof Integer){
                callBack.onResult(data.getIntExtra(IntentUtil.PARAM, 0));
            }else {
                callBack.onResult(data.getSerializableExtra(IntentUtil.PARAM));
            }
        }
    }

    public interface ResultCallBack<T>{
        void onResult(T result);
    }
}
