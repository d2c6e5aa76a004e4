/*
 * Fills each row of the invitation-code list from one InvitationCodeModel, showing the code itself
 * and a description line whose wording depends on the row's status.
 */
package com.selvetec.zbk.module.account.invitation_code;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.selvetec.zbk.R;
import com.selvetec.zbk.common.utils.UIUtils;

public class InvitationCodeAdapter extends BGARecyclerViewAdapter<InvitationCodeModel> {

    public InvitationCodeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_invitation_code);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, InvitationCodeModel model) {
        // 填充数据
        helper.setText(R.id.itemInvitationCode, model.getInCode());
        // The status is compared case-insensitively with a string resource. On a match the
        // description is formatted with the name of the user who took the code; otherwise it is
        // formatted with the raw status text.
        if (UIUtils.getString(R.string.invitation_code_had_use).equalsIgnoreCase(model.getStaturs())) {
            helper.setText(R.id.itemInvitationDescription, UIUtils.getString(R.string.invitation_code_item_description_use, model.getUserName()));
        } else {
            helper.setText(R.id.itemInvitationDescription, UIUtils.getString(R.string.invitation_code_item_description, model.getStaturs()));
        }
    }
}
