// Stand-in for SpringView (com.liaoinstan.springview), written for this project.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;

/** A header or footer row with a spinner and a line of text for each stage of the pull. */
abstract class IndicatorHander implements SpringView.DragHander {
    private final Context context;
    private final String pullText;
    private final String releaseText;
    private final String busyText;
    private TextView textView;
    private ProgressBar progressBar;

    IndicatorHander(Context context, String pullText, String releaseText, String busyText) {
        this.context = context;
        this.pullText = pullText;
        this.releaseText = releaseText;
        this.busyText = busyText;
    }

    /**
     * Builds the row in code, with only a spinner and one line of text. The library's default
     * header and footer instead inflate their own layouts, which include an arrow image.
     */
    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (60 * density)));
        root.setMinimumHeight((int) (60 * density));
        progressBar = new ProgressBar(context);
        int size = (int) (20 * density);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        lp.rightMargin = (int) (8 * density);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar, lp);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(0xff777777);
        textView.setText(pullText);
        root.addView(textView);
        return root;
    }

    @Override
    public int getDragLimitHeight(View rootView) {
        return rootView.getMeasuredHeight();
    }

    @Override
    public void onLimitDes(View rootView, boolean overLimit) {
        textView.setText(overLimit ? releaseText : pullText);
    }

    @Override
    public void onStartAnim() {
        textView.setText(busyText);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinishAnim() {
        textView.setText(pullText);
        progressBar.setVisibility(View.GONE);
    }
}
