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
        // The callback runs only when the request code matches the last one set and the result
        // carries data. resultCode is not checked, and a result without data is dropped.
        if (callBack !=null && this.requestCode == requestCode && data !=null){
            T result = null;
            if (result instanceof String){
                String value = data.getStringExtra(IntentUtil.PARAM);
                callBack.onResult(value);
            }else if (result instanceof Integer){
                int i = data.getIntExtra(IntentUtil.PARAM, 0);
                callBack.onResult(i);
            }else {
                Object res = data.getSerializableExtra(IntentUtil.PARAM);
                callBack.onResult(res);
            }
        }
    }

    public interface ResultCallBack<T>{
        void onResult(T result);
    }
}
