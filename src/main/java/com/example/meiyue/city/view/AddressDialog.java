package com.example.meiyue.city.view;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the address pickers: holds the listener that hears the chosen address or a cancel.
 */
public abstract class AddressDialog extends Dialog {

    public interface OnAddressChangedListener {
        /**
         * @param province province name
         * @param city     city name
         * @param area     district name
         * @param code     address id of the chosen district, as text
         */
        void onConfirmed(String province, String city, String area, String code);

        void onCanceled();
    }

    protected OnAddressChangedListener mListener;

    protected AddressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnAddressChangedListener(OnAddressChangedListener listener) {
        mListener = listener;
    }
}
