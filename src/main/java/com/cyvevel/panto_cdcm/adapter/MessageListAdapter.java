/*
 * Renders message rows inside a swipe menu layout. convert sets the read mark, type, time and
 * title, styles pinned rows, and wires three click targets. The pin button, the delete button and
 * the row body each report the holder's position to an OnClickButton that the owner sets through
 * setOnClickButton, and pin or delete then closes the swipe menu. The handlers read the listener
 * field at click time, so it may be set after rows are drawn.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.MessageListResult;

import java.util.List;

public class MessageListAdapter extends PantoAdapter<MessageListResult> {
    private OnClickButton onClickButton;

    public MessageListAdapter(Context context, List<MessageListResult> datas) {
        super(context, datas, R.layout.message_list_item);
    }

    @Override
    public void convert(final PantoViewHolder holder, final MessageListResult data) {
        // Status 0 shows the mark and status 1 hides it; any other value leaves the mark as the
        // recycled view last had it.
        if (0 == data.getStatus()) {
            holder.getView(R.id.iv_message_mark).setVisibility(View.VISIBLE);
        } else if (1 == data.getStatus()) {
            holder.getView(R.id.iv_message_mark).setVisibility(View.INVISIBLE);
        }

        holder.setTextForTextView(R.id.tv_message_type, data.getTypeName());
        holder.setTextForTextView(R.id.tv_message_time, data.getDate());
        holder.setTextForTextView(R.id.tv_message_title, data.getTitle());

        RelativeLayout top = (RelativeLayout) holder.getConvertView().findViewById(R.id.rl_message);

        // isTop 1 marks a pinned row: its button offers unpinning ("取消置顶") and the row gets a gray
        // background. Any other value offers pinning ("置顶") on a white background.
        if (1 == data.getIsTop()) {
            holder.setTextForTextView(R.id.btnTop, "取消置顶");
            top.setBackgroundResource(R.color.divider_GRAY);
        } else{
            holder.setTextForTextView(R.id.btnTop, "置顶");
            top.setBackgroundResource(R.color.text_color_white);
        }

        // The cast in these handlers requires the item layout's root to be a SwipeMenuLayout.
        holder.getView(R.id.btnTop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing and the menu stays open.
                if (onClickButton != null) {
                    onClickButton.onTop(holder.getPosition());
                    ((SwipeMenuLayout) holder.getConvertView()).quickClose();
                }
            }
        });

        holder.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickButton != null) {
                    onClickButton.onDelete(holder.getPosition());
                    ((SwipeMenuLayout) holder.getConvertView()).quickClose();
                }
            }
        });
        holder.getView(R.id.rl_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickButton != null) {
                    onClickButton.onDetails(holder.getPosition());
                }
            }
        });

    }

    public void setOnClickButton(OnClickButton onClickButton) {
        this.onClickButton = onClickButton;
    }

    /**
     * Each callback receives the position of the row that was tapped.
     */
    public interface OnClickButton {
        void onTop(int position);

        void onDelete(int position);

        void onDetails(int position);
    }
}
