/*
 * A generic ListView adapter that keeps its items in mList and builds rows through a ViewHolder
 * for the layout in mLayoutId. Subclasses set mLayoutId and implement getCommonView, which
 * receives the holder, item and position for every row. The list methods replace, prepend, append
 * or remove items and call notifyDataSetChanged so the list redraws; a null mList counts as empty.
 * Subclasses can also show a two-button dialog and report clicks through
 * OnAdapterItemClickListener.
 */
package com.example.meiyue.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.meiyue.view.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected List<T> mList;
    protected Context mContext;
    /**
     * Never assigned here; a subclass must set it before the first getView, or ViewHolder.get
     * receives 0.
     */
    protected int mLayoutId;
    protected OnAdapterItemClickListener CallBackClickListener = null;
    protected Dialog loadingDialog;
    protected AlertDialog mAlertDialog;

    public BaseListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public T getItem(int i) {
        // Throws when mList is null, but getCount then returns 0, so the list does not ask for
        // items.
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public List<T> getList() {
        return this.mList;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later addToLast, addItem or remove calls
     * change that same list.
     */
    public void setList(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Copies the array into a new ArrayList, so the adapter's list can grow; a null array throws.
     */
    public void setList(T[] entitys) {
        ArrayList<T> list = new ArrayList<>(entitys.length);
        for (T entity : entitys) {
            list.add(entity);
        }
        setList(list);
    }

    /**
     * Puts the items of list before the existing items. A null list throws.
     */
    public void addToFirst(List<T> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Builds a new list of the new items followed by the old ones, e.g. old [c, d] plus [a, b]
        // gives [a, b, c, d]; setList swaps it in, so a list taken earlier from getList no longer
        // tracks the adapter.
        ArrayList<T> rtnList = new ArrayList<>(list.size());
        for (T entity : list) {
            rtnList.add(entity);
        }
        rtnList.addAll(mList);
        setList(rtnList);
    }

    public void addToLast(List<T> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }

        // A null or empty list adds nothing, but the adapter is still notified.
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addItem(T entity) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // A null item is ignored without notifying.
        if(entity!=null){
            mList.add(entity);
            notifyDataSetChanged();
        }

    }

    public void remove(T entity) {
        if (mList == null) {
            return;
        }
        if (this.mList != null && entity != null) {
            mList.remove(entity);
            notifyDataSetChanged();
        }
    }

    public void remove(int position) {
        if (mList == null) {
            return;
        }
        // A position at or past the size is ignored; otherwise the item is removed and later items
        // shift down by one.
        if (this.mList == null || this.mList.size() <= position) {
            return;
        }
        mList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View convert = null;

        // ViewHolder.get receives the recycled convertView, so row views can be reused; the
        // holder's view is what the list displays.
        final ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, mLayoutId, position);
        convert = viewHolder.getConvertView();

        getCommonView(viewHolder, getItem(position), position);

        return convert;
    }

    public abstract void getCommonView(ViewHolder holder, T bean, final int posion);

    protected void showAlertDialog(String showMessage, String comfirmString, String cancelString, View.OnClickListener listener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        // Null or empty button labels fall back to the default confirm and cancel texts.
        if (comfirmString == null || comfirmString.equals("")) {
            comfirmString = "确定";
        }

        if (cancelString == null || cancelString.equals("")) {
            cancelString = "取消";
        }
        alertDialogBuilder.setMessage(showMessage);
        alertDialogBuilder.setTitle("提示");
        DialogInterface.OnClickListener dialogListener = toDialogListener(listener);
        alertDialogBuilder.setNegativeButton(comfirmString, dialogListener);
        alertDialogBuilder.setPositiveButton(cancelString, dialogListener);
        // Kept in mAlertDialog so subclasses can reach the dialog after it is shown.
        mAlertDialog = alertDialogBuilder.create();
        mAlertDialog.show();

    }

    /**
     * Returns null for a null listener and the listener itself when it already handles dialog
     * clicks; otherwise it wraps it, so a dialog click calls onClick with the button that was
     * pressed.
     */
    private static DialogInterface.OnClickListener toDialogListener(final View.OnClickListener listener) {
        if (listener == null || listener instanceof DialogInterface.OnClickListener) {
            return (DialogInterface.OnClickListener) listener;
        }
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(((AlertDialog) dialog).getButton(which));
            }
        };
    }

    public void setOnItemClickListener(OnAdapterItemClickListener listener) {
        this.CallBackClickListener = listener;
    }

    /**
     * whichButton and arg are passed through as given; each subclass decides what they mean.
     */
    public interface OnAdapterItemClickListener {
        void onItemClick(int whichButton, Object arg);
    }
}
