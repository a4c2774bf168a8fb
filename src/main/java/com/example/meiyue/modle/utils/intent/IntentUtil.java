/*
 * Static helpers start activities by class and pass values as extras under the shared keys PARAM
 * and PARAM2. The started activity reads those values back with the getters and returns a value
 * with setResult. The startForResult overloads launch through a ResultFragment with no view,
 * attached to the calling activity under a fixed tag. That fragment's onActivityResult then hands
 * the returned data to the supplied callback. getInstance lazily builds a singleton, although
 * every other method is static.
 */
package com.example.meiyue.modle.utils.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import java.io.Serializable;

public class IntentUtil {

    //fragment的tag
    private static final String FRAGMENT_TAG = "FRAGMENT_TAG_" + 142;

    //请求回调的码
    private static final int requestCode = 4001;
    //结果回调的码
    private static final int resultCode = 4002;

    //默认参数
    public static final String PARAM = "PARAM_" + 1001;
    /**
     * Written only by the two-string start overload and read by getIntValue2 and getValue2.
     */
    public static final String PARAM2 = "PARAM2_" + 1001;

    private static IntentUtil instance ;

    private IntentUtil (){}

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static IntentUtil getInstance(){
        if (instance == null){
            synchronized (IntentUtil.class){
                if (instance == null){
                    instance = new IntentUtil();
                }
            }
        }
        return instance;
    }


    public static Intent newIntent (){
        return new Intent();
    }


    public static void start (Context context , Class clazz ){
    context.startActivity(newIntent().setClass(context,clazz));
    }

    public static void startWithFlags (Context context , Class clazz , int flag){
        context.startActivity(newIntent().setFlags(flag).setClass(context,clazz));
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes the activities already in the task, leaving the
     * started activity alone in it.
     */
    public static void clearWithStart(Context context, Class clazz){
         startWithFlags(context, clazz,
                Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public static void start (Context context , Class clazz , int value ){
        context.startActivity(newIntent().putExtra(PARAM,value)
                .setClass(context,clazz));
    }

    /**
     * Mutates the caller's intent by setting its target class and keeps any extras already on it.
     */
    public static void start (Context context , Class clazz ,Intent intent){
        context.startActivity(intent.setClass(context,clazz));
    }

    public static void start (Context context, Class clazz, String value){
        context.startActivity(newIntent().setClass(context,clazz).putExtra(PARAM,value));
    }

    /**
     * Throws ClassCastException if o does not implement Serializable; a null o passes the cast.
     */
    public static void start (Context context , Class clazz,Object o){
        context.startActivity(newIntent().setClass(context,clazz).putExtra(PARAM, (Serializable) o));
    }

    public static void start (Context context , Class clazz, String value , String value2){
        context.startActivity(newIntent().setClass(context,clazz)
                .putExtra(PARAM,value).putExtra(PARAM2,value2));
    }

    public static void startForResult (AppCompatActivity activity, Class clazz,
                                       Object o, ResultFragment.ResultCallBack callBack){
        // The fragment must be attached, and its callback and code set, before launching so the
        // result is routed back to it. Each call replaces the stored callback, so only the latest
        // one is invoked.
        ResultFragment resultFragment = getResultFragment(activity);
        resultFragment.setCallBack(callBack);
        resultFragment.setRequestCode(requestCode);
        resultFragment.startActivityForResult(newIntent().setClass(activity, clazz)
                .putExtra(PARAM, (Serializable) o), requestCode);
    }

    public static void startForResult (AppCompatActivity activity, Class clazz,
                                       String o, ResultFragment.ResultCallBack callBack){
        ResultFragment resultFragment = getResultFragment(activity);
        resultFragment.setCallBack(callBack);
        resultFragment.setRequestCode(requestCode);
        resultFragment.startActivityForResult(newIntent().setClass(activity, clazz)
                .putExtra(PARAM, o), requestCode);
    }



    public static void startForResult (AppCompatActivity activity, Class clazz,ResultFragment.ResultCallBack callBack){
        ResultFragment resultFragment = getResultFragment(activity);
        resultFragment.setCallBack(callBack);
        resultFragment.setRequestCode(requestCode);
        resultFragment.startActivityForResult(newIntent().setClass(activity, clazz), requestCode);
    }

    @NonNull
    private static ResultFragment getResultFragment(AppCompatActivity activity) {
        // commitNow adds the fragment synchronously, so it is already attached when
        // startActivityForResult is called on it.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        ResultFragment resultFragment = (ResultFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (resultFragment == null){
            resultFragment = new ResultFragment();
            fragmentManager.beginTransaction().add(resultFragment,FRAGMENT_TAG).commitNow();
        }
        return resultFragment;
    }


    /**
     * Returns 0 when the extra is absent, so a passed 0 cannot be told apart from no value.
     */
    public static int getIntValue (Activity activity){
        return activity.getIntent().getIntExtra(PARAM, 0);
    }

    public static int getIntValue2 (Activity activity){
        return activity.getIntent().getIntExtra(PARAM2, 0);
    }

    /**
     * Returns null when the extra is missing or was stored as a non-String, such as the int
     * overload.
     */
    public static String getValue (Activity activity){
        return activity.getIntent().getStringExtra(PARAM);
    }

    public static String getValue2 (Activity activity){
        return activity.getIntent().getStringExtra(PARAM2);
    }


    public static Object getObjectValue (Activity activity){
        return activity.getIntent().getSerializableExtra(PARAM);
    }


    /**
     * The calling activity still has to finish itself before the launcher's callback runs.
     */
    public static void setResult(Activity activity, String value) {
        activity.setResult(resultCode, newIntent().putExtra(PARAM, value));
    }

    public static void setResult(Activity activity, Object value) {
        activity.setResult(resultCode, newIntent().putExtra(PARAM, (Serializable) value));
    }





}
