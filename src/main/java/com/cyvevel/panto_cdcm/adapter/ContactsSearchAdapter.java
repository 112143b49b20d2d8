/*
 * Shows address-book search hits, one row per ContactUsers. The name and phone number fill the two
 * text views of the contact row layout.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.ContactUsers;

import java.util.List;

/**
 * 通讯录搜索结果适配器
 */
public class ContactsSearchAdapter extends PantoAdapter<ContactUsers> {

    public ContactsSearchAdapter(Context context, List<ContactUsers> datas) {
        super(context, datas, R.layout.item_contact_user);
    }

    @Override
    public void convert(PantoViewHolder holder, ContactUsers data) {
        holder.setTextForTextView(R.id.tv_contact_user_name, data.getName());
        holder.setTextForTextView(R.id.tv_contact_user_phone, data.getPhone());
    }
}
