// Stand-in for QMUI Android 1.x (widget.dialog.QMUIBottomSheet), which the registry does not serve for the
// support library: a dialog with a grid of icon + text items in two lines; a tap reports the item view,
// whose tag is the tag given to addItem.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIBottomSheet extends Dialog {

    public QMUIBottomSheet(Context context) {
        super(context);
    }

    public static class BottomGridSheetBuilder {
        public static final int FIRST_LINE = 0;
        public static final int SECOND_LINE = 1;

        public interface OnSheetItemClickListener {
            void onClick(QMUIBottomSheet dialog, View itemView);
        }

        private static class Item {
            final int imageRes;
            final CharSequence text;
            final Object tag;

            Item(int imageRes, CharSequence text, Object tag) {
                this.imageRes = imageRes;
                this.text = text;
                this.tag = tag;
            }
        }

        private final Context mContext;
        private final List<Item> mFirstLine = new ArrayList<>();
        private final List<Item> mSecondLine = new ArrayList<>();
        private OnSheetItemClickListener mOnSheetItemClickListener;

        public BottomGridSheetBuilder(Context context) {
            mContext = context;
        }

        public BottomGridSheetBuilder addItem(int imageRes, CharSequence text, Object tag, int style) {
            (style == SECOND_LINE ? mSecondLine : mFirstLine).add(new Item(imageRes, text, tag));
            return this;
        }

        public BottomGridSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            mOnSheetItemClickListener = listener;
            return this;
        }

        public QMUIBottomSheet build() {
            // This stub builds a plain centred Dialog with no slide-in animation, whereas QMUI's
            // bottom sheet sits at the bottom of the screen and animates in.
            final QMUIBottomSheet dialog = new QMUIBottomSheet(mContext);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            for (List<Item> line : new List[]{mFirstLine, mSecondLine}) {
                if (line.isEmpty()) {
                    continue;
                }
                LinearLayout row = new LinearLayout(mContext);
                for (Item item : line) {
                    TextView itemView = new TextView(mContext);
                    itemView.setGravity(Gravity.CENTER);
                    itemView.setText(item.text);
                    try {
                        itemView.setCompoundDrawablesWithIntrinsicBounds(0, item.imageRes, 0, 0);
                    } catch (RuntimeException missingIcon) {
                        // an icon that cannot be loaded leaves the item as text only
                    }
                    itemView.setTag(item.tag);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnSheetItemClickListener != null) {
                                mOnSheetItemClickListener.onClick(dialog, v);
                            }
                        }
                    });
                    row.addView(itemView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                }
                root.addView(row);
            }
            dialog.setContentView(root);
            return dialog;
        }
    }
}
