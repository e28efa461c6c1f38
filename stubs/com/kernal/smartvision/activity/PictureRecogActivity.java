// Stand-in for the VIN photo recogniser of the OCR SDK (com.kernal.smartvision): there is no camera
// recognition here, so the screen (built in code) has a text field where the user types what the
// camera would have read. Confirming answers result code 666 with the text in "content" and
// "import" false (a camera scan, so no picture path in "image"); leaving answers RESULT_CANCELED.
// Opened with type "mall" (parts-mall home) or "data_specialist" (data home), whose callers ignore
// the result, it goes on itself to that module's VINQueryActivity with the text in "VINResult".
package com.kernal.smartvision.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PictureRecogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("VIN拍照识别：请输入照片中的车架号（VIN）");
        root.addView(title);
        final EditText input = new EditText(this);
        input.setSingleLine(true);
        root.addView(input);
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.isEmpty()) {
                    return;
                }
                String type = getIntent().getStringExtra("type");
                String query = "mall".equals(type) ? "parts_mall.home" : "data_specialist".equals(type) ? "data_specialist" : null;
                if (query != null) {
                    startActivity(new Intent().setClassName(getPackageName(), getPackageName() + ".activitys." + query + ".vin.VINQueryActivity")
                            .putExtra("VINResult", text));
                    finish();
                    return;
                }
                Intent data = new Intent();
                data.putExtra("content", text);
                data.putExtra("import", false);
                setResult(666, data);
                finish();
            }
        });
        root.addView(ok);
        setContentView(root);
    }
}
