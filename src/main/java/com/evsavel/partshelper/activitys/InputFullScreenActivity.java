/*
 * Full-screen text editor that reads a title, hint and starting content from the launching intent
 * and enables the save button only while the field holds text. On save it sends back the trimmed
 * text under the content extra with result code 102.
 */
package com.evsavel.partshelper.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;

public class InputFullScreenActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate because the base class binds views and calls
        // getExtras there, and getExtras writes to those views.
        setContentView(R.layout.activity_input_full_screen);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String hint = intent.getStringExtra("hint");
        String content = intent.getStringExtra("content");
        etContent.setHint(hint);
        titleBar.setTitle(title);
        etContent.setText(content);
        // The save button's starting state follows the starting content: blue and clickable when
        // content is non-empty, grey and not clickable otherwise.
        if (!StringUtils.isEmpty(content)) {
            tvSave.setBackground(getResources().getDrawable(R.color.blue));
            tvSave.setClickable(true);
        } else {
            tvSave.setBackground(getResources().getDrawable(R.color.color_DDDDDD));
            tvSave.setClickable(false);
        }
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when NoDoubleClickUtils reports a double click, so a quick second
                // tap does nothing.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The launching intent is reused as the result, so its title and hint extras go
                // back too, with content overwritten; leaving through the title bar finishes
                // without setting a result.
                Intent intent = getIntent();
                intent.putExtra("content", etContent.getText().toString().trim());
                setResult(102, intent);
                finish();
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length is checked before trimming, so text made only of whitespace enables save
                // and then returns an empty string after trim.
                if (s.length()>0) {
                    tvSave.setBackground(getResources().getDrawable(R.color.blue));
                    tvSave.setClickable(true);
                }else {
                    tvSave.setBackground(getResources().getDrawable(R.color.color_DDDDDD));
                    tvSave.setClickable(false);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData() {

    }
}
