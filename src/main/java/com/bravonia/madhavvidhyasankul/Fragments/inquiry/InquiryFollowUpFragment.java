/*
 * Shows the screen for adding notes or follow-ups to an inquiry, with a note field, a
 * follow-up-date checkbox and a submit card. Creating the view sets the activity title, inflates
 * the layout and binds those views. The title is set again on every change to the hidden
 * state.
 */
package com.bravonia.madhavvidhyasankul.Fragments.inquiry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonia.madhavvidhyasankul.Fragments.BaseFragment;
import com.bravonia.madhavvidhyasankul.R;

public class InquiryFollowUpFragment extends BaseFragment {

    @BindView(R.id.edtNote)
    AppCompatEditText edtNote;
    @BindView(R.id.cbAddFollowUpDate)
    AppCompatCheckBox cbAddFollowUpDate;
    @BindView(R.id.cvSubmit)
    CardView cvSubmit;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title is set before the layout is inflated; the second argument of 2 matches the
        // value used by the details screen.
        mActivity.setTitle("Add Notes or Follow-Ups", 2);
        View view = inflater.inflate(R.layout.fragment_inquiry_follow_up, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Resets the title when the screen is shown again, as the details screen does.
        if (!hidden) {
            mActivity.setTitle("Add Notes or Follow-Ups", 2);
        }
    }
}
