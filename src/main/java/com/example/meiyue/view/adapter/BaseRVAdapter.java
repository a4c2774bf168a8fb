/*
 * Base RecyclerView adapter that lays out header views, a paged list of data items and an optional
 * footer row in that order: headers take positions 0 to headViewCount-1, data rows follow, and the
 * footer is the last position. Subclasses create and bind data rows through onCreateItemViewHolder
 * and onBindItemViewHolder, which receive indexes into the data list with the headers removed.
 * Callers append pages with addDataList, and the size of each page decides isMoreData. Each footer
 * bind uses isMoreData to choose a loading, no-data or load-completed state. The showFooter
 * methods restyle whichever footer holder was created or bound most recently.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.meiyue.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRVAdapter<T> extends RecyclerView.Adapter {
    /**
     * View type for the footer; header types are their indexes and data types come from
     * getRealItemType, so these ranges must not overlap.
     */
    private static final int FOOTER_TYPE = 1000002;
    protected boolean isShowFooter = true;
    private OnRvItemClickListener itemClickListener;
    private View.OnClickListener footerClickListener;
    private Context mContext;
    /**
     * Backing list for data rows; setData replaces it with the caller's list, which addDataList
     * then appends to.
     */
    private List<T> data = new ArrayList<>();
    /**
     * Set by addDataList: false once a page comes back empty or shorter than dataCountInOnePage;
     * the default footer bind uses it to choose the footer state.
     */
    private boolean isMoreData = true;
    private View footerView;
    /**
     * The footer holder most recently created or bound; the showFooter* methods act on it. They do
     * nothing while this is still null.
     */
    private RecyclerView.ViewHolder footerHolder;

    /**
     * Header views and their prebuilt holders, keyed by insertion index 0..headViewCount-1; both
     * stay null until the first addHeader call.
     */
    private SparseArrayCompat<View> headViews;
    private SparseArrayCompat<RecyclerView.ViewHolder> headViewHolders;
    private int headViewCount = 0;

    private int dataCountInOnePage = 30;//一页显示条数。

    /**
     * 获取一共添加了多少个HeadView。
     */
    public int getHeadViewCount() {
        return headViewCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // A footer type gets a freshly inflated DefaultFooterHolder, which is also stored as
        // footerHolder.
        if (viewType == FOOTER_TYPE) {
            initFooterView(mContext, parent);
            return footerHolder;
        } else {
            if (headViewCount == 0) {
                return onCreateItemViewHolder(parent, viewType);
            }
            // Header view types equal the header index, so a type below headViewCount returns the
            // holder passed to addHeader; any other type is a data row.
            for (int i = 0; i < headViewCount; i++) {
                if (i == viewType) {
                    return headViewHolders.get(viewType);
                }
            }
            // With the default getRealItemType the type reaching here is the adapter position
            // itself; for example, with two headers the first data row has type 2.
            return onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Index into the data list: with two headers, adapter position 2 maps to data index 0.
        final int NOFOOTERPOSITION = position - getHeadViewCount();
        // Offset from getItemCount to the last data position. Example: one header, three items and
        // a footer give a count of 5, so data runs from position 1 to 5-2=3; without the footer
        // the count is 4 and the limit is 4-1=3.
        final int fixSum = isShowFooter ? 1 + 1 : 1;//显示footer时最后一个位置为footer
        if (position < getHeadViewCount()) {
            onBindHeadViewHolder(holder, position);
        } else if (position >= getHeadViewCount() && position <= getItemCount() - fixSum) {
            onBindItemViewHolder(holder, NOFOOTERPOSITION);
            // The listener captures the data index from this bind, not the adapter position.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onClick(holder, NOFOOTERPOSITION);
                    }
                });
            }
        }

        // Each footer bind stores its holder, so later showFooter calls restyle the view currently
        // on screen.
        if (isShowFooter && position == getItemCount() - 1) {
            footerHolder = holder;
            if (!onBindFooterViewHolder(holder, position)) {
                //处理bind footer --如果重写该方法且返回为true,那么onBindFooterViewHolder则响应否则相应默认设置
                if (isMoreData()) {
                    showFooterLoading();//加载中的footer
                } else {
                    // When no more data is expected, an empty list shows the no-data text and a
                    // non-empty one shows the load-completed text.
                    if (getData().isEmpty()) {
                        showFooterNoData();//没有数据
                    } else if (!isMoreData()) {
                        showFooterLoadCompleted();//已经加载全部
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        int count;
        // Headers are counted first; both branches give headViewCount.
        count = getHeadViewCount() == 0 ? 0 : 0 + getHeadViewCount();
        count = isShowFooter ? count + 1 : count;
        return count + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowFooter && position == getItemCount() - 1) {
            return FOOTER_TYPE;
        } else {
            if (headViewCount > 0) {
                if (position < headViewCount) {
                    return position;
                } else {
                    return getRealItemType(position - getHeadViewCount());
                }
            } else {
                return getRealItemType(position - getHeadViewCount());
            }
        }
    }

    /**
     * 添加HeadView。
     */
    public void addHeader(View headView, RecyclerView.ViewHolder holder) {
        // Null arguments are ignored. Each header takes the next index as both its position and
        // its view type; the adapter is not notified here.
        if (headView == null || holder == null) {
            return;
        }
        if (headViews == null) {
            headViews = new SparseArrayCompat<>();
            headViewHolders = new SparseArrayCompat<>();
        }
        headViews.append(headViewCount, headView);
        headViewHolders.append(headViewCount, holder);
        headViewCount++;
    }

    /**
     * 设置一页的数据条数
     */
    public void setDataCountInOnePage(int dataCountInOnePage) {
        this.dataCountInOnePage = dataCountInOnePage;
    }

    public void addDataList(List<T> newData) {
        // An empty or null page ends paging: isMoreData becomes false and only the last position,
        // the footer when shown, is rebound to show its end state.
        if ((newData == null || newData.isEmpty())) {
            isMoreData = false;
            notifyItemChanged(getItemCount() - 1);//刷新footer
        } else {
            int origin = data.size();
            data.addAll(newData);
            // A page shorter than dataCountInOnePage ends paging: with the default 30, a page of
            // 12 sets isMoreData false and a page of 30 keeps it true.
            isMoreData = !(newData.size() < dataCountInOnePage);
            // The first page refreshes everything; later pages are inserted after the existing
            // rows, shifted past the headers. Example: with two headers and 30 items, adding 10
            // more inserts 10 rows starting at position 32.
            if (origin == 0) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(origin + getHeadViewCount(), newData.size());
            }
        }
    }

    /**
     * Goes through addDataList as a one-item page, so with a page size above 1 it also sets
     * isMoreData false.
     */
    public void addData(T bean) {
        List<T> mListData = new ArrayList<>();
        mListData.add(bean);
        addDataList(mListData);
    }

    /**
     * Empties the list without notifying the adapter or resetting isMoreData.
     */
    public void cleanData() {
        if (data != null) {
            data.clear();
        }
    }

    /**
     * Keeps the caller's list itself, without notifying; later appends and clears act on that
     * list.
     */
    public void setData(List<T> data) {
        this.data = data;
    }

    public boolean isMoreData() {
        return isMoreData;
    }

    public void setItemClickListener(OnRvItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    protected void onBindHeadViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    protected boolean onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {//返回为true则拦截
        return false;
    }

    public Context getContext() {
        return mContext;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Only changes the flag, which shifts getItemCount and the last position without notifying the
     * adapter.
     */
    public void showFooterView(boolean showFooterView) {
        isShowFooter = showFooterView;
    }

    public void setFooterClickListener(View.OnClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
    }

    public void unShowFooterView() {//不显示FooterView了
        isShowFooter = false;
    }

    /**
     * Inflates a new footer for each footer holder the RecyclerView creates, replacing footerView
     * and footerHolder. The click listener is attached only if it was set before this point.
     */
    private void initFooterView(final Context mContext, ViewGroup parent) {
        footerView = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_footer, parent, false);
        footerHolder = new DefaultFooterHolder(footerView);
        if (footerClickListener != null)
        footerHolder.itemView.setOnClickListener(footerClickListener);
    }

    /**
     * Default footer with a message text and a progress bar, looked up once from the footer
     * layout.
     */
    static class DefaultFooterHolder extends RecyclerView.ViewHolder {
        TextView messageView;
        ProgressBar progressBar;

        DefaultFooterHolder(View itemView) {
            super(itemView);
            messageView = (TextView) itemView.findViewById(R.id.footer_message_tv);
            progressBar = (ProgressBar) itemView.findViewById(R.id.footer_progress);
        }
    }

    /**
     * Custom footer texts; when one is null, its showFooter method falls back to its built-in
     * string.
     */
    private String loadingMsg;
    private String loadcompletedMsg;
    private String noDataMsg;

    public void setLoadingMsg(String loadingMsg) {
        this.loadingMsg = loadingMsg;
    }

    public void setLoadcompletedMsg(String loadcompletedMsg) {
        this.loadcompletedMsg = loadcompletedMsg;
    }

    public void setNoDataMsg(String noDataMsg) {
        this.noDataMsg = noDataMsg;
    }

    /**
     * Like the other showFooter methods, this does nothing until a footer holder exists, and it
     * disables the footer so taps are ignored.
     */
    public void showFooterNoData() {
        if (footerHolder instanceof DefaultFooterHolder) {
            DefaultFooterHolder holder = (DefaultFooterHolder) footerHolder;
            holder.itemView.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
            String msg = noDataMsg == null ? "没有数据" : noDataMsg;
            holder.messageView.setText(msg);
            holder.itemView.setEnabled(false);
        }
    }

    public void showFooterLoadCompleted() {
        if (footerHolder instanceof DefaultFooterHolder) {
            DefaultFooterHolder holder = (DefaultFooterHolder) footerHolder;
            holder.itemView.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
            String msg = loadcompletedMsg == null ? "已经加载全部" : loadcompletedMsg;
            holder.messageView.setText(msg);
            holder.itemView.setEnabled(false);
        }
    }

    public void showFooterLoading() {
        if (footerHolder instanceof DefaultFooterHolder) {
            DefaultFooterHolder holder = (DefaultFooterHolder) footerHolder;
            holder.itemView.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            String msg = loadingMsg == null ? "正在加载中..." : loadingMsg;
            holder.messageView.setText(msg);
            holder.itemView.setEnabled(false);
        }
    }

    /**
     * Of the showFooter methods, only this one enables the footer, so the listener from
     * setFooterClickListener can receive taps. Its text is fixed and has no setter.
     */
    public void showFooterError() {
        if (footerHolder instanceof DefaultFooterHolder) {
            DefaultFooterHolder holder = (DefaultFooterHolder) footerHolder;
            holder.itemView.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
            holder.messageView.setText("点击重新加载");
            holder.itemView.setEnabled(true);
        }
    }

    public void showFooterNoNetWork() {
        if (footerHolder instanceof DefaultFooterHolder) {
            DefaultFooterHolder holder = (DefaultFooterHolder) footerHolder;
            holder.itemView.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
            holder.messageView.setText("当前网络不可用");
            holder.itemView.setEnabled(false);
        }
    }

    /**
     * Only hides the view; the footer still occupies the last position and is counted by
     * getItemCount.
     */
    public void hideFooter() {
        if (footerHolder instanceof DefaultFooterHolder) {
            DefaultFooterHolder holder = (DefaultFooterHolder) footerHolder;
            holder.itemView.setVisibility(View.GONE);
        }
    }

    /**
     * 返回真正的类型。
     */
    public int getRealItemType(int viewType) {
        return viewType + headViewCount;
    }


    /**
     * Receives the clicked holder and its data index, with headers excluded.
     */
    public interface OnRvItemClickListener {
        void onClick(RecyclerView.ViewHolder holder, int position);
    }

}
