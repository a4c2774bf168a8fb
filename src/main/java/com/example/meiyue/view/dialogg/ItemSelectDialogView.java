/*
 * Renders a titled group of tappable option chips inside a FlexboxLayout and keeps a single
 * choice, which is committed in two steps. setData rebuilds the chips from SelectItemBean entries
 * and marks a bean flagged as default as both highlighted and confirmed. A tap only moves the
 * highlight (oldTextView); setConfirmTextView commits it to comfirmTextView, and setCancelTextView
 * puts the highlight back on the committed chip. Each chosen chip carries its bean as its tag, so
 * callers read the confirmed bean through getConfimTextView().getTag().
 */
package com.example.meiyue.view.dialogg;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.SelectItemBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class ItemSelectDialogView extends LinearLayout{

    private int textBgSelectNor = R.drawable.shape_cor;//默认没有选择的背景
    private int textBgSelectSelect = R.drawable.master_article_btn_nor;//选中的背景样式
    /**
     * The pending choice: the chip currently drawn as selected, which moves with every tap.
     */
    TextView oldTextView;//这个是选中的那个
    /**
     * The committed choice. It stays null when no bean is default and nothing has been confirmed.
     */
    TextView comfirmTextView;//这个是确认选中的那个
    public TextView    select_item;//大项目
    public FlexboxLayout flex_box;
    private int mLeftPading;
    private int mTopPading;
    private int mleftMargin;
    private int mMarginTop;

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_select_dialog, this, true);
        select_item = (TextView) findViewById(R.id.select_item);
        flex_box = (FlexboxLayout) findViewById(R.id.flex_box);
        // Spacing is converted from dp to pixels once: 5 for horizontal padding, 3 for vertical
        // padding, 6 for each chip's right margin and 10 for its top margin.
        mLeftPading= DensityUtils.dip2px(getContext(),5);
        mTopPading= DensityUtils.dip2px(getContext(),3);
        mleftMargin=DensityUtils.dip2px(getContext(),6);
        mMarginTop=DensityUtils.dip2px(getContext(),10);
    }





    //动态创建view，添加到flexlayout中去
    public void setData(String titleName,List<SelectItemBean> beans) {


        this.select_item.setText(titleName);
        // Old chips and both selection references are cleared first, so a null or empty list
        // leaves only the title and no selection.
        flex_box.removeAllViews();
        oldTextView=null;
        comfirmTextView=null;
        if (beans==null||beans.size()<=0){
            return;
        }
        for (SelectItemBean bean:beans) {
            TextView textView=createTextView(bean);
            flex_box.addView(textView);
        }
    }
    private TextView createTextView(final SelectItemBean bean){

        final TextView textView=new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(bean.getKey());
        textView.setTextSize(13);
        // A default bean starts both highlighted and confirmed. If several beans are default, each
        // is styled as selected, but both references end on the last one.
        if (bean.getDefalut()==1){
            comfirmTextView=textView;
            comfirmTextView.setTag(bean);
            comfirmTextView.setTextColor(getResources().getColor(R.color.white));
            comfirmTextView.setBackgroundResource(textBgSelectSelect);
            oldTextView=comfirmTextView;
        }else {
            textView.setBackgroundResource(textBgSelectNor);
            textView.setTextColor(getResources().getColor(R.color.hint_color));
        }
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the previous highlight is reset. The tapped chip gets its bean as its tag,
                // so a later confirm can recover the bean.
                if (null!=oldTextView){
                    oldTextView.setBackgroundResource(textBgSelectNor);
                    oldTextView.setTextColor(getResources().getColor(R.color.hint_color));
                }
                oldTextView=(TextView)v;
                oldTextView.setTag(bean);
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setBackgroundResource(textBgSelectSelect);
            }
        });
        textView.setPadding(mLeftPading,mTopPading,mLeftPading,mTopPading);
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins go only on the top and right, so chips in a row sit 6dp apart and rows sit 10dp
        // apart.
        lp.setMargins(0, mMarginTop, mleftMargin, 0);
        textView.setLayoutParams(lp);
        return textView;
    }



    //三个构造，最核心是加载布局
    public ItemSelectDialogView(Context context) {
        this(context, null);
    }
    public ItemSelectDialogView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }


    public ItemSelectDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends here, so the layout is inflated exactly once whichever
        // constructor code or XML inflation uses.
        initView(context);
    }

    public void setConfirmTextView(){
        if (oldTextView!=null){
            // With no highlight, the committed choice stays as it was.
            comfirmTextView=oldTextView;
        }
    }
    public TextView getConfimTextView(){
        return comfirmTextView;
    }
    /**
     * Both oldTextView and comfirmTextView must be non-null when this runs, because both are
     * dereferenced here.
     */
    public void setCancelTextView(){
        oldTextView.setBackgroundResource(textBgSelectNor);
        oldTextView.setTextColor(getResources().getColor(R.color.hint_color));
        oldTextView=comfirmTextView;
        oldTextView.setBackgroundResource(textBgSelectSelect);
        oldTextView.setTextColor(getResources().getColor(R.color.white));

    }
}
