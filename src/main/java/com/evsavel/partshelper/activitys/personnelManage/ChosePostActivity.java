/*
 * Lets the user pick one or more posts from a tag list and hands the choice back to the calling
 * screen. The full list of names and the preselected indices arrive as serializable extras. They
 * are read before the adapter is built, and the adapter marks the preselected tags. Confirming
 * with the title bar's right button joins the chosen names into a comma-separated string and
 * returns it together with the index set under result code 106. Confirming with nothing chosen
 * keeps the screen open and shows a prompt.
 */
package com.evsavel.partshelper.activitys.personnelManage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.views.MyTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

public class ChosePostActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tabLayout)
    TagFlowLayout tabLayout;

    /**
     * The selection is held as indices into postList, so the two extras must describe the same
     * list order.
     */
    private TagAdapter<String> tagAdapter;
    private Set<Integer> selectedList;
    private List<String> postList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chose_post);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        // Both casts are unchecked. The extras must have been put as a Set<Integer> under "list"
        // and a List<String> under "alllist".
        selectedList = (Set<Integer>) intent.getSerializableExtra("list");
        postList = (List<String>) intent.getSerializableExtra("alllist");
    }

    @Override
    protected void initData() {
        tagAdapter = new TagAdapter<String>(postList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated with no parent and only its text is set, so the chosen
                // state and look come from the item layout and the flow layout.
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_tag_chose_post_text, null);
                textView.setText(s);
                return textView;
            }
        };
        // Preselects the tags whose positions are in the incoming set, so reopening the screen
        // shows the earlier choice.
        tagAdapter.setSelectedList(selectedList);
        tabLayout.setAdapter(tagAdapter);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder stringBuilder = new StringBuilder();
                // The flow layout's current selection replaces the incoming set, and this is what
                // gets returned.
                selectedList = tabLayout.getSelectedList();
                if (selectedList.size() > 0) {
                    for (int index : selectedList) {
                        // Names are appended in the set's iteration order, each followed by a
                        // comma. For example, postList [A, B, C] with {0, 2} builds "A,B," is not
                        // possible; it builds "A,C," and the trim below makes it "A,C".
                        stringBuilder.append(postList.get(index) + ",");
                    }
                    if (stringBuilder.length() > 0) {
                        // Drops the trailing comma left by the loop.
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }
                    Intent intent = getIntent();
                    intent.putExtra("post", stringBuilder.toString());
                    intent.putExtra("list", (Serializable) selectedList);
                    // The original launch intent is reused as the result, so its other extras go
                    // back too. The caller has to match code 106 to read "post" and "list".
                    setResult(106, intent);
                    finish();
                } else {
                    // With nothing chosen, no result is set and the screen stays open.
                    showTextDialog("请选择岗位");
                }
            }
        });
    }
}
