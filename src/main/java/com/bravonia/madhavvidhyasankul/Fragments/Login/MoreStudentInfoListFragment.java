/*
 * Lists the stored sections of the student's further information (saved by the profile screen);
 * a section opens its title and value pairs.
 */
package com.bravonia.madhavvidhyasankul.Fragments.Login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bravonia.madhavvidhyasankul.Fragments.BaseFragment;
import com.bravonia.madhavvidhyasankul.R;
import com.bravonia.madhavvidhyasankul.Utils.Common_Methods;
import com.bravonia.madhavvidhyasankul.response.studentprofile.StudentMoreProfileListTable;
import com.bravonia.madhavvidhyasankul.response.studentprofile.StudentMoreProfileListTable_Table;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.List;

public class MoreStudentInfoListFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_student_info, container, false);
        // Filters only by the signed-in user's id, so rows other users stored on the device are
        // left out; rows are used in the order the query returns them.
        List<StudentMoreProfileListTable> sections = new Select().from(StudentMoreProfileListTable.class)
                .where(StudentMoreProfileListTable_Table.userId.eq(Common_Methods.getLoginUser(mActivity).getUserId())).queryList();
        // Parallel to `sections`: entry i is the title of section i.
        List<String> titles = new ArrayList<>();
        for (StudentMoreProfileListTable section : sections) {
            titles.add(section.getDisplayTitle());
        }
        ListView lvMoreInfo = view.findViewById(R.id.lvMoreInfo);
        lvMoreInfo.setAdapter(new ArrayAdapter<>(mActivity, R.layout.row_paytype_spinner, titles));
        // Opens a new detail screen for the tapped section; position indexes `sections` directly
        // because `titles` was built from it in the same order. The section's title and id are
        // passed on, and the detail screen finds its pairs by that title.
        lvMoreInfo.setOnItemClickListener((parent, row, position, id) -> {
            MoreStudentInfoDetailFragment detail = new MoreStudentInfoDetailFragment();
            detail.setArguments(sections.get(position).getDisplayTitle(), sections.get(position).getIdVal());
            mActivity.pushFragmentDontIgnoreCurrent(detail, 3);
        });
        setTitle("More Information");
        return view;
    }

    /**
     * The title is restored each time this screen is shown again, because `onCreateView` does not
     * run again for a fragment that was only hidden. The detail screen sets its own title in the
     * meantime.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setTitle("More Information");
        }
    }
}
