/*
 * Lists the stored title and value pairs of one section of the student's further information;
 * the section is found by its title, which is also the screen's title.
 */
package com.bravonia.madhavvidhyasankul.Fragments.Login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.bravonia.madhavvidhyasankul.Fragments.BaseFragment;
import com.bravonia.madhavvidhyasankul.R;
import com.bravonia.madhavvidhyasankul.Utils.Common_Methods;
import com.bravonia.madhavvidhyasankul.response.studentprofile.StudentMoreProfileDetailTable;
import com.bravonia.madhavvidhyasankul.response.studentprofile.StudentMoreProfileDetailTable_Table;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreStudentInfoDetailFragment extends BaseFragment {

    String title;

    /**
     * id is the section's number; the stored pairs carry the section's title, which finds them. The
     * title is also kept in the arguments, from which onCreate takes it back when Android
     * re-creates the screen.
     */
    public void setArguments(String title, int id) {
        this.title = title;
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString("title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_student_info, container, false);
        List<Map<String, String>> rows = new ArrayList<>();
        for (StudentMoreProfileDetailTable detail : new Select().from(StudentMoreProfileDetailTable.class)
                .where(StudentMoreProfileDetailTable_Table.displayTitleId.eq(title))
                .and(StudentMoreProfileDetailTable_Table.userId.eq(Common_Methods.getLoginUser(mActivity).getUserId())).queryList()) {
            Map<String, String> row = new HashMap<>();
            row.put("title", detail.getDisplayTitle());
            row.put("value", detail.getDisplayValue());
            rows.add(row);
        }
        ((ListView) view.findViewById(R.id.lvMoreInfo)).setAdapter(new SimpleAdapter(mActivity, rows,
                android.R.layout.simple_list_item_2, new String[]{"title", "value"}, new int[]{android.R.id.text1, android.R.id.text2}));
        setTitle(title);
        return view;
    }
}
