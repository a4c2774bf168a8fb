/*
 * Shows doctor introduction titles as checkboxes and keeps one checked at a time by unchecking the
 * previously checked box. It reports the checked item's position and detail text to a
 * GetIntroListener. mCheckBox holds the checked box, and its String tag holds the position it
 * stands for, so a rebind can restore the check after views are recycled.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.DoctorApplyInfoBean;

import java.util.List;

public class TutorSelectIntorRvAdapter extends RecyclerView.Adapter<TutorSelectIntorRvAdapter.SelctIntroItemViewHolder> {
    List<DoctorApplyInfoBean.ActionCodeBean.LstDoctorIntroductionBean> mList;
    private Context mContext;
    private String token;
    private String ipAddress;
    private GetIntroListener mGetIntroListener;
    /**
     * The currently checked box. Its tag is the position as a String, or "-1" once another
     * selection has unchecked it.
     */
    private CheckBox mCheckBox;
    private boolean wouldLoad = true;


    public TutorSelectIntorRvAdapter(Context mContext, List<DoctorApplyInfoBean.ActionCodeBean.LstDoctorIntroductionBean> selectStyle, String token, String ipAddress) {
        mList = selectStyle;
        this.mContext = mContext;
        this.token = token;
        this.ipAddress = ipAddress;
    }


    @Override
    public SelctIntroItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelctIntroItemViewHolder(View.inflate(mContext, R.layout.select_style_tech_item, null));
    }

    @Override
    public void onBindViewHolder(final SelctIntroItemViewHolder holder, final int position) {

        // The listener is cleared before setChecked so that restoring the state during a bind does
        // not fire onCheckedChanged and report a selection.
        holder.tech_style.setOnCheckedChangeListener(null);
        // If the remembered box stands for this position, this holder takes over as mCheckBox. For
        // example, tag "3" with position 3 re-checks the box. The tag must parse as an int, and
        // both values set here do.
        if (mCheckBox != null && Integer.parseInt((String) mCheckBox.getTag()) == position) {
            mCheckBox = holder.tech_style;
            holder.tech_style.setTag(position + "");
            holder.tech_style.setChecked(true);

        } else {
            holder.tech_style.setChecked(false);
        }
        holder.tech_style.setText(mList.get(position).getDoctorIntroductionTitle());
        holder.tech_style.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (mCheckBox == null) {
                        mCheckBox = holder.tech_style;
                        holder.tech_style.setTag(position + "");

                    } else if (mCheckBox != holder.tech_style) {
                        // Unchecking the old box runs its own listener with isChecked false, which
                        // does nothing. Its tag becomes "-1" so it matches no position when
                        // rebound.
                        mCheckBox.setChecked(false);
                        mCheckBox.setTag(-1 + "");
                        mCheckBox = holder.tech_style;
                        holder.tech_style.setTag(position + "");
                    }

                    // When wouldLoad is false, one selection is skipped without notifying the
                    // listener, and the flag goes back to true.
                    if (!wouldLoad) {
                        wouldLoad = true;
                        return;
                    }
                    if (mGetIntroListener != null) {
                        mGetIntroListener.onGetIntro(position, mList.get(position).getDoctorIntroductionDetail());

                    }
                }
            }
        });
    }

    public void setGetIntroListener(GetIntroListener getIntroListener) {
        mGetIntroListener = getIntroListener;
    }

    @Override
    public int getItemCount() {

        return mList != null ? mList.size() : 0;
    }

    static class SelctIntroItemViewHolder extends RecyclerView.ViewHolder {
        public CheckBox tech_style;


        public SelctIntroItemViewHolder(View itemView) {
            super(itemView);
            tech_style = (CheckBox) itemView.findViewById(R.id.tech_style);

        }
    }


    public interface GetIntroListener {
        void onGetIntro(int pos, String detail);
    }
}
